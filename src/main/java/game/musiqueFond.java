/*
 * Loops a MIDI clip on its own thread, replaying it after a fixed delay chosen by type.
 */
package game;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;

public class musiqueFond extends Thread {
	
	protected String son = "/res/music/plaine.mid";
	protected URL url;
	protected AudioClip ac;
	protected int duree = 100000;

	/**
	 * Any type other than 1 or 2 keeps the defaults: plaine with a 100000 ms delay.
	 */
	public musiqueFond(int type){
		if(type == 1){
			son = "/res/music/plaine.mid";
			duree = 161000;
		}
		else if(type == 2){
			son = "/res/music/grotte.mid";
			duree = 132000;
		}
		
		url = musiqueFond.class.getResource(son);
		ac = Applet.newAudioClip(url);
	}

	public void run(){
		while(true){ 
		ac.play();	

		try {

		sleep(duree);

		} catch (InterruptedException e) {

		e.printStackTrace();
		}
		}
		}

}

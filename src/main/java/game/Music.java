package game;

import java.applet.Applet;
import java.applet.AudioClip;
import java.net.URL;

/**
 * Classe permettaant l execution d une musique 
 */
public class Music extends Thread {

	protected String son;
	protected URL url;
	protected AudioClip ac;
	protected int duree;
	protected volatile boolean bMusic = false;
	protected volatile boolean arret = false;

	/**
	 * Constructeur Music
	 * Initialisation de la musique
	 */
	public Music() {
		son = "/res/music/plaine.mid";
		duree = 118000;
		url = Music.class.getResource(son);
		ac = Applet.newAudioClip(url);
	}

	/**
	 * Lancer la musique
	 * @param b boolean -> true lance la musique
	 */
	public void demarrerMusic(boolean b) {
		bMusic = b;
	}

	/**
	 * Arreter la musique
	 */
	public synchronized void stopperMusic() {
		ac.stop();
		bMusic = false;
		arret = true;
	}

	/**
	 * Execution de la musique dans un thread
	 */
	public void run() {
		// The loop keeps running until stopperMusic sets arret; while bMusic is false it polls
		// every 50 ms.
		while (!arret) {

			try {

				if (bMusic) {
					// Under the lock of stopperMusic, so a clip stopped here is not started again.
					synchronized (this) {
						if (!arret)
							ac.play();
					}

					// The clip is replayed after sleeping duree milliseconds, so duree must match
					// the track length to loop without gaps or overlap.
					sleep(duree);
				} else {
					sleep(50);
				}

			} catch (InterruptedException e) {

				e.printStackTrace();
			}

		}

	}

}

/*
 * Runs the cutscene that grants the power of fire through a numbered state in etat, which play
 * advances and render reads. Game calls both until isFinish turns true. The hero is locked and
 * turned down, then the first dialogue closes on a press and release of space. The fireball flag
 * is set with sound and animation, and after a pause a second dialogue ends the event and unlocks
 * the hero.
 */
package Events;

import game.AnimationTransformation;
import game.Game;
import game.Heros;
import game.Ressources;

import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;

public class DebloqueFeu implements Event {
	
	private Heros heros;
	private boolean finish = false;
	
	private static DebloqueFeu instance;
	private static Sound powerup;
	
	
	/**
	 * Step of the cutscene: 0 start, 1 and 2 first dialogue, 3 pause, 4 and 5 second dialogue, 99
	 * end; render draws text in steps 1, 2 and 4.
	 */
	private int etat;
	
	private DebloqueFeu(Heros heros){
		this.heros= heros;
		finish = false;
		etat = 0;
	}
	
	@Override
	public void render(){
		switch(etat){
			case 1:
			case 2:
				Ressources.getInstance().dialbox.draw(96,250);
				Game.font.drawString(110, 258, "The Great God gives you the power of fire.");
				break;
			case 4:
				Ressources.getInstance().dialbox.draw(96,250);
				Game.font.drawString(110, 258, "Now you are able to Through fireballs !");
				break;
				
		}
	}
	
	@Override
	public void play(){
		
			if(etat==0){
				heros.bloquerMouvement();
				heros.setDirection("BAS");
				etat = 1;
				// The 90-update pause holds play back while render already shows the step 1
				// dialogue.
				Game.pause(1);
				
			}else if (etat==1){
				// Attente de l'appui sur espace pour passer le dialogue
				if (heros.getInput().isKeyDown(Input.KEY_SPACE))
					etat = 2;
				
			}else if(etat==2){
				// Waiting for release after the press in step 1 stops one press from running
				// through both dialogues.
				if(!heros.getInput().isKeyDown(Input.KEY_SPACE)){
					heros.animationTransformation = new AnimationTransformation(heros.getX()+16,heros.getY()+16,1);
					Ressources.getInstance().selec.play();
					heros.PEUT_TIRER_FEU = true;
					powerup.play();
					etat = 3;
				}
				
			}else if (etat == 3){
				Game.pause(1);
				etat = 4;
				
			}
			else if (etat==4){
				if (heros.getInput().isKeyDown(Input.KEY_SPACE))
					etat = 5;
				
			}else if(etat==5){
				if(!heros.getInput().isKeyDown(Input.KEY_SPACE)){
					Ressources.getInstance().selec.play();
					etat = 99;
				}
				
			}
			else if(etat == 99){
				// Once finish is true, Game calls neither play nor render on this event again.
				heros.debloquerMouvement();
				finish = true;
				Game.pause(1);
			}
			
		
	}
	
	@Override
	public boolean isFinish(){
		return finish;
	}
	
	
	public static DebloqueFeu getInstance(){
		return instance;
	}
	
	/**
	 * Each call builds a new event at step 0 and reloads the sound; getInstance gives null before
	 * the first call.
	 */
	public static void initInstance(Heros heros) throws SlickException{
		instance = new DebloqueFeu(heros);
		powerup = new Sound("res/sound/powerup1.wav");
	}
	
}

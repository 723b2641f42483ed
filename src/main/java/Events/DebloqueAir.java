/*
 * Runs the cutscene that grants the power of wind and then ends the game. Game calls play once per
 * update and render once per frame until isFinish is true, and both methods branch on the same
 * etat value. play locks the hero and shows three dialogues, each closed by pressing and then
 * releasing space. It sets the flying flag with sound and an animation, then lifts the hero to y
 * -70 and sets Game.FIN_DU_JEU.
 */
package Events;

import game.AnimationTransformation;
import game.Game;
import game.Heros;
import game.Ressources;

import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;

public class DebloqueAir implements Event {
	
	private Heros heros;
	private boolean finish = false;
	
	private static DebloqueAir instance;
	private static Sound powerup;
	
	
	/**
	 * Step of the cutscene: 0 is the start, 1 to 7 are dialogues and pauses, 8 is the flight
	 * upward and 99 is the wrap-up; render draws text only in steps 1, 2 and 4 to 7.
	 */
	private int etat;
	/**
	 * Cycles through 0, 1 and 2 during the flight, so the hero rises on two update calls out of
	 * three.
	 */
	private int cptTempo = 0;
	
	private DebloqueAir(Heros heros){
		this.heros= heros;
		finish = false;
		etat = 0;
	}
	
	@Override
	public void render(){
		switch(etat){
			case 1:
			case 2:
				Ressources.getInstance().dialbox.draw(96,320);
				Game.font.drawString(110, 330, "The Great God gives you the power of wind !");
				break;
			case 4:
			case 5:
				Ressources.getInstance().dialbox.draw(96,320);
				Game.font.drawString(110, 330, "Now you are able to fly !");
				break;
			case 6: // Vole vers la maison
			case 7:
				Ressources.getInstance().dialbox.draw(96,320);
				Game.font.drawString(110, 330, "Fly away, your family is waiting for you...");
				
				break;
				
		}
	}
	
	@Override
	public void play(){
		
			if(etat==0){
				heros.bloquerMouvement();
				heros.setDirection("BAS");
				etat = 1;
				// Game.pause(1) halts updates, and so calls to play, for 90 update calls, while
				// render keeps drawing the first dialogue.
				Game.pause(1);
				
			}else if (etat==1){
				// Attente de l'appui sur espace pour passer le dialogue
				if (heros.getInput().isKeyDown(Input.KEY_SPACE))
					etat = 2;
				
			}else if(etat==2){
				// Acting on release rather than on press keeps a single held press of space from
				// also skipping the next dialogue.
				if(!heros.getInput().isKeyDown(Input.KEY_SPACE)){
					heros.animationTransformation = new AnimationTransformation(heros.getX()+16,heros.getY()+16,4);
					Ressources.getInstance().selec.play();
					heros.PEUT_VOLER = true;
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
					etat = 6;
				}
				
			}
			else if (etat==6){
				if (heros.getInput().isKeyDown(Input.KEY_SPACE))
					etat = 7;
				
			}else if(etat==7){
				if(!heros.getInput().isKeyDown(Input.KEY_SPACE)){
					Ressources.getInstance().selec.play();
					etat = 8;
				}
			}
			else if (etat==8){// Vole vers le haut
				// The hero moves one pixel at a time, so from any larger y this exact test is met.
				if(heros.getY()==-70){
					etat = 99;
					System.out.println("FIN");
					
				}else{
					// Example: calls with cptTempo 0 and 1 each move the hero up a pixel, and the
					// call with 2 only resets it, so 30 calls raise the hero 20 pixels.
					if(cptTempo==0||cptTempo==1){
						heros.setY(heros.getY()-1);
						cptTempo ++;
					}else{
						cptTempo = 0 ;
					}
				}
				
			}
			else if(etat == 99){
				// A non-zero value makes Game.update stop updating the world and count this value
				// up instead.
				Game.FIN_DU_JEU = 1;
				heros.debloquerMouvement();
				finish = true;
				Game.pause(1);
			}
			
		
	}
	
	
	@Override
	public boolean isFinish(){
		return finish;
	}
	
	
	public static DebloqueAir getInstance(){
		return instance;
	}
	
	/**
	 * Must run before getInstance, which returns null until then; each call replaces the event
	 * with a new one back at step 0.
	 */
	public static void initInstance(Heros heros) throws SlickException{
		instance = new DebloqueAir(heros);
		powerup = new Sound("res/sound/powerup1.wav");
	}
	
}

/*
 * Runs the cutscene that grants the power of water. Game calls play each update and render each
 * frame until isFinish turns true, and both read etat. play locks the hero, waits for a press and
 * release of space on the first dialogue, sets the water-walking flag with sound and animation,
 * pauses, then waits for a second press and release before freeing the hero.
 */
package Events;

import game.AnimationTransformation;
import game.Game;
import game.Heros;
import game.Ressources;

import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;

public class DebloqueEau implements Event {
	
	private Heros heros;
	private boolean finish = false;
	
	private static DebloqueEau instance;
	private static Sound powerup;
	
	
	/**
	 * Step of the cutscene: 0 start, 1 and 2 first dialogue, 3 pause, 4 and 5 second dialogue, 99
	 * wrap-up; only steps 1, 2 and 4 draw text.
	 */
	private int etat;
	
	private DebloqueEau(Heros heros){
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
				Game.font.drawString(110, 258, "The Great God gives you the power of water.");
				break;
			case 4:
				Ressources.getInstance().dialbox.draw(96,250);
				Game.font.drawString(110, 258, "Now you are able to walk on water !");
				break;
				
		}
	}
	
	@Override
	public void play(){
		
			if(etat==0){
				heros.bloquerMouvement();
				heros.setDirection("BAS");
				etat = 1;
				Game.pause(1);
				
			}else if (etat==1){
				// Attente de l'appui sur espace pour passer le dialogue
				if (heros.getInput().isKeyDown(Input.KEY_SPACE))
					etat = 2;
				
			}else if(etat==2){
				// The power is granted on release, after the key went down in step 1, so holding
				// space cannot also skip the second dialogue.
				if(!heros.getInput().isKeyDown(Input.KEY_SPACE)){
					heros.animationTransformation = new AnimationTransformation(heros.getX()+16,heros.getY()+16,2);
					Ressources.getInstance().selec.play();
					heros.PEUT_MARCHER_EAU = true;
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
				heros.debloquerMouvement();
				finish = true;
				Game.pause(1);
			}
			
		
	}
	
	@Override
	public boolean isFinish(){
		return finish;
	}
	
	
	
	
	public static DebloqueEau getInstance(){
		return instance;
	}
	
	/**
	 * getInstance returns null until this has run once.
	 */
	public static void initInstance(Heros heros) throws SlickException{
		instance = new DebloqueEau(heros);
		powerup = new Sound("res/sound/powerup1.wav");
	}
	
}

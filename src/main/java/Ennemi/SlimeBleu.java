/*
 * Places a slime on a 32-pixel tile grid and steps it toward the hero on random updates. For 150
 * updates after a hit it runs the opposite way, and once a fireball destroys it, a death animation
 * plays. update moves it and checks contacts, render advances the idle or death frame counters,
 * and finAnimation reports when the death frames are spent. Each kill bumps the shared blue
 * counter on Heros.
 */
package Ennemi;

import game.Fireball;
import game.Game;
import game.Heros;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.geom.Rectangle;

/**
 * Slime that chases the hero and flees for a while after touching him. NB counts the instances of
 * the world.
 */
public class SlimeBleu implements Ennemi {
	
	public static SpriteSheet sp;

	private int hp;
	private boolean alive;
	private String direction;
	private int x, y;
	private Rectangle rec;
	
	private int cptAnimation = 39,cptAnimationMort;

	private int cptFuite;
	
	public static int NB = 0;
	
	public SlimeBleu(String coordonnees) {
		// Coordinates arrive as "col-row" tiles, so "3-5" places the slime at (96, 160).
		this.x = Integer.parseInt(coordonnees.split("-")[0])*32;
		this.y = Integer.parseInt(coordonnees.split("-")[1])*32;
		rec = new Rectangle(x, y+5,24,16);
		alive = true;
		NB++;
	}

	public boolean isAlive() {
		if (alive) {
			return true;
		}
		return false;
	}

	public void render() {
		int caseX;
		if (alive) {
			// The idle counter falls from 39: 30-39 shows column 3, 20-29 column 2, anything lower
			// column 1, and at 0 it restarts.
			if (cptAnimation >= 30) {
				caseX = 3;
			} else if (cptAnimation >= 20 ) {
				caseX = 2;
			} else if (cptAnimation >= 10) {
				caseX = 1;
			} else if (cptAnimation >0) {
				caseX = 1;
			} else {
				caseX = 1;
				cptAnimation = 39;
			}
			cptAnimation--;
			sp.getSprite(caseX, 0).draw(x,y);
		} else {
			if (cptAnimationMort >= 30) {
				caseX = 0;
			} else if (cptAnimationMort >= 20 ) {
				caseX = 1;
			} else if (cptAnimationMort >= 10) {
				caseX = 2;
			} else if (cptAnimationMort >0) {
				caseX = 3;
			} else {
				caseX = 4;
			}
			cptAnimationMort--;
			sp.getSprite(caseX, 1).draw(x,y);
		}
	}

	public void update(Heros heros) {
		if (!alive) return;
		int xdirection;
		// The hero counts as level when the slime's centre lies between offsets 20 and 40 from his
		// x. With the hero at x=0 and the slime at x=100, 40 < 112 gives -1, a step left.
		if(heros.getX()+40 < getX()+12) xdirection=-1;
		else if(heros.getX()+20 > getX()+12) xdirection=1;
		else xdirection=0;
		
		int ydirection;
		if(heros.getY()+40 < getY()+12) ydirection=-1;
		else if(heros.getY()+20 > getY()+12) ydirection=1;
		else ydirection=0;

		// apres avoir touche le heros, le slime s'enfuit un moment
		if (cptFuite > 0) {
			xdirection=-1*xdirection;
			ydirection=-1*ydirection;
			cptFuite--;
		} 
		// Only 30% of updates move the slime. Of those, 35% step 2 pixels, 35% step 3 and 30% step
		// 1, with each axis probed 14 pixels ahead of the centre and x moved before y is tested.
		if(Math.random()<0.3) {
			if(Math.random()<0.7) {
				if(Math.random()<0.5) {
					if(!Game.getMapCourante().isBlocked(x+12+14*xdirection, y+12, false, false)) {					
						x+=2*xdirection;
					} 
					if(!Game.getMapCourante().isBlocked(x+12, y+12+14*ydirection, false, false)) {					
						y+=2*ydirection;
					} 
				} else {
					if(!Game.getMapCourante().isBlocked(x+12+14*xdirection, y+12, false, false)) {					
						x+=3*xdirection;
					} 
					if(!Game.getMapCourante().isBlocked(x+12, y+12+14*ydirection, false, false)) {					
						y+=3*ydirection;
					} 
				}
			} else {
				if(!Game.getMapCourante().isBlocked(x+12+14*xdirection, y+12, false, false)) {					
					x+=1*xdirection;
				} 
				if(!Game.getMapCourante().isBlocked(x+12, y+12+14*ydirection, false, false)) {					
					y+=1*ydirection;
				} 
			}
		}
		// Tests the box from the previous update, which is rebuilt only after this check.
		if (heros.getRectangle().intersects(rec)) {
			heros.decVie();
			cptFuite = 150;
		}
		rec = new Rectangle(x, y+5,24,16);
		if(heros.getFireball()!=null) collision(heros.getFireball());
	}

	public void collision(Fireball fire) {
		if (fire.isAlive() && fire.getRectangle().intersects(rec)) {
			detruire();
			fire.detruire();
		}
	}

	public void detruire() {
		alive = false;
		Heros.COMPTEUR_BLEU++;
		cptAnimationMort = 39;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
	
	public static void initRessources() throws SlickException{
		sp = new SpriteSheet("res/sprites/slimeBleu.png",24,24);
	}
	
	public boolean finAnimation() {
		// True only once a dead slime's 39-update death countdown has reached 0.
		if (!alive) {
			if (cptAnimationMort <=0) {
				return true;
			}
		} 
		return false;
	}
}

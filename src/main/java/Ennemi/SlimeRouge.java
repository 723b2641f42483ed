/*
 * Places a slime on a 32-pixel tile grid and wanders it one pixel per update in a random
 * direction, sometimes pausing. It hurts the hero on contact and dies when a live fireball hits
 * it. Its walk state is a direction (1 right, 2 down, 3 left, 4 up), a step count and a pause
 * count, all redrawn when the step count runs out. Each kill bumps the shared red counter on Heros
 * and starts a death animation that finAnimation reports as finished.
 */
package Ennemi;

import game.Fireball;
import game.Game;
import game.Heros;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.geom.Rectangle;

public class SlimeRouge implements Ennemi {
	
	public static SpriteSheet sp;
	
	private int hp;
	private boolean alive;
	private String direction;
	private int x, y;
	private Rectangle rec;
	
	private int cptAnimation = 39,cptAnimationMort;
	
	private int cptDeplacement,phaseDeplacement,cptPause;
	
	public static int NB = 0;
	
	public SlimeRouge(String coordonnees) {
		this.x = Integer.parseInt(coordonnees.split("-")[0])*32;
		this.y = Integer.parseInt(coordonnees.split("-")[1])*32;
		// Picks a random direction from 1 to 4 and 0 to 149 steps before the next pick.
		phaseDeplacement = (int)(Math.random()*4)+1;
		cptDeplacement = (int) (Math.random()*150);
		rec = new Rectangle(x, y+5,24,16);
		alive = true;
		NB++;
	}
	
	public boolean isAlive() {
		if (alive) return true;
		return false;
	}
	
	public void render() {
		int caseX;
		if (alive) {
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
			// Death frames run across row 1 from column 0 to column 4 as the countdown falls from
			// 39.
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
		if (alive) {
			if (cptPause <=0) {
				//on deplace l'ennemi
				switch(phaseDeplacement) {
					case 1: 
						// The wall probe sits 14 pixels beyond the sprite centre at offset 12.
						if(!Game.getMapCourante().isBlocked(x+12+14, y+12, false, false)) {					
							x++;
						}
						break;
					case 2: 
						if(!Game.getMapCourante().isBlocked(x+12, y+12+14, false, false)) {					
							y++;
						}
						break;
					case 3: 
						if(!Game.getMapCourante().isBlocked(x+12-14, y+12, false, false)) {					
							x--;
						}
						break;
					case 4: 
						if(!Game.getMapCourante().isBlocked(x+12, y+12-14, false, false)) {					
							y--;
						}
						break;
					default:
						break;
				}

				// When the count reaches 0, the slime still moves this update. It then picks a new
				// walk and, 30% of the time, a pause of 0 to 199 updates.
				if (cptDeplacement <=0) {
					phaseDeplacement = (int)(Math.random()*4)+1;
					cptDeplacement = (int) (Math.random()*150);
					
					if(Math.random()<0.3) {
						cptPause = (int) (Math.random()*200);
					}
				} else {
					cptDeplacement--;
				}
				
			} else {
				cptPause--;
			}
			
			
			// Drains a life on every update the boxes overlap; the box tested is the one from
			// before this move.
			if (heros.getRectangle().intersects(rec)) {
				heros.decVie();
			}
			rec = new Rectangle(x, y+5,24,16);
			if(heros.getFireball()!=null) collision(heros.getFireball());
		}
	}
	
	public void collision(Fireball fire) {
		if (fire.isAlive() && fire.getRectangle().intersects(rec)) {
			detruire();
			fire.detruire();
		}
	}
	
	public void detruire() {
		alive = false;
		Heros.COMPTEUR_ROUGE++;
		cptAnimationMort = 39;
	}
	
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public static void initRessources() throws SlickException{
		sp = new SpriteSheet("res/sprites/slimeRouge.png",24,24);
	}

	public boolean finAnimation() {
		if (!alive) {
			if (cptAnimationMort <=0) {
				return true;
			}
		} 
		return false;
	}
}

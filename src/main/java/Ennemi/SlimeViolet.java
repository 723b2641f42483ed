/*
 * Places a slime on a 32-pixel tile grid that wanders as a random walker. Each time its walk ends,
 * it may shoot a SlimeBall at the hero when he is lined up on one axis. The balls are added to the
 * current map as enemies, so they move and hit the hero through their own update. Contact hurts
 * the hero, a live fireball kills the slime, and each kill bumps the violet counter on Heros
 * before the death animation plays.
 */
package Ennemi;

import game.Fireball;
import game.Game;
import game.Heros;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.geom.Rectangle;

public class SlimeViolet implements Ennemi {
	
	public static SpriteSheet sp;
	
	private int hp;
	private boolean alive;
	private String direction;
	private int x, y;
	private Rectangle rec;
	
	private int cptAnimation = 39,cptAnimationMort;
	
	private int cptDeplacement,phaseDeplacement,cptPause;
	
	public static int NB = 0;
	
	public SlimeViolet(String coordonnees) {
		this.x = Integer.parseInt(coordonnees.split("-")[0])*32;
		this.y = Integer.parseInt(coordonnees.split("-")[1])*32;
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

				if (cptDeplacement <=0) {
					phaseDeplacement = (int)(Math.random()*4)+1;
					cptDeplacement = (int) (Math.random()*150);
					
					// tire une boule vers le heros s'il est aligne sur un axe
					if(Math.random()<0.7) {
						// Vertical alignment means the hero's x+32 lies within 30 of the slime
						// centre x+12. For a slime at x=100, the hero's x must lie strictly
						// between 50 and 110.
						if(heros.getX()+32 > getX()+12-30 && heros.getX()+32 < getX()+12+30) {
							// Shoots up when the hero's y+32 is above the slime's y-16, otherwise
							// down.
							if( heros.getY()+32 < getY()-16) {
								// Spawning at (x+8, y+8) centres the 8-pixel ball on the 24-pixel
								// sprite.
								Game.getMapCourante().ajouterEnnemi(new SlimeBall(x+8, y+8,0,-1));
							} else {
								Game.getMapCourante().ajouterEnnemi(new SlimeBall(x+8, y+8,0,1));
							}
						} else if ( heros.getY()+32 > getY()+12-30 && heros.getY()+32 < getY()+12+30) {
							if(heros.getX()+32 < getX()-16 ) {
								Game.getMapCourante().ajouterEnnemi(new SlimeBall(x+8, y+8,-1,0));
							} else {
								Game.getMapCourante().ajouterEnnemi(new SlimeBall(x+8, y+8,1,0));
							}
						}
						cptPause = (int) (Math.random()*40);
					}
				} else {
					cptDeplacement--;
				}
			} else {
				cptPause--;
			}
			
			
			// Drains a life on each update the boxes overlap, tested against the box from before
			// this move.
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
		Heros.COMPTEUR_VIOLET++;
		cptAnimationMort = 39;
	}
	
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public static void initRessources() throws SlickException{
		sp = new SpriteSheet("res/sprites/slimeViolet.png",24,24);
	}

	/**
	 * True only once a dead slime's death countdown has reached 0.
	 */
	public boolean finAnimation() {
		if (!alive) {
			if (cptAnimationMort <=0) {
				return true;
			}
		} 
		return false;
	}
}

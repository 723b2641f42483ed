/*
 * Yellow slime fixed on one tile. Each update while the hero's rectangle overlaps its hitbox costs
 * him a heart, and a live fireball touching that hitbox kills it and is consumed. Both animation
 * counters advance only in render, so the death animation, and with it finAnimation, needs frames
 * to be drawn.
 */
package Ennemi;

import game.Fireball;
import game.Heros;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.geom.Rectangle;

/**
 * Slime that stays on its place and hurts the hero on contact. NB counts the instances of the world.
 */
public class SlimeJaune implements Ennemi {
	
	public static SpriteSheet sp;
	
	private boolean alive;
	private int x, y;
	private Rectangle rec;
	
	private int cptAnimation = 39,cptAnimationMort;
	
	public static int NB = 0;
	
	public SlimeJaune(String coordonnees) {
		// Coordinates come as "col-ligne" in tiles and are multiplied by 32, so "14-10" gives
		// (448, 320).
		this.x = Integer.parseInt(coordonnees.split("-")[0])*32;
		this.y = Integer.parseInt(coordonnees.split("-")[1])*32;
		rec = new Rectangle(x, y+5,24,16);
		alive = true;
		NB++;
	}
	
	public boolean isAlive() {
		return alive;
	}
	
	public void render() {
		int caseX;
		if (alive) {
			// Same cycles as the other slimes: frames 3, 2, 1 alive, 0 to 4 dying.
			caseX = cptAnimation >= 30 ? 3 : cptAnimation >= 20 ? 2 : 1;
			if (cptAnimation <= 0) {
				cptAnimation = 39;
			}
			cptAnimation--;
			sp.getSprite(caseX, 0).draw(x,y);
		} else {
			// The death frame comes from the counter: 39 gives 3 - 3 = 0, 25 gives 1 and 5 gives
			// 3; at 0 or below, column 4 stays.
			caseX = cptAnimationMort > 0 ? 3 - cptAnimationMort / 10 : 4;
			cptAnimationMort--;
			sp.getSprite(caseX, 1).draw(x,y);
		}
	}
	
	public void update(Heros heros) {
		if (alive) {
			if (heros.getRectangle().intersects(rec)) {
				heros.decVie();
			}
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
		Heros.COMPTEUR_JAUNE++;
		cptAnimationMort = 39;
	}
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public static void initRessources() throws SlickException{
		sp = new SpriteSheet("res/sprites/slimeJaune.png",24,24);
	}

	public boolean finAnimation() {
		return !alive && cptAnimationMort <= 0;
	}
}

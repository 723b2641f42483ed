/*
 * Moves a small projectile a fixed step per update along (dx, dy). It dies when a wall blocks it
 * on an axis it moves along or when its random lifetime runs out. It hurts the hero on contact and
 * dies together with any live fireball it meets. The sprite sheet is static and must be loaded by
 * initRessources before any render.
 */
package Ennemi;

import game.Fireball;
import game.Game;
import game.Heros;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.geom.Rectangle;

public class SlimeBall implements Ennemi {
	
	public static SpriteSheet sp;
	
	private int hp;
	private boolean alive;
	private String direction;
	private int x, y,dx,dy;
	private Rectangle rec;
	
	private int cptAnimation = 39,cptAnimationMort;
	private int cptDeplacement,phaseDeplacement,cptPause;
	
	public SlimeBall(int x, int y,int dx,int dy) {
		this.x = x;
		this.y = y;
		this.dx = dx;
		this.dy = dy;
		// Lifetime is 0 to 199 updates; once it reaches 0, the next update destroys the ball.
		cptDeplacement = (int) (Math.random()*200);
		rec = new Rectangle(x, y,8,8);
		alive = true;
	}
	
	public boolean isAlive() {
		if (alive) return true;
		return false;
	}
	
	public void render() {
		if (alive) {
			sp.getSprite(0, 0).draw(x,y);
		}
	}
	
	public void update(Heros heros) {
		if (alive) {
			// la boule avance jusqu'a un obstacle ou la fin de sa duree de vie
			if(cptDeplacement > 0 ) {
				// Probes 5 steps ahead from offset 12, so for x=100 and dx=1 it tests 117. A block
				// destroys the ball only on an axis it actually moves along.
				if(!Game.getMapCourante().isBlocked(x+12+5*dx, y+12, true, false)) {					
					x+=dx;
				} else {
					if(dx!=0) detruire();
				}
				if(!Game.getMapCourante().isBlocked(x+12, y+12+5*dy, true, false)) {					
					y+=dy;
				} else {
					if(dy!=0) detruire();
				}
				cptDeplacement--;
			} else detruire();
			
			
			
			if (heros.getRectangle().intersects(rec)) {
				heros.decVie();
			}
			rec = new Rectangle(x, y,8,8);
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
	}
	
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public static void initRessources() throws SlickException{
		sp = new SpriteSheet("res/sprites/slimeBall.png",8,8);
	}
	
	public boolean finAnimation() {
		return alive;
	}
}

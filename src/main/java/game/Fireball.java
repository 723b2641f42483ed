package game;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.geom.Rectangle;

/**
 * Boule de feu lancee par le heros : elle avance dans sa direction jusqu'a la fin de sa portee,
 * un mur, ou un ennemi qui la detruit.
 */
public class Fireball {

	private static Image img;

	private static final int VITESSE = 3;

	private int x, y;
	private int portee;
	private String direction;
	private boolean alive;
	private Rectangle rec;

	/**
	 * @param x nb -> centre x en pixels
	 * @param y nb -> centre y en pixels
	 * @param charge nb -> charge de 3 a 120, la portee grandit avec elle
	 * @param direction "HAUT", "BAS", "GAUCHE" ou "DROITE"
	 */
	public Fireball(int x, int y, int charge, String direction) {
		this.x = x;
		this.y = y;
		this.direction = direction;
		// Charge 3 gives 41 pixels, about 14 updates; charge 120 gives 392 pixels, about 131
		// updates.
		portee = 32 + charge * 3;
		alive = true;
		// A 16x16 box centred on (x, y).
		rec = new Rectangle(x - 8, y - 8, 16, 16);
	}

	public void update() {
		// Once dead, it neither moves nor tests walls.
		if (!alive)
			return;

		// Any direction other than the first three moves it right.
		if (direction.equals("HAUT"))
			y -= VITESSE;
		else if (direction.equals("BAS"))
			y += VITESSE;
		else if (direction.equals("GAUCHE"))
			x -= VITESSE;
		else
			x += VITESSE;
		portee -= VITESSE;
		// The box moves before the block test, so enemies meet the new position; only the centre
		// point is tested against the map.
		rec.setLocation(x - 8, y - 8);

		// L'eau et les rebords ne l'arretent pas, les murs et les objets si.
		if (portee <= 0 || Game.getMapCourante().isBlocked(x, y, true, true))
			detruire();
	}

	public void render() {
		if (alive)
			img.draw(x - 8, y - 8);
	}

	public boolean isAlive() {
		return alive;
	}

	public void detruire() {
		alive = false;
	}

	public Rectangle getRectangle() {
		return rec;
	}

	public static void initRessources() throws SlickException {
		img = new Image("res/sprites/fireball.png");
	}
}

package ItemMap;

import game.Heros;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;

/**
 * Coffre qui bloque sa case ; il s'ouvre une fois quand le heros arrive contre lui et lui rend
 * un coeur.
 */
public class Coffre implements ItemMap {

	private static SpriteSheet sp;

	private int x, y;
	private boolean ouvert;

	/**
	 * @param coordonnees "col-ligne", en cases
	 */
	public Coffre(String coordonnees) {
		// Kept in tiles, unlike enemies, which keep pixels.
		this.x = Integer.parseInt(coordonnees.split("-")[0]);
		this.y = Integer.parseInt(coordonnees.split("-")[1]);
		ouvert = false;
	}

	public void render() {
		// Colonne 0 ferme, colonne 1 ouvert
		getSprites().getSprite(ouvert ? 1 : 0, 0).draw(x * 32, y * 32);
	}

	public void update(Heros heros) {
		if (!ouvert && Panneau.contre(heros, x, y)) {
			// Set before the reward, so later updates never give it again.
			ouvert = true;
			ouvrir(heros);
		}
	}

	/**
	 * Subclasses override this to change the reward; the default gives back one heart.
	 */
	protected void ouvrir(Heros heros) {
		heros.incVie();
	}

	/**
	 * Overridden so render draws with the subclass's own sheet.
	 */
	protected SpriteSheet getSprites() {
		return sp;
	}

	public boolean isDestroy() {
		return false;
	}

	public boolean block() {
		return true;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public static void initRessource() throws SlickException {
		sp = new SpriteSheet("res/sprites/coffre.png", 32, 32);
	}
}

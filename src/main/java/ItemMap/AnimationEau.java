package ItemMap;

import game.Heros;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;

/**
 * Eclaboussure laissee par le heros qui marche sur l'eau ; jouee une fois puis detruite.
 */
public class AnimationEau implements ItemMap {

	private static SpriteSheet sp;

	private static final int NB_IMAGES = 4;
	/**
	 * 4 images of 10 updates: the splash lasts 40 updates.
	 */
	private static final int DUREE_IMAGE = 10;

	private int x, y;
	private int cpt;

	/**
	 * @param x nb -> x en pixels
	 * @param y nb -> y en pixels
	 */
	public AnimationEau(int x, int y) {
		this.x = x;
		this.y = y;
		cpt = 0;
	}

	/**
	 * The guard keeps render from asking for column 4 once the splash has ended.
	 */
	public void render() {
		if (!isDestroy())
			sp.getSprite(cpt / DUREE_IMAGE, 0).draw(x, y);
	}

	public void update(Heros heros) {
		cpt++;
	}

	public boolean isDestroy() {
		return cpt >= NB_IMAGES * DUREE_IMAGE;
	}

	public boolean block() {
		return false;
	}

	public int getX() {
		// Stored in pixels, returned in tiles as ItemMap requires.
		return x / 32;
	}

	public int getY() {
		return y / 32;
	}

	public static void initRessources() throws SlickException {
		sp = new SpriteSheet("res/sprites/eau.png", 24, 24);
	}
}

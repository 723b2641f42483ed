package game;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;

/**
 * Animation jouee une fois sur le heros quand un autel lui donne un pouvoir.
 */
public class AnimationTransformation {

	private static SpriteSheet sp;

	private static final int NB_IMAGES = 6;
	private static final int DUREE_IMAGE = 10;

	private int x, y;
	private int type;
	private int cpt;

	/**
	 * @param type nb -> 1 feu, 2 eau, 3 terre, 4 air : la ligne de la feuille
	 */
	public AnimationTransformation(int x, int y, int type) {
		// x and y are replaced by the hero's position on the first update.
		this.x = x;
		this.y = y;
		this.type = type;
		cpt = 0;
	}

	public void update(Heros heros) {
		// L'animation suit le heros
		x = heros.getX() + 16;
		// Follows the hero on every update, 16 pixels in from his top left.
		y = heros.getY() + 16;
		cpt++;
	}

	public void render() {
		// type 1 uses row 0 of the sheet; 6 images of 10 updates end it after 60 updates.
		if (!isDestroy())
			sp.getSprite(cpt / DUREE_IMAGE, type - 1).draw(x, y);
	}

	public boolean isDestroy() {
		return cpt >= NB_IMAGES * DUREE_IMAGE;
	}

	public static void initRessources() throws SlickException {
		sp = new SpriteSheet("res/sprites/transformation.png", 32, 32);
	}
}

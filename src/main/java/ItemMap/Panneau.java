package ItemMap;

import game.Game;
import game.Heros;
import game.Ressources;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.geom.Rectangle;

/**
 * Panneau qui bloque sa case et affiche son texte tant que le heros est contre lui.
 */
public class Panneau implements ItemMap {

	private static Image img;

	private int x, y;
	private String texte;
	private boolean lu;

	/**
	 * @param valeur "col-ligne-texte", en cases
	 */
	public Panneau(String valeur) {
		// The limit of 3 keeps later dashes in the text: "6-4-a-b" gives "a-b".
		String[] v = valeur.split("-", 3);
		this.x = Integer.parseInt(v[0]);
		this.y = Integer.parseInt(v[1]);
		this.texte = v[2];
		lu = false;
	}

	public void render() {
		img.draw(x * 32, y * 32);
		if (lu) {
			// The dialogue box sits at a fixed screen place, wherever the sign is.
			Ressources.getInstance().dialbox.draw(96, 250);
			Game.font.drawString(110, 258, texte);
		}
	}

	public void update(Heros heros) {
		// Recomputed on every update, so the text hides once the hero steps away.
		lu = contre(heros, x, y);
	}

	/**
	 * @return true si les points de collision des pieds du heros touchent la case (x, y)
	 */
	static boolean contre(Heros heros, int x, int y) {
		// The feet box, 16x17 at offset (24, 34) from the hero's top left, is tested against the
		// 32x32 tile.
		Rectangle pieds = new Rectangle(heros.getX() + 24, heros.getY() + 34, 16, 17);
		return pieds.intersects(new Rectangle(x * 32, y * 32, 32, 32));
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

	public static void initPanneau() throws SlickException {
		img = new Image("res/sprites/panneau.png");
	}
}

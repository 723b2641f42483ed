/*
 * Chest whose opening adds one to the shared Heros.COMPTEUR_DIAMANT instead of a heart; the
 * inherited update still opens it once.
 */
package ItemMap;

import game.Heros;

import org.newdawn.slick.SlickException;
import org.newdawn.slick.SpriteSheet;

/**
 * Coffre qui donne un diamant au lieu d'un coeur.
 */
public class CoffreDiamant extends Coffre {

	private static SpriteSheet sp;

	public CoffreDiamant(String coordonnees) {
		super(coordonnees);
	}

	protected void ouvrir(Heros heros) {
		Heros.COMPTEUR_DIAMANT++;
	}

	/**
	 * Makes the inherited render draw this class's own sheet.
	 */
	protected SpriteSheet getSprites() {
		return sp;
	}

	public static void initRessource() throws SlickException {
		sp = new SpriteSheet("res/sprites/coffreDiamant.png", 32, 32);
	}
}

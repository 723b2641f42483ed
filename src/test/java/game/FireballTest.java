package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import Ennemi.Ennemi;
import Events.DebloqueFeu;

public class FireballTest {

	/** Holds Space for a charge of n updates, releases it, and returns the fireball thrown. */
	private static Fireball tirer(Heros heros, int n) throws Exception {
		// Space held n updates charges, the release and one more update throw.
		Jeu.touche(Keyboard.KEY_SPACE, true);
		Jeu.update(n);
		Jeu.touche(Keyboard.KEY_SPACE, false);
		Jeu.update(1);
		return heros.getFireball();
	}

	/** Updates until the fireball dies; returns where it died. */
	private static float fin(Fireball f) throws Exception {
		// The 500 cap makes a fireball that never dies fail the test instead of hanging it.
		for (int i = 0; i < 500 && f.isAlive(); i++)
			Jeu.update(1);
		assertFalse(f.isAlive());
		return f.getRectangle().getCenterY();
	}

	@Test
	public void laPorteeGranditAvecLaChargeEtUnMurArreteLaBoule() throws Exception {
		Heros heros = Jeu.nouvellePartie();
		heros.PEUT_TIRER_FEU = true;
		// From the start the hero faces down, along open floor down to the bottom opening.
		float courte = fin(tirer(heros, 10));
		float longue = fin(tirer(heros, 40));
		assertTrue(courte > 244 && longue > courte + 60 && longue < 420);

		// Thrown right along row 1, it stops in the wall of column 19 long before its range.
		Game.teleport(2, 3, 14, 1);
		heros.setDirection("DROITE");
		Fireball f = tirer(heros, 120);
		for (int i = 0; i < 500 && f.isAlive(); i++)
			Jeu.update(1);
		assertFalse(f.isAlive());
		float x = f.getRectangle().getCenterX();
		// The column 19 wall starts at 608; moving 3 per update, the centre dies within 4 pixels
		// past it.
		assertTrue(x >= 19 * 32 && x < 19 * 32 + 4);
	}

	@Test
	public void uneBouleTueLeSlimeQuElleToucheEtLeCompte() throws Exception {
		Heros heros = Jeu.nouvellePartie();
		heros.PEUT_TIRER_FEU = true;
		// The yellow slime of [1][2] stays at tile (14, 10): the hero stands five tiles left of it.
		Game.teleport(1, 2, 9, 10);
		heros.setDirection("DROITE");
		Ennemi slime = (Ennemi) Jeu.liste(Game.maps[1][2], "ennemis").get(0);
		int tues = Heros.COMPTEUR_JAUNE;

		// This charge reaches the slime 160 pixels away.
		Fireball f = tirer(heros, 60);
		for (int i = 0; i < 100 && f.isAlive(); i++)
			Jeu.update(1);
		assertFalse(f.isAlive());
		assertFalse(slime.isAlive());
		assertEquals(tues + 1, Heros.COMPTEUR_JAUNE);
		// Its death animation plays, then the map lets it go.
		Jeu.update(45);
		assertTrue(Jeu.liste(Game.maps[1][2], "ennemis").isEmpty());
	}

	@Test
	public void unAutelDonneSonPouvoirUneFoisSonDialoguePasse() throws Exception {
		Heros heros = Jeu.nouvellePartie();
		Game.teleport(2, 2, 9, 4);
		// The first update on the altar starts DebloqueFeu.
		Jeu.update(1);
		assertEquals(DebloqueFeu.getInstance(), Game.event);
		Jeu.update(95);
		assertFalse(heros.PEUT_TIRER_FEU);

		for (int dialogue = 0; dialogue < 2; dialogue++) {
			Jeu.touche(Keyboard.KEY_SPACE, true);
			Jeu.update(1);
			Jeu.touche(Keyboard.KEY_SPACE, false);
			Jeu.update(95);
			// The power is already given after the first dialogue screen.
			assertTrue(heros.PEUT_TIRER_FEU);
		}
		assertTrue(Game.event.isFinish());
		// The altar is spent: standing on it again starts nothing.
		assertFalse(Game.maps[2][2].isEvent(9 * 32 + 16, 4 * 32 + 16));
	}
}

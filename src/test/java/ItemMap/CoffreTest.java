package ItemMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import game.Game;
import game.Heros;
import game.Jeu;

public class CoffreTest {

	/** Walks right for n updates, then left for n updates. */
	private static void allerRetour(int n) throws Exception {
		Jeu.touche(Keyboard.KEY_RIGHT, true);
		Jeu.update(n);
		Jeu.touche(Keyboard.KEY_RIGHT, false);
		Jeu.touche(Keyboard.KEY_LEFT, true);
		Jeu.update(n);
		Jeu.touche(Keyboard.KEY_LEFT, false);
	}

	@Test
	public void unCoffreSOuvreUneFoisEtRendUnCoeur() throws Exception {
		Heros heros = Jeu.nouvellePartie();
		// coffre0 of the start map stands at tile (14, 12); the hero walks right against it.
		Game.teleport(2, 3, 13, 12);
		// A heart is taken first so that the chest's reward shows as 3 again.
		heros.decVie();
		allerRetour(30);
		assertEquals(3, heros.getVie());

		// Second visit: the chest stays open, so the lost heart is not given back.
		Jeu.update(100);
		heros.decVie();
		allerRetour(30);
		assertEquals(2, heros.getVie());
	}

	@Test
	public void unCoffreDiamantCompteUnDiamantUneFois() throws Exception {
		Heros heros = Jeu.nouvellePartie();
		// coffreDiamant0 of [1][3] stands at tile (4, 10).
		Game.teleport(1, 3, 3, 10);
		int diamants = Heros.COMPTEUR_DIAMANT;
		allerRetour(30);
		// Two visits still count only one diamond.
		allerRetour(30);
		assertEquals(diamants + 1, Heros.COMPTEUR_DIAMANT);
		assertEquals(3, heros.getVie());
	}

	@Test
	public void lEauEclaboussePuisLEclaboussureDisparait() throws Exception {
		Heros heros = Jeu.nouvellePartie();
		heros.PEUT_MARCHER_EAU = true;
		// The hero stands still on the water of [1][2], which holds one chest.
		Game.teleport(1, 2, 4, 10);
		// The map's own list, read again after the updates below.
		List<?> items = Jeu.liste(Game.maps[1][2], "items");
		Jeu.update(46);
		// The chest plus one splash.
		assertEquals(2, items.size());
		ItemMap eclaboussure = (ItemMap) items.get(1);
		assertFalse(eclaboussure.block());

		Jeu.update(46);
		assertTrue(eclaboussure.isDestroy());
		// Still two items, but the first splash is gone from the list.
		assertEquals(2, items.size());
		assertFalse(items.contains(eclaboussure));
	}
}

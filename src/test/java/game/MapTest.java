package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

import Events.DebloqueFeu;

public class MapTest {

	/** The pixel in the middle of a tile. */
	private static int p(int tile) {
		// p(10) is 336.
		return tile * 32 + 16;
	}

	@Test
	public void chaqueSorteDeBlocDemandeSonPouvoir() throws Exception {
		Jeu.nouvellePartie();
		// The first flag lets water pass, the second ledges; walls block either way.
		assertTrue(Game.maps[2][3].isBlocked(p(0), p(0), true, true));
		assertFalse(Game.maps[2][3].isBlocked(p(10), p(7), false, false));
		// Outside the screen counts as blocked.
		assertTrue(Game.maps[2][3].isBlocked(-1, p(7), true, true));

		Map eau = Game.maps[1][2];
		assertTrue(eau.isBlocked(p(4), p(10), false, true));
		assertFalse(eau.isBlocked(p(4), p(10), true, false));
		// The water tile blocks only without the first flag.
		assertTrue(eau.isSurEau(p(4), p(10)));

		Map rebord = Game.maps[3][1];
		assertTrue(rebord.isBlocked(p(13), p(2), true, false));
		assertFalse(rebord.isBlocked(p(13), p(2), false, true));
		assertTrue(rebord.isEscalade(p(13), p(2)));

		Map escalier = Game.maps[2][2];
		assertFalse(escalier.isBlocked(p(9), p(5), false, false));
		// Stairs neither block nor count as a ledge.
		assertTrue(escalier.isEscalier(p(9), p(5)));
		assertFalse(escalier.isEscalade(p(9), p(5)));
	}

	@Test
	public void lesObjetsDesProprietesBloquentLeurSeuleCase() throws Exception {
		Jeu.nouvellePartie();
		Map depart = Game.maps[2][3];
		// panneau0 "6-4-..." and coffre0 "14-12"
		assertTrue(depart.isBlocked(p(6), p(4), true, true));
		// Each object blocks its own tile only; the neighbours below stay free.
		assertTrue(depart.isBlocked(p(14), p(12), true, true));
		assertFalse(depart.isBlocked(p(7), p(4), true, true));
		assertFalse(depart.isBlocked(p(14), p(11), true, true));
		// [1][2] holds one chest and one yellow slime
		assertEquals(1, Jeu.liste(Game.maps[1][2], "items").size());
		assertEquals(1, Jeu.liste(Game.maps[1][2], "ennemis").size());
		// [0][1] is foggy, the start map is not.
		assertTrue(Game.maps[0][1].isFog());
		assertFalse(depart.isFog());
	}

	@Test
	public void unAutelLanceSonEvenementEtUneTuileTeleporte() throws Exception {
		Heros heros = Jeu.nouvellePartie();
		// The tile below the altar starts nothing; the altar tile itself starts the event.
		assertFalse(Game.maps[2][2].isEvent(p(9), p(6)));
		assertTrue(Game.maps[2][2].isEvent(p(9), p(4)));
		assertSame(DebloqueFeu.getInstance(), Game.event);

		// The magenta stone of [1][5] sends to tile (15, 12) of [3][5].
		assertTrue(Game.maps[1][5].isEvent(p(4), p(10)));
		assertSame(Game.maps[3][5], Game.getMapCourante());
		// Lands at tile times 32 minus 16: 464 and 368.
		assertEquals(15 * 32 - 16, heros.getX());
		assertEquals(12 * 32 - 16, heros.getY());
		// The landing tile is no teleport, so the hero stays.
		Jeu.update(1);
		assertSame(Game.maps[3][5], Game.getMapCourante());
	}

	@Test
	public void leHerosPasseLeBordDeLaCarteParLOuverture() throws Exception {
		Heros heros = Jeu.nouvellePartie();
		Jeu.touche(Keyboard.KEY_UP, true);
		// The 300 cap ends the loop even if the map never changes.
		for (int i = 0; i < 300 && Game.getMapCourante() == Game.maps[2][3]; i++)
			Jeu.update(1);
		Jeu.touche(Keyboard.KEY_UP, false);
		assertSame(Game.maps[2][2], Game.getMapCourante());
		// He comes in near the bottom of [2][2].
		assertEquals(427, heros.getY());
		// A step aside right after coming in does not send him back down.
		Jeu.touche(Keyboard.KEY_RIGHT, true);
		Jeu.update(1);
		Jeu.touche(Keyboard.KEY_RIGHT, false);
		assertSame(Game.maps[2][2], Game.getMapCourante());

		// A wall stops him: on [2][2] the way left along row 9 ends at the wall of column 0.
		Game.teleport(2, 2, 3, 10);
		Jeu.touche(Keyboard.KEY_LEFT, true);
		Jeu.update(100);
		Jeu.touche(Keyboard.KEY_LEFT, false);
		assertSame(Game.maps[2][2], Game.getMapCourante());
		// The wall of column 0 stops him before x 80.
		assertTrue(heros.getX() < 80 && heros.getX() + 24 >= 30);
	}
}

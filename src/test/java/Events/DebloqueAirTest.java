package Events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.newdawn.slick.Image;

import game.Game;
import game.Heros;
import game.Jeu;

public class DebloqueAirTest {

	@Test
	public void lAutelDeLAirFaitVolerLeHerosPuisMontreLEcranDeFin() throws Exception {
		Heros heros = Jeu.nouvellePartie();
		heros.PEUT_TIRER_FEU = true;
		heros.PEUT_MARCHER_EAU = true;
		heros.PEUT_GRIMPER = true;
		// The air altar of [3][1] stands at tile (16, 2); the hero lands at y = 48.
		Game.teleport(3, 1, 16, 2);
		// The 96 updates set the altar's event in Game.event before any dialogue.
		Jeu.update(96);
		assertSame(DebloqueAir.getInstance(), Game.event);

		for (int dialogue = 0; dialogue < 3; dialogue++) {
			// One update of Space then release advances one of the three dialogue screens.
			Jeu.touche(Keyboard.KEY_SPACE, true);
			Jeu.update(1);
			Jeu.touche(Keyboard.KEY_SPACE, false);
			Jeu.update(95);
		}
		assertTrue(heros.PEUT_VOLER);
		assertTrue(heros.getY() < 48 && heros.getY() > -70);
		assertEquals(0, Game.FIN_DU_JEU);

		// Two pixels every three updates up to y = -70, one pause, then the white fade.
		Jeu.update(200);
		// From y 48, 118 pixels at 2 per 3 updates take at most 177 updates.
		assertEquals(-70, heros.getY());
		assertTrue(Game.FIN_DU_JEU > 0 && Game.FIN_DU_JEU < 255);
		Jeu.update(130);
		assertEquals(255, Game.FIN_DU_JEU);
		// The end screen covers the map.
		assertEquals(new Image("res/hud/end.png").getColor(320, 100),
				Jeu.container.getGraphics().getPixel(320, 100));

		// Once the end screen shows, the arrows no longer move the hero.
		int x = heros.getX();
		Jeu.touche(Keyboard.KEY_LEFT, true);
		Jeu.update(50);
		Jeu.touche(Keyboard.KEY_LEFT, false);
		assertEquals(x, heros.getX());
	}
}

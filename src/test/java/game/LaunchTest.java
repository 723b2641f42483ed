package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class LaunchTest {

	@Test
	public void leDemarrageMontreLeTitreEtPrepareLeJeuSurLaCarte23() throws Exception {
		Jeu.demarrer();
		Launch launch = new Launch();
		// What the container does at start: the states list, then each state's init.
		launch.init(Jeu.container);

		assertEquals(3, launch.getStateCount());
		assertEquals(TitleScreen.ID, launch.getCurrentStateID());
		assertSame(Game.maps[2][3], Game.getMapCourante());
	}

	@Test
	public void lIntroductionDefileAvecEspacePuisEntreDansLeJeu() throws Exception {
		Jeu.nouvellePartie();
		Jeu.launch.enterState(Introduction.ID);
		Jeu.launch.getState(Introduction.ID).init(Jeu.container, Jeu.launch);
		Jeu.update(1);
		assertEquals(Introduction.ID, Jeu.launch.getCurrentStateID());

		// 960 pixels at 1.25 a update with Space held, against 0.25 without.
		Jeu.touche(Keyboard.KEY_SPACE, true);
		Jeu.update(760);
		assertEquals(Introduction.ID, Jeu.launch.getCurrentStateID());
		Jeu.update(10);
		Jeu.touche(Keyboard.KEY_SPACE, false);
		// The fade out and fade in last 1000 ms each, 11 ms a update.
		Jeu.update(200);
		assertEquals(Game.ID, Jeu.launch.getCurrentStateID());
	}
}

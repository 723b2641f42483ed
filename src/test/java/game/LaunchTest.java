package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.newdawn.slick.Input;
import org.newdawn.slick.state.GameState;

public class LaunchTest {

	@Test
	public void leDemarrageMontreLeTitreEtPrepareLeJeuSurLaCarte23() throws Exception {
		Jeu.demarrer();
		// A second Launch on the shared container leaves Jeu.launch untouched.
		Launch launch = new Launch();
		// What the container does at start: the states list, then each state's init.
		launch.init(Jeu.container);

		// Title, introduction and game.
		assertEquals(3, launch.getStateCount());
		assertEquals(TitleScreen.ID, launch.getCurrentStateID());
		// init has already built the maps and set the start map.
		assertSame(Game.maps[2][3], Game.getMapCourante());
	}

	@Test
	public void leMenuSeChoisitAuxFlechesEtEntreeOuvreLIntroduction() throws Exception {
		Jeu.demarrer();
		Jeu.launch.getState(TitleScreen.ID).init(Jeu.container, Jeu.launch);
		Jeu.launch.getState(Introduction.ID).init(Jeu.container, Jeu.launch);
		Jeu.launch.enterState(TitleScreen.ID);
		Jeu.update(1);
		// Drops presses from earlier updates so only the arrows below count.
		Jeu.container.getInput().clearKeyPressedRecord();
		Field position = TitleScreen.class.getDeclaredField("position");
		position.setAccessible(true);
		GameState titre = Jeu.launch.getState(TitleScreen.ID);

		Jeu.appuyer(Input.KEY_DOWN);
		Jeu.update(1);
		assertEquals(1, position.get(titre));
		Jeu.appuyer(Input.KEY_UP);
		Jeu.update(1);
		assertEquals(0, position.get(titre));

		// On "new game", Enter fades out then in, 1000 ms each at 11 ms a update.
		Jeu.appuyer(Input.KEY_ENTER);
		// 2000 ms at 11 ms is about 182 updates.
		Jeu.update(200);
		assertEquals(Introduction.ID, Jeu.launch.getCurrentStateID());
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
		// 960 pixels at 1.25 take 768 updates: still the introduction at 760, over by 770.
		Jeu.update(760);
		assertEquals(Introduction.ID, Jeu.launch.getCurrentStateID());
		Jeu.update(10);
		Jeu.touche(Keyboard.KEY_SPACE, false);
		// The fade out and fade in last 1000 ms each, 11 ms a update.
		Jeu.update(200);
		assertEquals(Game.ID, Jeu.launch.getCurrentStateID());
	}
}

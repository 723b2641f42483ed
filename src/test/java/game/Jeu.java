package game;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.Input;

/**
 * Test helper: opens the game's window once for the whole test run, as Launch.main does, and holds
 * or releases keys in LWJGL's keyboard state, which Input.isKeyDown reads.
 */
public final class Jeu {

	public static AppGameContainer container;
	public static Launch launch;

	public static void demarrer() throws Exception {
		// One container for the whole run; later calls reuse it.
		if (container != null)
			return;
		launch = new Launch();
		container = new AppGameContainer(launch, 640, 480, false);
		// start() would also run the endless game loop; setup() opens the window and inits the game.
		Method setup = AppGameContainer.class.getDeclaredMethod("setup");
		setup.setAccessible(true);
		// Called by reflection since setup is not public.
		setup.invoke(container);
	}

	/**
	 * A fresh world in the Game state, as after a game over; returns its hero.
	 */
	public static Heros nouvellePartie() throws Exception {
		demarrer();
		// Releases every key so no key held by an earlier test stays down.
		for (int key = 0; key < Keyboard.KEYBOARD_SIZE; key++)
			touche(key, false);
		// Re-running init builds a new world.
		launch.getState(Game.ID).init(container, launch);
		launch.enterState(Game.ID);
		// Static game state is cleared by hand as well.
		Game.event = null;
		Game.FIN_DU_JEU = 0;
		Game.cptPause = 0;
		update(1);
		// Cleared again after the first update of the new state.
		Game.cptPause = 0;
		Field f = Game.class.getDeclaredField("heros");
		f.setAccessible(true);
		return (Heros) f.get(null);
	}

	public static void touche(int key, boolean enfoncee) throws Exception {
		Field f = Keyboard.class.getDeclaredField("keyDownBuffer");
		// Indexed by key code: 1 is held, 0 released.
		f.setAccessible(true);
		((ByteBuffer) f.get(null)).put(key, (byte) (enfoncee ? 1 : 0));
	}

	/** A key press on record, as Input.poll leaves one, which Input.isKeyPressed reads once. */
	public static void appuyer(int key) throws Exception {
		Field f = Input.class.getDeclaredField("pressed");
		f.setAccessible(true);
		((boolean[]) f.get(container.getInput()))[key] = true;
	}

	/** Runs n frames of the game as the container does: update then render, transitions included. */
	public static void update(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			// 11 ms a frame: a 1000 ms fade is about 91 updates.
			launch.update(container, 11);
			launch.render(container, container.getGraphics());
		}
	}

	/** The items or ennemis list of a map, which Map keeps to itself. */
	public static List<?> liste(Map map, String nom) throws Exception {
		// Read by field name: renaming the field in Map breaks these tests at run time.
		Field f = Map.class.getDeclaredField(nom);
		f.setAccessible(true);
		return (List<?>) f.get(map);
	}
}

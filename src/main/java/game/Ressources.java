package game;

import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;

/**
 * Ressources partagees par les evenements : la boite de dialogue et le son de selection.
 */
public class Ressources {

	private static Ressources instance;

	public Image dialbox;
	public Sound selec;

	private Ressources() throws SlickException {
		dialbox = new Image("res/hud/dialbox.png");
		selec = new Sound("res/sound/selec.wav");
	}

	public static void initRessources() throws SlickException {
		// getInstance returns null until this has run; a second call replaces the instance.
		instance = new Ressources();
	}

	public static Ressources getInstance() {
		return instance;
	}
}

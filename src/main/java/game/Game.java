/*
 * Main play state of the game. init loads resources, resets counters, builds the grid of maps,
 * creates the hero and the four power events, and starts the music. Each update either counts down
 * a pause, advances the hero, the active event and the current map, or handles the end. On death
 * it returns to the title screen and reruns init; once FIN_DU_JEU is set it counts that value up.
 * render draws the map under and over the hero, then the event and the HUD.
 */
package game;

import Ennemi.SlimeBall;
import Ennemi.SlimeBleu;
import Ennemi.SlimeJaune;
import Ennemi.SlimeRouge;
import Ennemi.SlimeViolet;

import Events.DebloqueAir;
import Events.DebloqueEau;
import Events.DebloqueFeu;
import Events.DebloqueTerre;
import Events.Event;

import ItemMap.AnimationEau;
import ItemMap.Coffre;
import ItemMap.CoffreDiamant;
import ItemMap.Panneau;

import org.newdawn.slick.Color;
import org.newdawn.slick.Font;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.state.transition.FadeInTransition;
import org.newdawn.slick.state.transition.FadeOutTransition;

public class Game extends BasicGameState {

	public static final int ID = 1;
	public static final boolean DEBUG = false;

	public static final boolean DEBUG_MAP = false;
	public static final boolean DEBUG_HITBOX = false;

	/**
	 * Indexed [x][y] like xCourant and yCourant; init fills only some cells, so getMapCourante
	 * gives null for the others, such as [0][0].
	 */
	public static Map[][] maps = new Map[4][6];
	private static Map mapCourante;
	public static Event event;

	public static Font font;
	public static Graphics graphics;

	private static int xCourant;
	private static int yCourant;

	/**
	 * Number of update calls still to skip; render keeps running during a pause.
	 */
	public static int cptPause = 0;

	public static Music music;

	private static Heros heros;
	private Hud hud;

	@Override
	public int getID() {
		return ID;
	}

	/**
	 * 0 during play; any other value freezes the world, and update then raises it to at most 255.
	 */
	public static int FIN_DU_JEU = 0;

	/*
	 * 1 - la ville de départ ( généré après le menu, appelé monde[2][3])
	 * 
	 */

	@Override
	public void init(GameContainer container, StateBasedGame game)
			throws SlickException {

		Fireball.initRessources();
		Hud.initRessources();
		Ressources.initRessources();

		music = new Music();

		// A new game counts only its own slimes, which each constructor counts, diamonds, kills
		// and hits.
		SlimeBleu.NB = SlimeJaune.NB = SlimeRouge.NB = SlimeViolet.NB = 0;
		Heros.COMPTEUR_DIAMANT = Heros.COMPTEUR_ROUGE = Heros.COMPTEUR_BLEU = 0;
		Heros.COMPTEUR_JAUNE = Heros.COMPTEUR_VIOLET = Heros.COMPTEUR_DEGATS = 0;

		// Initialisation de la map avec les maps associées
		maps[0][1] = new Map(0, 1);
		maps[1][0] = new Map(1, 0);
		maps[2][0] = new Map(2, 0);
		maps[3][0] = new Map(3, 0);
		maps[1][1] = new Map(1, 1);
		maps[1][2] = new Map(1, 2);
		maps[1][3] = new Map(1, 3);
		maps[1][4] = new Map(1, 4);
		maps[1][5] = new Map(1, 5);
		maps[2][1] = new Map(2, 1);
		maps[2][2] = new Map(2, 2);
		maps[2][3] = new Map(2, 3);
		maps[2][4] = new Map(2, 4);
		maps[2][5] = new Map(2, 5);
		maps[3][1] = new Map(3, 1);
		maps[3][2] = new Map(3, 2);
		maps[3][3] = new Map(3, 3);
		maps[3][4] = new Map(3, 4);
		maps[3][5] = new Map(3, 5);
		

		xCourant = 2;
		yCourant = 3;

		
		heros = new Heros();
		hud = new Hud(heros);
		DebloqueFeu.initInstance(heros);
		DebloqueEau.initInstance(heros);
		DebloqueTerre.initInstance(heros);
		DebloqueAir.initInstance(heros);

		Panneau.initPanneau();

		SlimeBleu.initRessources();
		SlimeJaune.initRessources();
		SlimeRouge.initRessources();
		SlimeViolet.initRessources();
		SlimeBall.initRessources();
		AnimationEau.initRessources();
		Coffre.initRessource();
		CoffreDiamant.initRessource();
		AnimationTransformation.initRessources();

		music.start();

	}

	@Override
	public void render(GameContainer container, StateBasedGame game, Graphics g)
			throws SlickException {

		// The font and Graphics of the first frame are kept in static fields so that events can
		// draw text with them.
		if (font == null) {
			font = g.getFont();
			graphics = g;
		}

		// Affichage du fond
		getMapCourante().renderBot();

		// Personnage seul
		heros.render();

		// Affichage du dessus
		getMapCourante().renderTop();

		// Drawn after the top map layer and before the HUD, so the dialogue box covers the map and
		// the HUD covers the dialogue box.
		if (event != null && !event.isFinish())
			event.render();
		hud.render();

	}

	@Override
	public void update(GameContainer container, StateBasedGame game, int delta)
			throws SlickException {

		// While the counter runs, neither the hero nor the map nor the event is updated.
		if (cptPause > 0) {
			cptPause--;

		} else {
			// A life of 0 or less takes the death branch even during the ending.
			if (FIN_DU_JEU == 0 && heros.getVie() > 0) {
				heros.update(getMapCourante());

				if (event != null && !event.isFinish())
					event.play();
				getMapCourante().update(heros);

			} else {

				if (heros.getVie() <= 0) {
					Map.stopMusique();
					game.enterState(TitleScreen.ID);
					game.enterState(TitleScreen.ID, new FadeOutTransition(Color.black, 6000),
							new FadeInTransition(Color.black, 1000));
					// init is rerun so a later return to this state starts from a fresh world; key
					// presses of the lost game are dropped so the title screen does not read them.
					this.init(container, game);
					container.getInput().clearKeyPressedRecord();

				} else {

					// Two capped steps per update; starting from 1, odd values reach 255 after 127
					// updates.
					if (FIN_DU_JEU < 255)
						FIN_DU_JEU++;
					if (FIN_DU_JEU < 255)
						FIN_DU_JEU++;
				}
			}
		}
	}

	public static void pause(int cpt) {
		// Example: pause(1) skips the next 90 update calls.
		cptPause = cpt * 90;
	}

	public static void setMapCourante(int x, int y) {
		xCourant = x;
		yCourant = y;
		getMapCourante().jouerMusique();
	}

	public static void teleport(int mapX, int mapY, int herosX, int herosY) {
		// Turns tile coordinates into pixels, for example tile 5 becomes 5 * 32 - 16 = 144.
		heros.setX((herosX * 32) - 16);
		heros.setY((herosY * 32) - 16);
		xCourant = mapX;
		yCourant = mapY;
		getMapCourante().jouerMusique();
	}

	public static Map getMapCourante() {
		// No bounds or null check: coordinates outside 4 by 6 throw, and unfilled cells return
		// null.
		return maps[xCourant][yCourant];
	}
}

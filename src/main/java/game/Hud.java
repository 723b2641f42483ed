/*
 * Draws the on-screen overlay each frame, on top of the map and hero: fog, a red damage flash,
 * hearts, the diamond count, the fireball charge bar, and the end-of-game fade and score screen.
 * Its images are static and are loaded by initRessources, which must run before the first render.
 */
package game;

import Ennemi.SlimeBleu;
import Ennemi.SlimeJaune;
import Ennemi.SlimeRouge;
import Ennemi.SlimeViolet;

import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.geom.Rectangle;

public class Hud {

	private static Image fireball01;
	private static Image fireball01_02;
	private static Image fireball02;
	private static Image viePleine;
	private static Image vieVide;
	private static Image diamant;
	private static Image fog;
	private static Image finJeu;
	private static Image imgGameOver;

	private Heros heros;

	private Rectangle ecran;

	private Rectangle fondVies;

	private Rectangle fondDiamants;

	public Hud(Heros heros) {
		this.heros = heros;
		ecran = new Rectangle(0, 0, 640, 480);
		fondVies = new Rectangle(0, 0, 72, 26);
		fondDiamants = new Rectangle(592, 0, 48, 26);
	}

	public void render() {

		if (Game.getMapCourante().isFog()) {
			// The fog image is offset by the screen size and the hero's centre (x + 32, y + 32),
			// so it follows the hero.
			fog.draw(-640 + heros.getX() + 32, -480 + heros.getY() + 32);
		}

		if (heros.getCptVie() > 0) {
			// cptVie goes from 100 down to 1, so the red overlay fades out as invulnerability runs
			// down.
			Color c = new Color(255, 0, 0, heros.getCptVie());
			Game.graphics.setColor(c);
			Game.graphics.fill(ecran);
		}

		Game.graphics.setColor(new Color(0, 0, 0, 70));
		Game.graphics.fill(fondVies);
		Game.graphics.fill(fondDiamants);
		Game.graphics.setColor(new Color(255, 255, 255));

		diamant.draw(600, 4);
		Game.graphics.drawString("" + Heros.COMPTEUR_DIAMANT, 618, 4);

		// Draws one full heart per life, up to three, and empty hearts for the rest. For example,
		// 2 lives gives full hearts at 5 and 25 and an empty heart at 45.
		if (heros.getVie() >= 1) {
			viePleine.draw(5, 5);
			if (heros.getVie() >= 2) {
				viePleine.draw(25, 5);
				if (heros.getVie() >= 3) {
					viePleine.draw(45, 5);
				} else {
					vieVide.draw(45, 5);
				}
			} else {
				vieVide.draw(25, 5);
				vieVide.draw(45, 5);
			}
		} else {
			vieVide.draw(5, 5);
			vieVide.draw(25, 5);
			vieVide.draw(45, 5);
		}

		if (heros.PEUT_TIRER_FEU) {
			if (heros.getCptBouleDeFeu() < 120) {
				fireball01.draw(0, 460);
			} else {
				// At the full charge of 120, the alternate icon is shown instead.
				fireball01_02.draw(0, 460);
			}
			if (heros.getCptBouleDeFeu() > 0) {
				// The bar width follows the charge minus 1, so it is 119 px wide when fully
				// charged.
				fireball02.draw(3, 460, heros.getCptBouleDeFeu() - 1, 20);
			}
		}

		// FIN_DU_JEU from 1 to 254 is used as the alpha of a white fade; from 255 the end screen
		// with tallies is shown.
		if (Game.FIN_DU_JEU > 0 && Game.FIN_DU_JEU < 255) {
			Game.graphics.setColor(new Color(255, 255, 255, Game.FIN_DU_JEU));
			Game.graphics.fill(ecran);
		} else if (Game.FIN_DU_JEU > 254) {

			finJeu.draw();

			// Diamants
			Game.graphics.drawString(Heros.COMPTEUR_DIAMANT + " / 10", 70, 430);

			// Slime Violet
			Game.graphics.drawString(Heros.COMPTEUR_VIOLET + " / " + SlimeViolet.NB, 70, 302);

			// Slime Rouge
			Game.graphics.drawString(Heros.COMPTEUR_ROUGE + " / " + SlimeRouge.NB, 70, 270);

			// Slime Jaune
			Game.graphics.drawString(Heros.COMPTEUR_JAUNE + " / " + SlimeJaune.NB, 70, 334);

			// Slime Bleu
			Game.graphics.drawString(Heros.COMPTEUR_BLEU + " / " + SlimeBleu.NB, 70, 368);

			// Weighted tally of pickups and kills, minus 9 per hit taken. For example, 10 diamonds
			// and 2 hits give 100 - 18 = 82.
			int score = Heros.COMPTEUR_DIAMANT * 10
					+ Heros.COMPTEUR_BLEU * 4
					+ Heros.COMPTEUR_VIOLET * 3
					+ Heros.COMPTEUR_JAUNE * 1
					+ Heros.COMPTEUR_ROUGE * 2
					- Heros.COMPTEUR_DEGATS * 9;

			Game.graphics.drawString("SCORE : " + score, 524, 426);

		}
	}

	public static void initRessources() throws SlickException {

		fireball01 = new Image("res/hud/fireball01.png");
		fireball01_02 = new Image("res/hud/fireball01-02.png");
		fireball02 = new Image("res/hud/fireball02.png");
		viePleine = new Image("res/hud/viePleine.png");
		vieVide = new Image("res/hud/vieVide.png");
		diamant = new Image("res/hud/diamant.png");
		fog = new Image("res/hud/fog.png");
		finJeu = new Image("res/hud/end.png");
		imgGameOver = new Image("res/hud/gameover.png");

	}
}

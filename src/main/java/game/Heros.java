/*
 * Controls the player character: it reads the keyboard, moves across the current map, charges and
 * fires fireballs, and tracks lives and temporary invulnerability. Each update clears the
 * direction flags and moves at most one way through deplacement, which asks Game.getMapCourante()
 * about blocked, stair and climbing tiles and switches maps when the hero leaves the screen.
 * render then uses those flags and the animation counter to pick a frame from one of five sprite
 * sheets, chosen by the ability flags. The static COMPTEUR_* fields hold game-wide tallies that
 * Hud reads for the score.
 */
package game;

import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.SpriteSheet;
import org.newdawn.slick.geom.Rectangle;

public class Heros {

	private SpriteSheet spPhase1;
	private SpriteSheet spPhase2;
	private SpriteSheet spPhase3;
	private SpriteSheet spPhase4;
	private SpriteSheet spPhase5;

	private int x;
	private int y;
	private int dy;
	private boolean bGauche;
	private boolean bDroit;
	private boolean bHaut;
	private boolean bBas;
	private String direction;
	private int cptAnimation = 0;
	private int cptBouleDeFeu = 0;
	private int cptVie = 0;
	private int cptMarche;

	private Input input;

	private Fireball fireball;

	private Rectangle rec;

	public AnimationTransformation animationTransformation;

	private boolean peutBouger = true;

	private int VIE = 3;

	public boolean PEUT_TIRER_FEU = false;
	public boolean PEUT_MARCHER_EAU = false;
	public boolean PEUT_GRIMPER = false;
	public boolean PEUT_VOLER = false;

	/*
	 * STATISTIQUES
	 */

	public static int COMPTEUR_DIAMANT = 0;
	public static int COMPTEUR_ROUGE = 0;
	public static int COMPTEUR_BLEU = 0;
	public static int COMPTEUR_JAUNE = 0;
	public static int COMPTEUR_VIOLET = 0;
	public static int COMPTEUR_DEGATS = 0;

	/*
	 * SONS
	 */

	private Sound shoot1;
	private Sound shoot2;
	private Sound shoot3;
	private Sound hurt1;
	private Sound soin1;
	private Sound defaut;
	private Sound sonGameOver;

	public Heros() throws SlickException {

		spPhase1 = new SpriteSheet("res/heros/f1_walk.png", 64, 64);
		spPhase2 = new SpriteSheet("res/heros/f2_walk.png", 64, 64);
		spPhase3 = new SpriteSheet("res/heros/f3_walk.png", 64, 64);
		spPhase4 = new SpriteSheet("res/heros/f4_walk.png", 64, 64);
		spPhase5 = new SpriteSheet("res/heros/f5_walk.png", 64, 64);

		shoot1 = new Sound("res/sound/shoot1.wav");
		shoot2 = new Sound("res/sound/shoot2.wav");
		shoot3 = new Sound("res/sound/shoot3.wav");
		hurt1 = new Sound("res/sound/hurt1.wav");
		soin1 = new Sound("res/sound/soin.wav");
		defaut = new Sound("res/sound/default.wav");
		sonGameOver = new Sound("res/sound/gameover.wav");

		x = 288;
		y = 208;
		direction = "BAS";
		input = new Input(0);
		rec = new Rectangle(x + 20, y + 20, 24, 24);
	}

	public void render() {

		int caseX = 0;
		int caseY = 0;

		// A climbing tile forces row 2, the same row used when facing up, whatever the direction.
		if (Game.getMapCourante().isEscalade(x + 32, y + 42))
			caseY = 2;
		else if (direction == "HAUT")
			caseY = 2;
		else if (direction == "GAUCHE")
			caseY = 3;
		else if (direction == "DROITE")
			caseY = 1;
		else
			caseY = 0;

		// With no direction flag set this update, the hero is idle: column 1 is drawn and the walk
		// cycle restarts.
		if (!bBas && !bHaut && !bGauche && !bDroit) {
			caseX = 1;
			cptAnimation = 0;
		} else {
			// cptAnimation counts down from 29 to 0, so dividing by 10 gives columns 2, 1 and 0,
			// each held for 10 frames; the first moving frame shows column 0, then the counter
			// wraps from -1 to 29.
			caseX = cptAnimation / 10;
			cptAnimation--;
			if (cptAnimation < 0) {
				cptAnimation = 29;
			}
		}

		// On water the sprite is drawn 4 pixels lower.
		if (Game.getMapCourante().isSurEau(x + 32, y + 42))
			dy = 4;
		else
			dy = 0;

		// The sheet depends on how many abilities are held, tested from most to fewest, so phase 5
		// needs all four flags; for example, flying without climbing falls through to a lower
		// phase.
		if (PEUT_MARCHER_EAU && PEUT_TIRER_FEU
				&& PEUT_GRIMPER && PEUT_VOLER)
			spPhase5.getSprite(caseX, caseY).draw(x, y + dy);
		else if (PEUT_MARCHER_EAU && PEUT_TIRER_FEU
				&& PEUT_GRIMPER)
			spPhase4.getSprite(caseX, caseY).draw(x, y + dy);
		else if (PEUT_MARCHER_EAU && PEUT_TIRER_FEU)
			spPhase3.getSprite(caseX, caseY).draw(x, y + dy);
		else if (PEUT_TIRER_FEU)
			spPhase2.getSprite(caseX, caseY).draw(x, y + dy);
		else
			spPhase1.getSprite(caseX, caseY).draw(x, y + dy);

		if (fireball != null)
			fireball.render();
		if (animationTransformation != null && !animationTransformation.isDestroy())
			animationTransformation.render();
	}

	public void update(Map mapCourante) {

		// cptVie is the invulnerability countdown that decVie sets to 100; Hud also uses it as the
		// alpha of the red damage flash.
		if (cptVie > 0)
			cptVie--;

		// The flags are reset every update, so they are only true while a key is held, which is
		// what render uses to animate.
		bHaut = false;
		bBas = false;
		bGauche = false;
		bDroit = false;

		rec.setX(x + 21);
		rec.setY(y + 20);

		if (peutBouger) {

			mapCourante.isEvent(x + 38, y + 32);

			// The else-if chain allows one direction per update, with up taking priority over
			// down, then left, then right.
			if (input.isKeyDown(Input.KEY_UP)) {
				bHaut = true;
				direction = "HAUT";
				deplacement();
			} else if (input.isKeyDown(Input.KEY_DOWN)) {
				bBas = true;
				direction = "BAS";
				deplacement();
			} else if (input.isKeyDown(Input.KEY_LEFT)) {
				bGauche = true;
				direction = "GAUCHE";
				deplacement();
			} else if (input.isKeyDown(Input.KEY_RIGHT)) {
				bDroit = true;
				direction = "DROITE";
				deplacement();
			}

			if (PEUT_TIRER_FEU) {
				// Holding space charges up to 120 updates. Releasing it fires only if more than 2
				// updates were charged and no fireball is alive. Otherwise the charge is kept. For
				// example, 60 updates plays shoot2 and gives the fireball a charge of 60.
				if (input.isKeyDown(Input.KEY_SPACE)) {
					if (cptBouleDeFeu < 120) {
						cptBouleDeFeu++;
					}
				} else {
					if (cptBouleDeFeu > 2 && (fireball == null || !fireball.isAlive())) {
						if (cptBouleDeFeu < 50) {
							shoot1.play();
						} else if (cptBouleDeFeu < 110) {
							shoot2.play();
						} else {
							shoot3.play();
						}

						fireball = new Fireball(x + 32, y + 36, cptBouleDeFeu, direction);
						cptBouleDeFeu = 0;
					}
				}
			}
		}

		if (animationTransformation != null && !animationTransformation.isDestroy())
			animationTransformation.update(this);
		if (fireball != null && fireball.isAlive())
			fireball.update();
	}

	/**
	 * Moves the hero one step in the current direction. The probe points sit at the sprite's feet
	 * and sides: two points for horizontal moves, one for vertical.
	 */
	private void deplacement() {
		if (bHaut && direction == "HAUT") {
			if (!Game.getMapCourante().isBlocked(x + 32, y + 34, PEUT_MARCHER_EAU, PEUT_GRIMPER)) {
				// cptMarche cycles 0, 1, 2, 3. On flat ground the hero moves 2 px on counts 0 and
				// 1 and 1 px on counts 2 and 3. On stairs without climbing, the hero moves 1, 1, 1
				// and 0 px over the cycle. On a climbing tile the hero moves only on counts 0 and
				// 1.
				if (cptMarche == 0 || cptMarche == 1)
					y--;
				if (!Game.getMapCourante().isEscalier(x + 32, y + 44)
						|| (cptMarche == 2 && !Game.getMapCourante().isEscalade(x + 32, y + 44)))
					y--;
			}
		} else if (bBas && direction == "BAS") {
			if (!Game.getMapCourante().isBlocked(x + 32, y + 51, PEUT_MARCHER_EAU, PEUT_GRIMPER)) {
				if (cptMarche == 0 || cptMarche == 1)
					y++;
				if (!Game.getMapCourante().isEscalier(x + 32, y + 44)
						|| (cptMarche == 2 && !Game.getMapCourante().isEscalade(x + 32, y + 44)))
					y++;
			}
		} else if (bGauche && direction == "GAUCHE") {
			if (!Game.getMapCourante().isBlocked(x + 24, y + 48, PEUT_MARCHER_EAU, PEUT_GRIMPER)
					&& !Game.getMapCourante().isBlocked(x + 24, y + 38, PEUT_MARCHER_EAU, PEUT_GRIMPER)) {
				if (cptMarche == 0 || cptMarche == 1)
					x--;
				if (!Game.getMapCourante().isEscalier(x + 32, y + 44)
						|| (cptMarche == 2 && !Game.getMapCourante().isEscalade(x + 32, y + 44)))
					x--;
			}
		} else if (bDroit && direction == "DROITE") {
			if (!Game.getMapCourante().isBlocked(x + 40, y + 48, PEUT_MARCHER_EAU, PEUT_GRIMPER)
					&& !Game.getMapCourante().isBlocked(x + 40, y + 38, PEUT_MARCHER_EAU, PEUT_GRIMPER)) {
				if (cptMarche == 0 || cptMarche == 1)
					x++;
				if (!Game.getMapCourante().isEscalier(x + 32, y + 44)
						|| (cptMarche == 2 && !Game.getMapCourante().isEscalade(x + 32, y + 44)))
					x++;
			}
		}

		// The counter only advances while moving, since deplacement is called only when a
		// direction key is held.
		if (cptMarche > 2) {
			cptMarche = 0;
		} else {
			cptMarche++;
		}

		// Crossing an edge wraps the hero just inside the opposite side and loads the neighbouring
		// map. The new positions are chosen so the same test does not fire again: 427 is not above
		// 428, and -18 is not below -20.
		if (y > 428) {
			y = -18;
			Game.setMapCourante(Game.getMapCourante().getX(), Game.getMapCourante().getY() + 1);
		} else if (y < -20) {
			y = 427;
			Game.setMapCourante(Game.getMapCourante().getX(), Game.getMapCourante().getY() - 1);
		} else if (x > 594) {
			x = -10;
			Game.setMapCourante(Game.getMapCourante().getX() + 1, Game.getMapCourante().getY());
		} else if (x < -12) {
			x = 593;
			Game.setMapCourante(Game.getMapCourante().getX() - 1, Game.getMapCourante().getY());
		}

	}

	public void bloquerMouvement() {
		peutBouger = false;
	}

	public void debloquerMouvement() {
		peutBouger = true;
	}

	public boolean isBGauche() {
		return bGauche;
	}

	public boolean isBDroit() {
		return bDroit;
	}

	public boolean isBHaut() {
		return bHaut;
	}

	public boolean isBBas() {
		return bBas;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public Rectangle getRectangle() {
		return rec;
	}

	public Input getInput() {
		return input;
	}

	public int getCptBouleDeFeu() {
		return cptBouleDeFeu;
	}

	public Fireball getFireball() {
		return fireball;
	}

	public int getVie() {
		return VIE;
	}

	/**
	 * Damage is ignored while cptVie is above 0, so a hit costs one life and gives 100 updates of
	 * invulnerability.
	 */
	public void decVie() {
		if (cptVie == 0) {

			VIE--;

			hurt1.play();

			if (VIE == 0) {
				sonGameOver.play();
			}

			cptVie = 100;

			// Each counted hit costs 9 points in the final score that Hud computes.
			COMPTEUR_DEGATS++;
		}
	}

	public int getCptVie() {
		return cptVie;
	}

	/**
	 * Lives are capped at 3. At full health only the default sound plays.
	 */
	public void incVie() {
		if(VIE < 3) {
			soin1.play();
			VIE++;
		}
		else {
			defaut.play();
		}
	}
}

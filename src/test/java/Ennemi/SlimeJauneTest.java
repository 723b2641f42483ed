package Ennemi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.newdawn.slick.Input;

import game.Game;
import game.Heros;
import game.Jeu;
import game.TitleScreen;

public class SlimeJauneTest {

	@Test
	public void leContactCouteUnCoeurPuisCentUpdatesSansDegats() throws Exception {
		Heros heros = Jeu.nouvellePartie();
		// The yellow slime of [1][2] stays at tile (14, 10); the hero stands on it.
		Game.teleport(1, 2, 14, 10);
		Jeu.update(1);
		// The first update on the slime already costs one of the three hearts.
		assertEquals(2, heros.getVie());
		Jeu.update(99);
		assertEquals(2, heros.getVie());
		// One of the next two updates costs the following heart.
		Jeu.update(2);
		assertEquals(1, heros.getVie());
	}

	@Test
	public void perdreLeDernierCoeurRameneAuTitre() throws Exception {
		Heros heros = Jeu.nouvellePartie();
		Game.teleport(1, 2, 14, 10);
		// A Space press of the game, such as a fireball thrown, is still on record.
		Jeu.appuyer(Input.KEY_SPACE);
		// Three hits, about 100 updates apart, fit in 205 updates.
		Jeu.update(205);
		assertEquals(0, heros.getVie());
		// A fade out of 6000 ms, then a fade in of 1000 ms, at 11 ms a update; the title stays.
		Jeu.update(800);
		assertEquals(TitleScreen.ID, Jeu.launch.getCurrentStateID());
		// The world is made anew for the next game.
		assertEquals(2, Game.getMapCourante().getX());
		assertEquals(3, Game.getMapCourante().getY());
		// The three hits taken stay with the lost game; the slimes of one world are counted once.
		assertEquals(0, Heros.COMPTEUR_DEGATS);
		assertEquals(0, Heros.COMPTEUR_DIAMANT);
		assertEquals("4 4 6 9",
				SlimeRouge.NB + " " + SlimeViolet.NB + " " + SlimeJaune.NB + " " + SlimeBleu.NB);
	}
}

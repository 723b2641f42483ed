package Ennemi;

import game.Fireball;
import game.Heros;

/**
 * Ennemi d'une map : dessine, mis a jour chaque update et tue par une boule de feu.
 */
public interface Ennemi {

	public boolean isAlive();

	public void render();

	public void update(Heros heros);

	public void collision(Fireball fire);

	/**
	 * Marks the enemy dead; it stays on the map until finAnimation returns true.
	 */
	public void detruire();

	public int getX();

	public int getY();

	/**
	 * @return true quand l'ennemi mort peut etre retire de la map
	 */
	public boolean finAnimation();
}

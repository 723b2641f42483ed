package ItemMap;

import game.Heros;

/**
 * Objet pose sur une map ; getX et getY sont en cases de 32 pixels.
 */
public interface ItemMap {

	public void render();

	public void update(Heros heros);

	/**
	 * True once the map can drop the item from its list.
	 */
	public boolean isDestroy();

	/**
	 * @return true si l'objet bloque sa case
	 */
	public boolean block();

	public int getX();

	public int getY();
}

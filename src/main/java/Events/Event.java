package Events;

/**
 * Evenement joue par Game une etape par update jusqu'a ce qu'il soit fini.
 */
public interface Event {

	public void render();

	/**
	 * Runs one step of the event; Game calls it once per update.
	 */
	public void play();

	public boolean isFinish();
}

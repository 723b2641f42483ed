/*
 * Entry point: it opens a 640x480 window with icons and a target of 90 frames per second, then
 * registers the title, game and intro states.
 */
package game;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.GameState;
import org.newdawn.slick.state.StateBasedGame;

public class Launch extends StateBasedGame {

    //Variables
    private GameState game;
    private GameState title;
    private GameState intro;
    private AppGameContainer container;
    //Tableau
    private static String[] refIcones = {
        "res/icones/mini_icone.png",
        "res/icones/grand_icone.png"};

    public Launch() {
        super("Pasazh - Paul Dupont");
    }

    @Override
    public void initStatesList(GameContainer gc) throws SlickException {

        // The container is kept only when the game runs in an AppGameContainer.
        if (gc instanceof AppGameContainer) {
            this.container = (AppGameContainer) gc;
        }
        
        game = new Game();
        title = new TitleScreen();
        intro = new Introduction();

        gc.setShowFPS(false);

        // The title screen is added first, so StateBasedGame starts the game on it.
        addState(title);
        addState(game);
        addState(intro);

    }

    public static void main(String[] args) {

        AppGameContainer container = null;

        try {
            container = new AppGameContainer(new Launch());
            // Uses the small and large icon files listed in refIcones.
            container.setIcons(refIcones);
            container.setDisplayMode(640, 480, false);
            container.setTargetFrameRate(90);
            container.start();
            
        } catch (SlickException e) {
            // Errors during window setup or the game loop are printed and main then returns.
            e.printStackTrace();
        }
    }
}

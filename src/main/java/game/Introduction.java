/*
 * Shows the intro screen by scrolling a text image upward over a fixed background, then switches
 * to the Game state. The text starts at y = 480 and the state changes once it reaches -480.
 */
package game;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.Sound;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;
import org.newdawn.slick.state.transition.FadeInTransition;
import org.newdawn.slick.state.transition.FadeOutTransition;

public class Introduction extends BasicGameState {

    public static final int ID = 3;
    private Graphics GRAPHIC;

    private Image fond_titre;
    private Image txt_intro;
    private int yText;
    private int cpt;

    private Input input;
    
	private Sound son;
    
    @Override
    public int getID() {
        return ID;
    }


    @Override
    public void init(GameContainer container, StateBasedGame game) throws SlickException {

        this.GRAPHIC = container.getGraphics();
        fond_titre = new Image("res/hud/fondIntro.png");
        txt_intro = new Image("res/hud/txt_intro.png");
        yText = 480;
        cpt = 0;
        
        input = container.getInput();
    }
    
    @Override
    public void render(GameContainer gc, StateBasedGame sbg, Graphics g) throws SlickException {
    	
    	 fond_titre.draw(0, 0);

         txt_intro.draw(0, yText);
    }
    
    @Override
    public void update(GameContainer gc, StateBasedGame sbg, int i) throws SlickException {
    	
    	 // After 960 px of scrolling, the text is fully off the top of the screen.
    	 if (yText <= -480) {
             // The state is entered twice, once directly and once with fades; the game state is
             // entered either way.
             sbg.enterState(Game.ID);
             sbg.enterState(Game.ID, new FadeOutTransition(Color.black, 1000), new FadeInTransition(Color.black, 1000));
         } else {

             // cpt cycles 0, 1, 2, 3 and the text moves only on 0, which gives 1 px every 4
             // updates, about 3840 updates for the full scroll. The frame delta i is not used.
             if (cpt == 0) {
                 yText--;
                 cpt++;
             } else {
                 if (cpt > 2) {
                     cpt = 0;
                 } else {
                     cpt++;
                 }
             }
             
             // Holding space adds 1 px per update, which speeds up the scroll.
             if (input.isKeyDown(Input.KEY_SPACE)) {
                 yText--;
             }
         }
    }

}

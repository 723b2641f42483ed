/*
 * Shows the title menu as a Slick game state. init loads the background, an image pair for each of
 * the two options, a selection sound and the input handle. update moves a two-value cursor with
 * the arrow keys and acts on Enter or Space. render draws each option's image according to that
 * cursor. init must run before render or update, since both use the fields it fills.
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

public class TitleScreen extends BasicGameState{
    public static final int ID = 2;
	private Graphics GRAPHIC;
    private Image fond_titre, nouveau1, nouveau2, quitter1, quitter2;
    /**
     * 0 selects new game and 1 selects quit; update never moves it outside that range.
     */
    private int position;
    private Input input;
    private Sound son;
	
	
	public int getID() {
		return ID;
	}

	@Override
	public void init(GameContainer container, StateBasedGame game)
			throws SlickException {
	    GRAPHIC = container.getGraphics();
		
		fond_titre = new Image("res/hud/title.png");
	    
	    nouveau1 = new Image("res/hud/new_game2.png");
	    nouveau2 = new Image("res/hud/new_game.png");
	    quitter1 = new Image("res/hud/quit2.png");
	    quitter2 = new Image("res/hud/quit.png");
	    position = 0;
	    

    	son = new Sound("res/sound/selec.wav");
		input = container.getInput();
	}

	@Override
	public void render(GameContainer container, StateBasedGame game, Graphics g)
			throws SlickException {
		
	      GRAPHIC.drawImage(fond_titre, 0, 0);
	      // Position 0 draws nouveau2 with quitter1 and position 1 draws nouveau1 with quitter2,
	      // so both options swap images when the cursor moves.
	      if(position==0){
	    	  GRAPHIC.drawImage(nouveau2, 100, 310);
	    	  GRAPHIC.drawImage(quitter1, 100, 330);
	      }
	      else{
	    	  GRAPHIC.drawImage(nouveau1, 100, 310);
	    	  GRAPHIC.drawImage(quitter2, 100, 330);
	      }
	}

	@Override
	public void update(GameContainer container, StateBasedGame game, int delta)
			throws SlickException {
		

		// The else-if means Up is ignored in a frame where Down was pressed, and the sound plays
		// only when the cursor actually moves, not at either end.
		if(input.isKeyPressed(Input.KEY_DOWN)){
			if(position<1){
				position++;
				son.play();
			}
		}
		else if(input.isKeyPressed(Input.KEY_UP)){
			if(position>0){
				position--;
				son.play();
			}
		}
		
		if (input.isKeyPressed(Input.KEY_ENTER)|| input.isKeyPressed(Input.KEY_SPACE)){
			if(position==0){ // jouer
				son.play();
				game.enterState(Introduction.ID);
				game.enterState(Introduction.ID, new FadeOutTransition(Color.black, 1000), new FadeInTransition(Color.black, 1000));
			}
			else if (position== 1){
				System.exit(0);
			}
		}
	}
}

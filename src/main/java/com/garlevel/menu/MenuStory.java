/*
 * Shows a story popup built from /story_popup.menuex. It blinks control 3 and, on event id 4,
 * moves the game to the next state. setStory_1 chooses the story text by id and clears the static
 * isOnGameTutorial flag. load() falls back to the tutorial text (id -1) while that flag is set.
 * The event handler sets the flag back to true after every event 4, so a later load without a new
 * setStory_1 call shows the tutorial text again. update() drives the blink and the wait_time that
 * holds back touch input.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.princethewarrior.AbilitiesOfCharecterManagement;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.garlevel.princethewarrior.help.HelpManager;
import com.garlevel.princethewarrior.hero.Hero;
import com.game.warriorprince.PrinceTheWarriorMidlet;

/**
 * Singleton story popup. GAME_STORY_1 shows story_1, GAME_STORY_2 shows story_2, and other states
 * keep the layout's text.
 */
public class MenuStory {

	private static MenuStory menuStory;
	private ScrollableContainer menuStoryContainer;

	/**
	 * Static and public, so it is shared across the whole game. True means story_1 is the tutorial
	 * text.
	 */
	public static boolean isOnGameTutorial = true;
	/**
	 * Starts as the tutorial text. setStory_1 replaces it with the text for an id.
	 */
	private String story_1 = AbilitiesOfCharecterManagement.storyText((byte) -1);
	private String story_2 = "O Prince, You are as brave as they say. I owe you more than my life. Take me back with you to your kingdom, where I now belong!";
	MultilineTextControl mtx;
	TextControl tx;
	int maxblinkCount = 10;
	int blinkCount = 0;
	int wait_time = 0;

	/**
	 * Stays -1 until setStory_1 is called. The event handler reads it to choose the follow-up for
	 * ids 2 and 5.
	 */
	public byte idStory = -1;

	private MenuStory() {
	}

	public static MenuStory getInstance() {
		if (menuStory == null) {
			menuStory = new MenuStory();
		}
		return menuStory;
	}
	
	public void setStory_1(byte id) {
		
		idStory = id;
		
		isOnGameTutorial = false;
		story_1 = AbilitiesOfCharecterManagement.storyText(id);

	}

	/**
	 * Only wait_time restarts here; blinkCount keeps its phase.
	 */
	public void reset() {
		wait_time = 0;
		Util.reallignContainer(menuStoryContainer);
	}

	/**
	 * tx is only set by load(), so load() must run before update.
	 */
	public void update() {
		wait_time++;
		blinkCount++;

		if (blinkCount >= maxblinkCount) {
			blinkCount = 0;
		}

		// blinkCount cycles from 0 to 9. Values 0 to 5 show the text and 6 to 9 hide it, so each
		// cycle has 6 visible frames and 4 hidden ones.
		if (blinkCount < ((maxblinkCount) / 2) + 1) {
			tx.setVisible(true);
		} else {
			tx.setVisible(false);
		}

	}

	public void load() {

		ResourceManager.getInstance().setFontResource(0, Constant.GFONT_MAIN);
		ResourceManager.getInstance().setImageResource(0,
				Constant.IMG_POPUP_B1.getImage());
		ResourceManager.getInstance().setImageResource(1,
				Constant.IMG_POPUP_B2.getImage());
		ResourceManager.getInstance().setImageResource(2,
				Constant.IMG_POPUP_B8.getImage());
		ResourceManager.getInstance().setImageResource(3,
				Constant.IMG_POPUP_B9.getImage());
		CornersPNGBox box = new CornersPNGBox(ResourceManager.getInstance()
				.getImageResource(0), ResourceManager.getInstance()
				.getImageResource(1), ResourceManager.getInstance()
				.getImageResource(2), 0, ResourceManager.getInstance()
				.getImageResource(3));
		ResourceManager.getInstance().setPNGBoxResource(0, box);

		wait_time = 0;

		try {
			menuStoryContainer = com.garlevel.miniframework.Util.loadContainer(
					GTantra.getFileByteData("/story_popup.menuex",
							PrinceTheWarriorMidlet.getMidlet()), 480, 320,
					Constant.WIDTH, Constant.HEIGHT, Constant.ISTOUCH);
			mtx = ((MultilineTextControl) com.garlevel.miniframework.Util
					.findControl(menuStoryContainer, 2));
			mtx.setPallate(0);
			mtx.setSelectionPallate(0);
			
			// This overrides any text setStory_1 stored while the flag was still true.
			if (isOnGameTutorial) {
				story_1 = AbilitiesOfCharecterManagement
						.storyText((byte) -1);
			}

			// In states other than the two story states, mtx keeps the text from the layout.
			if (PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_STORY_1) {
				mtx.setText(story_1);
			} else if (PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_STORY_2) {
				mtx.setText(story_2);
			}
			
			tx = ((TextControl) com.garlevel.miniframework.Util.findControl(
					menuStoryContainer, 3));
			tx.setPallate(2);
			tx.setSelectionPallate(2);
			
			menuStoryContainer.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// The first branch runs for the tutorial story (the id -1 text) in
					// GAME_STORY_1. GAME_STORY_2 goes to GAME_CHALLENGE_WON. Otherwise only a
					// non-tutorial story acts: id 5 shows the jump button with a help hand raised
					// by half a button height, id 2 goes to GAME_TUTORIAL_4, and every id except 2,
					// including 5, ends in GAME_PLAY.
					if (event.getEventId() == 4) {
						if (isOnGameTutorial
								&& PrinceTheWarriorCanvas.getInstance()
										.getGameState() == Constant.GAME_STORY_1) {

							PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_TUTORIAL_1);

						} else if (PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_STORY_2) {
							PrinceTheWarriorCanvas
									.getInstance()
									.setGameState(Constant.GAME_CHALLENGE_WON);
						} else {
							if (!MenuStory.isOnGameTutorial) {
								if(MenuStory.getInstance().idStory==5){
									
									MenuGamePlayHud.getInstance().setVisibleButtonJump(true);
									Hero.getInstance().setState(Hero.STATE_STAND);
									HelpManager.getInstance().addHelpHand(
											MenuGamePlayHud.getInstance()
													.getButtonJump().getX(),
											MenuGamePlayHud.getInstance()
													.getButtonJump().getY(),
											Constant.IMG_BUTTON_DISELECTED
													.getWidth(),
											Constant.IMG_BUTTON_DISELECTED
													.getHeight(),
									0,
									-(Constant.IMG_BUTTON_DISELECTED.getHeight() >> 1),
									225);
								}
								else{
									if(MenuStory.getInstance().idStory==2){
										
										Hero.getInstance().setState(Hero.STATE_STAND);
										PrinceTheWarriorCanvas.getInstance().setGameState(Constant.GAME_TUTORIAL_4);
										
									}
								}
								if(MenuStory.getInstance().idStory!=2){
									PrinceTheWarriorCanvas
									.getInstance()
									.setGameState(Constant.GAME_PLAY);
								}
								
							}
						}
						// The flag resets after every event 4, whichever branch ran.
						isOnGameTutorial = true;
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		// reset() realigns the new container to the screen. wait_time is already zero at this
		// point.
		reset();
	}



	public void paint(Canvas g, Paint paintObject) {
		if (menuStoryContainer != null) {
			menuStoryContainer.paintUI(g, paintObject);

		}

	}

	public void pointerPressed(int x, int y) {
		// wait_time > 10 already implies wait_time >= 5, so in every state input reaches the
		// container only after at least 11 update calls since the last reset.
		if( wait_time >= 5  ||  PrinceTheWarriorCanvas.getInstance().getGameState() != Constant.GAME_STORY_2){
			
			if (menuStoryContainer != null && wait_time > 10) {
				menuStoryContainer.pointerPressed(x, y);
			}
			
		}
	}

	public void pointerReleased(int x, int y) {
		
		if(  wait_time >= 5  ||  PrinceTheWarriorCanvas.getInstance().getGameState() != Constant.GAME_STORY_2){
			if (menuStoryContainer != null && wait_time > 10) {
				menuStoryContainer.pointerReleased(x, y);
			}
		}
		
	}

	/**
	 * Dragging has no effect in any state.
	 */
	public void pointerDragged(int x, int y) {
		if(wait_time < 5){
			
			if(PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_STORY_2){
			}
			
		}
	}

}

/*
 * Tutorial popup for the movement steps. The constructor puts the movement-button image and the
 * joystick GTantra into resource slot 0, loads the effect group from /joystick.effect, and
 * registers JoystickCustomControl with the framework. load() refills the shared slots (image slot
 * 0 becomes a popup corner), builds the container from /tutorial_popup.menuex, sets the step text,
 * and calls reset() to choose the joystick effect for the current state. update() blinks control 3
 * and holds it hidden at first, the pointer methods ignore input until the same wait ends, and
 * event 4 returns to GAME_PLAY.
 */
package com.garlevel.menu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GTantra;
import com.garlevel.joystick.JoyStick;
import com.garlevel.miniframework.CornersPNGBox;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorCanvas;
import com.game.warriorprince.PrinceTheWarriorMidlet;

/**
 * Tutorial popup for GAME_TUTORIAL_1 to GAME_TUTORIAL_4. Each state picks its own text and joystick
 * effect index, 0 to 3.
 */
public class MenuTutorial {

	
	private ScrollableContainer menuTutorial;
	
	
    private String tutorial_1 ="Press the 'Right' button to move Prince to the right.";
    private String tutorial_2 = "When near a ledge, press the 'Up' button to make Prince jump and climb up.";
    private String tutorial_3 = "When near an edge, press the 'Down' button to make Prince climb down.";
    private String tutorial_4 = "Press the 'Left' button to move Prince to the left.";
	
	
	MultilineTextControl mtx;
	TextControl tx;
	int maxblinkCount = 10;
	int blinkCount = 0;
	int wait_time = 0;
	/**
	 * The number of update calls during which the prompt stays hidden and touch input is ignored.
	 */
	int max_wait_time = 5;
	
	private Effect effect_joystick;
	private EffectGroup joystick_group;
	
	/**
	 * The instance registered in the constructor, which the tutorial layout can place. Its paint
	 * draws whichever effect reset() chose.
	 */
	public JoystickCustomControl custom;
	
	/**
	 * The constructor is public and not a singleton, so each new MenuTutorial registers one more
	 * JoystickCustomControl.
	 */
	public MenuTutorial() {
		Constant.IMG_BUTTON_MOVEMENT.loadImage();
		ResourceManager.getInstance().setImageResource(0, Constant.IMG_BUTTON_MOVEMENT.getImage());
		ResourceManager.getInstance().setGTantraResource(0, JoyStick.getInstance().getGtControl());
		
		
		try {
			// If this load fails, joystick_group stays null and reset() cannot choose an effect.
			joystick_group = Util.loadEffect(GTantra.getFileByteData("/joystick.effect",
					PrinceTheWarriorMidlet.getMidlet()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		custom = new JoystickCustomControl();
		com.garlevel.miniframework.Util.registerCustomControl(custom);
	}
	
	
	
	public JoystickCustomControl getCustom() {
		return custom;
	}
	
	
	/**
	 * In states outside the four tutorial states, effect_joystick keeps its earlier value. If it
	 * was never set, the reset call below needs it non-null.
	 */
	public void reset() {
		if(PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_TUTORIAL_1){
			effect_joystick = joystick_group.getEffect(0);
		}
		else if(PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_TUTORIAL_2){
			effect_joystick = joystick_group.getEffect(1);
		}
		else if(PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_TUTORIAL_3){
			effect_joystick = joystick_group.getEffect(2);
		}
		else if(PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_TUTORIAL_4){
			effect_joystick = joystick_group.getEffect(3);
		}
		effect_joystick.reset();
		
		wait_time = 0;
		com.garlevel.miniframework.Util.reallignContainer(menuTutorial);
	}

	/**
	 * wait_time counts update calls since reset(). The blink pattern is the same 6-on, 4-off cycle
	 * used by the story popup.
	 */
	public void update() {
		wait_time++;
		blinkCount++;

		if (blinkCount >= maxblinkCount) {
			blinkCount = 0;
		}

		if (blinkCount < ((maxblinkCount) / 2) + 1) {
			tx.setVisible(true);
		} else {
			tx.setVisible(false);
		}
		
		// With max_wait_time 5, the prompt stays hidden while wait_time is 1 to 4 and starts
		// blinking once it reaches 5.
		if(wait_time < max_wait_time){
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

		

		try {
			menuTutorial = com.garlevel.miniframework.Util.loadContainer(
					GTantra.getFileByteData("/tutorial_popup.menuex",
							PrinceTheWarriorMidlet.getMidlet()), 480, 320,
					Constant.WIDTH, Constant.HEIGHT, Constant.ISTOUCH);
			mtx = ((MultilineTextControl) com.garlevel.miniframework.Util
					.findControl(menuTutorial, 2));
			mtx.setPallate(0);
			mtx.setSelectionPallate(0);
			

			// A state outside the four tutorial states keeps the layout's own text.
			if (PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_TUTORIAL_1) {
				mtx.setText(tutorial_1);
			} else if (PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_TUTORIAL_2) {
				mtx.setText(tutorial_2);
			}
			else if (PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_TUTORIAL_3) {
				mtx.setText(tutorial_3);
			}
			else if (PrinceTheWarriorCanvas.getInstance().getGameState() == Constant.GAME_TUTORIAL_4) {
				mtx.setText(tutorial_4);
			}
			
			tx = ((TextControl) com.garlevel.miniframework.Util.findControl(
					menuTutorial, 3));
			tx.setPallate(2);
			tx.setSelectionPallate(2);
			
		
			// Any event with id 4 closes the tutorial to GAME_PLAY, whichever step it was.
			menuTutorial.setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					if (event.getEventId() == 4) {
					
						PrinceTheWarriorCanvas
						.getInstance()
						.setGameState(Constant.GAME_PLAY);
						
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		// reset() must run after the state is known, because both the effect and the text follow
		// the current game state.
		reset();
	}



	public void paint(Canvas g, Paint paintObject) {
		if (menuTutorial != null) {
			menuTutorial.paintUI(g, paintObject);

		}
	}

	 

	public void pointerPressed(int x, int y) {
		// Input is accepted from the fifth update onward, the same moment the prompt may first
		// appear.
		if (wait_time >= max_wait_time) {
			if (menuTutorial != null ) {
				menuTutorial.pointerPressed(x, y);
			}
		}
	}

	public void pointerReleased(int x, int y) {
		if( wait_time >= max_wait_time){
			if (menuTutorial != null ) {
				menuTutorial.pointerReleased(x, y);
			}
		}
	}

	/**
	 * Dragging is ignored in every case.
	 */
	public void pointerDragged(int x, int y) {
		if(wait_time < max_wait_time){
		}
	}
	
	
	
	public class JoystickCustomControl extends CustomControl {

		public JoystickCustomControl() {
			super(100);
		}

		@Override
		public void init() {
		
		}

		@Override
		public void setZoomOnSelection(boolean zoomOnSelection) {
			
		}

		@Override
		public int getClassCode() {
			return 0;
		}

		@Override
		public int getPreferredWidth() {
			// Width and height both scale 240 by yScale, so the control stays square on wide
			// screens.
			return com.garlevel.util.Util.getScaleValue(240, Constant.yScale);
		}

		@Override
		public int getPreferredHeight() {
			return com.garlevel.util.Util.getScaleValue(240, Constant.yScale);
		}

		@Override
		public void paint(Canvas g, Paint p) {
			// The effect is drawn at the centre of the control. A scaled size of 240 puts it at
			// (120, 120).
			effect_joystick.paintOnPause(g, getPreferredWidth() >> 1,
					getPreferredHeight() >> 1, true, p);
		}

	
	}
	
	

}

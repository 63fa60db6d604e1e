/*
 * On-screen four-way pad drawn from frame 0 of the control.GT sprite, whose four collision
 * rectangles are its touch areas. A press or drag by the owning pointer selects control 1 to 4.
 * That control is drawn as an overlay frame and turned into the static SPEED and ANGLE values that
 * other code reads, and release puts everything back. The static PTR_ID records which pointer owns
 * the pad, with -1 meaning none.
 */
package com.garlevel.joystick;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.Point;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.util.Util;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class JoyStick {
	public static final byte SLOW = 1;
	public static final byte FAST = 2;
	
	/**
	 * Static, so shared by every caller; -1 means no pointer holds the pad.
	 */
	public static int PTR_ID = -1;
	public static byte SPEED = SLOW;
	public static int ANGLE = 0;
	
	private static JoyStick joyStick;
	private int x;  
	private int y; 
	private int width;
	private int pressedControlFrameId;
	private boolean isJoyStickPressed =false;
	private int xPointer; 
	private int yPointer; 
	
	private int widthPointer; 
	private int heightPointer; 
	private int joyStickCenterX;
	private int joyStickCenterY;
	private final int xFixed;
	private final int yFixed;
	/**
	 * Each row holds one touch rectangle as x and y offsets from xFixed/yFixed, then width and
	 * height.
	 */
	private int[][] posControl = new int[4][4];
	
	// Singleton constructor
	
	private JoyStick() {
		
		 pressedControlFrameId = -1;
		 SPEED     = SLOW;
		 
		// The pad stays at xFixed/yFixed; x, y and the centre fields are set back to it by reset
		// and resetIngamePlay.
		x = joyStickCenterX = xFixed = 
				Constant.portSingleValueOnWidth(10);
		// getGtControl loads the sprite on first use, so the height of frame 0 is available here.
		y = joyStickCenterY = yFixed = 
				Constant.HEIGHT - (getGtControl().getFrameHeight(0) +Constant.portSingleValueOnWidth(30));

		width = Constant.IMG_BUTTON_MOVEMENT.getWidth();
 
		xPointer =  width >> 1;
		yPointer = Constant.IMG_BUTTON_MOVEMENT.getHeight();
		
		widthPointer =  Constant.WIDTH >> 1;
		heightPointer = Constant.HEIGHT - Constant.IMG_BUTTON_MOVEMENT.getHeight();
 
		for (int i = 0; i < posControl.length; i++) {
			posControl[i] = new int[4];
			// Rectangle i belongs to overlay frame i + 1, which paint and getAngle rely on.
			getGtControl().getCollisionRect(0, posControl[i], i);
		}
		 
		isDownHero = false;
	}

	public static JoyStick getInstance() {
		if (joyStick == null)
			joyStick = new JoyStick();

		return joyStick;
	}

	public void reset() {		
		isJoyStickPressed = false;
		SPEED = SLOW;
		joyStickCenterX= x = xFixed;
		joyStickCenterY= y = yFixed;
		isDownHero = false;	
		pressedControlFrameId = -1;
	}
	
	/**
	 * Same as reset, except isDownHero is kept.
	 */
	public void resetIngamePlay() {		
		isJoyStickPressed = false;
		pressedControlFrameId = -1;
		SPEED = SLOW;
		joyStickCenterX= x = xFixed;
		joyStickCenterY= y = yFixed;
	}

	
	public void paint(Canvas g, Paint paintObject) {
		 
		getGtControl().DrawFrame(g, 0, xFixed, yFixed, 0, paintObject);
		// Frame ids 1 to 4 are the pressed overlays; -1 draws only the base.
		if (pressedControlFrameId != -1) {
			getGtControl().DrawFrame(g, pressedControlFrameId, xFixed, yFixed,
					0, paintObject);
		}
	}

	public boolean pointerPressed(final int x, final int y, int ptrID) {
		// The first rectangle that contains the point wins, so where rectangles overlap the lower
		// index is chosen.
		for (int i = 0; i < posControl.length; i++) {
			if (Util.isInRect(xFixed + posControl[i][0], yFixed
					+ posControl[i][1], posControl[i][2], posControl[i][3], x,
					y)) {
				isJoyStickPressed = true;
				PTR_ID = ptrID;
				pressedControlFrameId = i + 1;

				getAngle(x, y);
				return true;
			}
		}
		// A miss clears the highlighted control but leaves isJoyStickPressed and PTR_ID as they
		// were.
		pressedControlFrameId = -1;
		return false;
	}

	public boolean pointerPressedTest(final int x, final int y, int ptrID) {
		if (Util.isInRect(joyStickCenterX, joyStickCenterY, width, 
				Constant.IMG_BUTTON_MOVEMENT.getHeight(), x, y)) {
			return true;
		}
		return false;
	}

	public boolean pointerDragged(final int x, final int y, int ptrID) {
		if (isJoyStickPressed && PTR_ID == ptrID) {
			// getAngle runs before the hit test below, so ANGLE follows the control matched on the
			// previous event.
			getAngle(x, y);
			for (int i = 0; i < posControl.length; i++) {
				if (Util.isInRect(xFixed + posControl[i][0], yFixed
						+ posControl[i][1], posControl[i][2], posControl[i][3],
						x, y)) {
					pressedControlFrameId = i + 1;
					return true;
				}
			}

			pressedControlFrameId = -1;
			// Still returns true, so the owning pointer's drag is consumed even when it is off the
			// pad.
			return true;
		}
		return false;
	}

	public boolean pointerReleased(int x, int y, int ptrID) {
		// Resets when the owning pointer lifts or when no pointer owns the pad, but returns true
		// only in the first case. PTR_ID 2 released by pointer 2 gives true, while PTR_ID -1
		// resets and gives false.
		if ((isJoyStickPressed && PTR_ID == ptrID)
				|| PTR_ID == -1) {
			resetIngamePlay();
			if (PTR_ID != -1) {
				PTR_ID = -1;
				return true;
			}
		}
		return false;
	}

	public int getY() {
		return joyStickCenterY;
	}

	public int getX() {
		return joyStickCenterX;
	}
	
	public int getWidth() {
		return width;
	}

	
	public int getHeight() {
		return Constant.IMG_BUTTON_MOVEMENT.getHeight();
	}

	/**
	 * sets the speed and the angle depending upon the control pressed
	 */
	private void getAngle(int xAngle, int xyAngle) {
		SPEED = FAST;
		ANGLE = getAngle();
	}

	private int getAngle() {
		// Unmatched ids such as -1 give 358. Control 3 sets isDownHero, and while it stays set,
		// controls 2 and 4 give 50 and 137 instead of 358 and 180.
		int angle = 358;

		switch (pressedControlFrameId) {
		case 1:
			angle = 272;

			break;
		case 2:
			// Hanging on a rope or chain clears isDownHero. With the flag cleared, a horizontal press
			// gives 358 or 180 instead of 50 or 137.
			if (Hero.getState() == Hero.STATE_HANG_ON_ROPE
					|| Hero.getState() == Hero.STATE_HANG_ON_CHAIN) {
				isDownHero = false;
			}
			angle = isDownHero ? 50 : 358;
			break;
		case 3:
			angle = 90;
			isDownHero = true;
			break;

		case 4:
			if (Hero.getState() == Hero.STATE_HANG_ON_ROPE
					|| Hero.getState() == Hero.STATE_HANG_ON_CHAIN) {
				isDownHero = false;
			}
			angle = isDownHero ? 137 : 180;

			break;

		}

		return angle;
	}

	private boolean isDownHero;
	private GTantra gtControl;

	
	public GTantra getGtControl() {
		
		// Loaded once on the first call and cached; the constructor triggers this load.
		if(gtControl == null){
			gtControl = new GTantra();
			gtControl.Load("control.GT", GTantra.getFileByteData(
					"/control.GT", PrinceTheWarriorMidlet.getMidlet()),true);
		}
		
		
		return gtControl;
	}

	public boolean isDownHero() {
		return isDownHero;
	}

	public void setDownHero(boolean isDownHero) {
		this.isDownHero = isDownHero;
	}
	
	Point point = new Point();
}

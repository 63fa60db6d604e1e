/*
 * Runs a crushing hammer that rises into a cover, pauses, slams down, pauses and rises again. The
 * first checkCollision records the resting y and starts it upward. update moves the shape only
 * once a wait counter passes WAIT_TIME, reverses at the rest line and at RANGE above it, and deals
 * damage once per contact. paint clips the hammer to the span from the cover down to the rest
 * line, then draws the cover over it.
 */
package com.garlevel.princethewarrior.customhurdle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.helper.SoundManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.Util;

public class CustomHammer extends CustomShape {
	private Bitmap imgTile;
	private int width;
	private int height;
	private int x, y;
	private int yOrignal;
	public int damage = 50;
	private int speedIncDec;
	private final static byte SPEED_MOVING_FINAL = (byte) Constant.portSingleValueOnWidth(4);
	/**
	 * Shrinks the damage box: inset on both sides and trimmed at the bottom.
	 */
	public static final byte PADDING = (byte) Constant.portSingleValueOnWidth(20);
	/**
	 * RANGE, the rise height, is shared by all instances and starts as the hero's height.
	 */
	private static int RANGE = Hero.getInstance().getHeight();
	// Waiting Time Before Moving After Complete
	private int counterWaitTime;
	/**
	 * Latches a contact so damage is dealt once per touch, not on every overlapping update.
	 */
	private boolean isHerocollide = false;
	/**
	 * Each instance draws its own wait of 30 plus Util.getRandomNumber(1, 10), so hammers can run
	 * at different paces.
	 */
	public final byte WAIT_TIME = (byte) (Util.getRandomNumber(1, 10) + 30);
	// Constructor

	public CustomHammer() {
		Constant.IMG_HAMMER.loadImage();
		Constant.IMG_HAMMER_COVER.loadImage();
		imgTile = Constant.IMG_HAMMER.getImage();

		width = imgTile.getWidth();
		height = imgTile.getHeight();

	}

	// Paint Method
	public void paint(Canvas canvas, int x, int y, Paint paint) {
		paint.setAlpha(255);
		// Centres the cover over the hammer, e.g. a cover 120 wide and a hammer 100 wide give xPos
		// = x - 10.
		int xPos = x - ((Constant.IMG_HAMMER_COVER.getWidth() - imgTile.getWidth()) >> 1);
		// The cover sits directly above the rest position, in screen space.
		int yPos =  yOrignal - (Constant.IMG_HAMMER_COVER.getHeight() + Hero.getInstance().getYCam());
		canvas.save();
		// The clip runs from the cover's top to the hammer's bottom at rest, so no part of the
		// hammer shows below where it rests.
		canvas.clipRect( xPos, yPos,
				xPos + Constant.IMG_HAMMER_COVER.getWidth(), yOrignal
						+ imgTile.getHeight() - Hero.getInstance().getYCam());
		// Hammer
	canvas.drawBitmap(imgTile, x, y, paint);
	// With the clip restored, the cover is drawn over the hammer and hides whatever part is raised
	// inside it.
	canvas.restore();
		// Hammer container
		canvas.drawBitmap(Constant.IMG_HAMMER_COVER.getImage(),xPos,
				yPos, paint);

	}

	// update Method
	public void update(AddedShape shape) {
		x = shape.getX() - Constant.X_CAM;
		y = shape.getY() - Hero.getInstance().getYCam();

		// RANGE follows the hero's height upward if it grows, never downward.
		if (RANGE < Hero.getInstance().getHeight()) {
			RANGE = Hero.getInstance().getHeight();
		}
		counterWaitTime++;

		// The shape moves only once the counter exceeds WAIT_TIME; the counter is reset at each
		// end, giving a pause at top and bottom.
		if (counterWaitTime > WAIT_TIME) {
			shape.setY(shape.getY() + speedIncDec);
			// Passing below the rest line clamps back to it when yOrignal is set, starts the slow
			// rise and plays sound 12 if on screen.
			if (shape.getY() > yOrignal) {
				if (yOrignal != 0) {
					shape.setY(yOrignal);
				}
				counterWaitTime = 0;
				speedIncDec = -SPEED_MOVING_FINAL;
				if (Util.isInRect(0, 0, Constant.WIDTH,
						Constant.HEIGHT, x, y)) {
					SoundManager.getInstance().playSoundOnScreen(12, x, y);
				}
			} else if (shape.getY() < yOrignal - RANGE) {
				// Rising past RANGE above rest switches to a fall five times the rise speed.
				counterWaitTime = 0;
				speedIncDec = SPEED_MOVING_FINAL * 5;
			}
		}

		// Hero collision checking
		if (isHerocollide == false) {
			// The damage box insets PADDING on each side and trims PADDING off the bottom, e.g.
			// width 100 with PADDING 20 gives x + 20 and width 60.
			if (Util.isRectCollision(x + PADDING, y, width - (PADDING << 1), height - PADDING, Hero.getInstance().getXCollision(), Hero.getY_HERO() - Hero.getInstance().getHeight(),
					Hero.getInstance().getWidth(), Hero.getInstance().getHeight())) {
				isHerocollide = true;
				if (Hero.getInstance().getHealth() >= 0) {
					Hero.getInstance().setHealth(damage);
				}
			}
		} else if (isHerocollide == true) {
			if (Util.isRectCollision(x + PADDING, y, width - (PADDING << 1), height - PADDING, Hero.getInstance().getXCollision(), Hero.getY_HERO() - Hero.getInstance().getHeight(),
					Hero.getInstance().getWidth(), Hero.getInstance().getHeight())) {
			} else {
				// The latch clears only after the hero leaves, so the next touch deals damage
				// again.
				isHerocollide = false;
			}
		}

	}

	@Override
	public void reset() {
		// Restores the range if it is still 0 and restarts the pause; the shape is not moved back.
		if (RANGE == 0) {
			RANGE = Hero.getInstance().getHeight();
		}
		counterWaitTime = 0;
	}

	@Override
	public AddedShape checkCollision(int hx, int hy, int hw, int hh, AddedShape shape) {

		// yOrignal 0 marks a hammer not yet set up; the first call records the rest y and starts
		// moving up.
		if (yOrignal == 0) {
			yOrignal = shape.getY();
			speedIncDec = -SPEED_MOVING_FINAL;
			counterWaitTime = 0;
		}
		
		update(shape);		

		// Uses the full, unpadded box: returns the shape on overlap, otherwise null.
		return Util.isRectCollision(hx, hy, hw, hh, (shape.getX() - Constant.X_CAM),
				shape.getY(), getWidth(), getHeight()) ? shape : null;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

}

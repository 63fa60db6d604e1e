/*
 * A platform that moves back and forth along x between its start point and a point RANGE away. The
 * first checkCollision call records the start x and reads "left" or another value from the shape's
 * user data to pick the side; every call then runs update, which steps the shape by speedIncDec
 * and reverses at either end. When setCamMove(true) has been called, the next update also shifts
 * the camera by the same step and re-runs the hero's ground check, so a hero standing on it is
 * carried along.
 */
package com.garlevel.princethewarrior.customhurdle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.BoxUtil;
import com.garlevel.util.Util;

public class CustomPlatformMovingLeftRight extends CustomShape {

	/**
	 * The speed is 3 scaled to screen width, and the range is 105 * 14 / 3 = 490 scaled to screen
	 * height.
	 */
	private static final byte SPEED_MOVING_FINAL = (byte) (Constant
			.portSingleValueOnWidth(3));
	private static final int RANGE_SPACE = 105;
	private static final int RANGE = Constant
			.portSingleValueOnHeight(RANGE_SPACE * 14 / 3);
	private int speedIncDec;
	private int x, y;
	private int width, height;
	private boolean isCamMove = false;

	private Bitmap imgTile;
	private int xOrignal;
	private boolean isLeftDirection;

	public CustomPlatformMovingLeftRight() {
		Constant.IMG_PLATFORM_MOVING.loadImage();
		imgTile = Constant.IMG_PLATFORM_MOVING.getImage();
		width = imgTile.getWidth();
		height = imgTile.getHeight();

	}

	public void reset() {

	}

	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		paintObject.setAlpha(255);
		g.drawBitmap(imgTile, x, y, paintObject);
	}

	@Override
	public void update(AddedShape addedShape) {
		x = addedShape.getX() - Constant.X_CAM + (width >> 1);
		y = addedShape.getY() - Hero.getInstance().getYCam();
		
		// The step is captured before any reversal, so the camera moves by exactly the distance
		// the platform moved this frame.
		int speedStep = speedIncDec;
		addedShape.setX(addedShape.getX() +speedStep);
		
		// On a left platform starting at x 1000 with speed 3, the first step reaches 1003 and
		// reverses at once; it then travels left until it passes below 510 and turns back. A right
		// platform mirrors this between 1000 and 1490.
		if (isLeftDirection) {
			if (addedShape.getX() > xOrignal) {
				speedIncDec = -SPEED_MOVING_FINAL;
			} else if (addedShape.getX() < xOrignal - RANGE) {
				speedIncDec = SPEED_MOVING_FINAL;
			}
		} else {
			if (addedShape.getX() > xOrignal + RANGE) {
				speedIncDec = -SPEED_MOVING_FINAL;
			} else if (addedShape.getX() < xOrignal) {
				speedIncDec = SPEED_MOVING_FINAL;
			}
		}

		// The flag is one-shot: it is cleared here, so it must be set again before each update
		// that should carry the camera.
		if (isCamMove) {
			isCamMove = false;
			Constant.X_CAM += speedStep;
			BoxUtil.isCollisionAtBottom(Hero.getInstance().getXCollision(),
					Hero.getInstance().getY());
		}

	}

	@Override
	public AddedShape checkCollision(int x, int y, int width, int height,
			AddedShape addedShape) {

		// A start x of 0 means not yet set up, so a platform placed at world x 0 would be set up
		// again on every call.
		if (xOrignal == 0) {
			xOrignal = addedShape.getX();
			if (addedShape.getUserData().equalsIgnoreCase("left")) {
				isLeftDirection = true;
				speedIncDec = SPEED_MOVING_FINAL;
			} else {

				isLeftDirection = false;
				speedIncDec = -SPEED_MOVING_FINAL;
			}
		}
		update(addedShape);
		return null;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;

	}

	public int getSpeedIncDec() {
		return speedIncDec;
	}

	public void setCamMove(boolean isCamMove) {
		this.isCamMove = isCamMove;
	}


	/**
	 * Brings any whole-degree angle into 0..359 before the table lookup; -30 % 360 is -30, which
	 * becomes 330.
	 */
	public static int sin(int theta) {

		theta %= 360;

		if (theta < 0)
			theta += 360;

		return Util.sin_tabel[theta];
	}

	public static int cos(int theta) {

		theta %= 360;

		if (theta < 0)
			theta += 360;

		return Util.cos_tabel[theta];

	}

}

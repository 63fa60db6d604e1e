/*
 * A platform that moves up and down between its start y and a point RANGE away. The first
 * checkCollision call records the start y and reads "down" or another value from the shape's user
 * data to pick the side; each call then runs update, which moves the shape by speedIncDec and
 * reverses at the ends.
 */
package com.garlevel.princethewarrior.customhurdle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.Util;

public class CustomPlatformMovingUpDown extends CustomShape {

	/**
	 * The speed is 3 scaled to width; the range is 490 scaled to height.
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
	private int yOrignal;
	private boolean isDownDirection;

	public CustomPlatformMovingUpDown() {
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
		
		// The position is moved before the bounds check, so the platform can pass a limit by up to
		// one step before it turns.
		addedShape.setY(addedShape.getY() +speedIncDec);
		
		// With a start y of 1000 and speed 3, a down platform goes 1003, 1006 and so on until it
		// passes 1490, then rises until it goes below 1000; an up platform starts rising at once
		// and turns back after passing below 510.
		if (isDownDirection) {
			// moves between the start point and RANGE below it
			if (addedShape.getY() > yOrignal + RANGE) {
				speedIncDec = -SPEED_MOVING_FINAL;
			} else if (addedShape.getY() < yOrignal) {
				speedIncDec = SPEED_MOVING_FINAL;
			}
		} else {
			if (addedShape.getY() < yOrignal - RANGE) {
				speedIncDec = SPEED_MOVING_FINAL;
			} else if (addedShape.getY() > yOrignal) {
				speedIncDec = -SPEED_MOVING_FINAL;
			}
		}

	}

	@Override
	public AddedShape checkCollision(int x, int y, int width, int height,
			AddedShape addedShape) {

		// A start y of 0 counts as not yet set up, so the direction is read once per instance.
		if (yOrignal == 0) {
			yOrignal = addedShape.getY();
			if (addedShape.getUserData().equalsIgnoreCase("down")) {
				isDownDirection = true;
				speedIncDec = SPEED_MOVING_FINAL;
			} else {

				isDownDirection = false;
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
	 * Brings the angle into 0..359 before indexing the table; 370 becomes 10.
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

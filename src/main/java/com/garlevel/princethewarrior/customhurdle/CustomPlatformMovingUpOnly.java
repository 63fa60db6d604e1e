/*
 * A platform that keeps rising at a fixed speed and jumps back to its start once it has risen
 * RANGE. The first checkCollision call records the start y, and every call runs update to move it.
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

public class CustomPlatformMovingUpOnly extends CustomShape {

	/**
	 * The speed is 3 scaled to width and the range is 490 scaled to height.
	 */
	private static final byte SPEED_MOVING_FINAL = (byte) (Constant
			.portSingleValueOnWidth(3));
	private static final int RANGE_SPACE = 105;
	private static final int RANGE = Constant
			.portSingleValueOnHeight(RANGE_SPACE * 14 / 3);
	private int x, y;
	private int width, height;
	private boolean isCamMove = false;

	private Bitmap imgTile;
	private int yOrignal;

	public CustomPlatformMovingUpOnly() {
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
		
		// With a start y of 1000, the platform climbs 3 per call and snaps back to 1000 on the
		// first call that takes it below 510.
		addedShape.setY(addedShape.getY() -SPEED_MOVING_FINAL);
	
			// jump back to the start once risen past the range
			if (addedShape.getY() < yOrignal - RANGE) {
				addedShape.setY(yOrignal);
			} 
	}

	@Override
	public AddedShape checkCollision(int x, int y, int width, int height,
			AddedShape addedShape) {

		// A start y of 0 counts as not yet recorded, so a platform placed at y 0 keeps taking its
		// current y as the start.
		if (yOrignal == 0) {
			yOrignal = addedShape.getY();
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

	public void setCamMove(boolean isCamMove) {
		this.isCamMove = isCamMove;
	}

	/**
	 * Brings the angle into 0..359 for the lookup; -90 becomes 270.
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

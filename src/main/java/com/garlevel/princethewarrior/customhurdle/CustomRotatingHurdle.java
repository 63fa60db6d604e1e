/*
 * A rotating blade that damages the hero when they touch it. Each call to update builds a thin
 * triangle: one vertex at the pivot on the top centre of the image, and two at a distance of one
 * image height, 10 degrees on either side of the current angle. It then builds the hero's four
 * corners and tests the two shapes with SAT, passing damage to the hero on overlap, and finally
 * advances the angle. The first checkCollision call sets the spin direction from the user data,
 * and reset clears both the angle and the direction.
 */
package com.garlevel.princethewarrior.customhurdle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.SAT;
import com.garlevel.util.Util;

public class CustomRotatingHurdle extends CustomShape {

	private static final byte SPEED_ROTATING = 2;
	/**
	 * The triangle's vertices in screen coordinates; index 0 is the pivot.
	 */
	private int x[] = new int[3];
	private int y[] = new int[3];
	private int angle = 0;
	private byte incrementDecrement = 0;
	private Bitmap imgTile;
	private int width, height, tringleRadius, tringleWidth;
	private int damage = 4;

	public CustomRotatingHurdle() {

		Constant.IMG_ROTATING_HURDLE.loadImage();
		imgTile = Constant.IMG_ROTATING_HURDLE.getImage();
		width = imgTile.getWidth();
		height = imgTile.getHeight();

		// The radius equals the image height, so the triangle reaches the far end of the bitmap,
		// and tringleWidth is the half-spread in degrees.
		tringleRadius = height;
		tringleWidth = 10;
	}


	@Override
	public void reset() {
		// Setting incrementDecrement to 0 makes the next checkCollision read the direction from
		// the user data again.
		angle = 0;
		incrementDecrement = 0;

	}

	@Override
	public void paint(Canvas g, int xx, int yy, Paint paintObject) {
		paintObject.setAlpha(255);

		// Rotates about (width/2, 0) within the image, the same top-centre point that update uses
		// as vertex 0; the -90 offsets the drawn angle from the triangle's angle.
		Util.drawBitmapRotateFromPoint(g, imgTile, angle - 90, xx, yy,
				(width >> 1), 0, paintObject);

	}

	int[] xHero = new int[4];
	int[] yHero = new int[4];

	@Override
	public void update(AddedShape addedShape) {
		x[0] = addedShape.getX() - Constant.X_CAM + (width >> 1);
		y[0] = addedShape.getY() - Hero.getInstance().getYCam();

		// Corners go top-left, top-right, bottom-right, bottom-left, with the top at Y_HERO minus
		// the hero height and the bottom at Y_HERO.
		xHero[0] = Hero.getInstance().getXCollision();
		yHero[0] = Hero.getY_HERO() - Hero.getInstance().getHeight();

		xHero[1] = Hero.getInstance().getXCollision()
				+ Hero.getInstance().getWidth();
		yHero[1] = Hero.getY_HERO() - Hero.getInstance().getHeight();

		xHero[2] = Hero.getInstance().getXCollision()
				+ Hero.getInstance().getWidth();
		yHero[2] = yHero[1] + Hero.getInstance().getHeight();

		xHero[3] = Hero.getInstance().getXCollision();
		yHero[3] = yHero[1] + Hero.getInstance().getHeight();

		// The radius times the table value is shifted right by 14, dividing by 16384; for example,
		// radius 100 with a table value of 8192 gives an offset of 50.
		x[1] = x[0] + (tringleRadius * cos(angle - tringleWidth) >> 14);
		y[1] = y[0] + (tringleRadius * sin(angle - tringleWidth) >> 14);
		x[2] = x[0] + (tringleRadius * cos(angle + tringleWidth) >> 14);
		y[2] = y[0] + (tringleRadius * sin(angle + tringleWidth) >> 14);

		// The hurdle is checked for a hit before the angle advances, so the test uses the same
		// angle that paint drew this frame.
		if (SAT.sat(x, y, xHero, yHero)) {
			if (Hero.getInstance().getHealth() >= 0)
				Hero.getInstance().setHealth(damage);
		}

		// Spinning with +2, 358 becomes 360, which is over 359 and resets to 0; spinning with -2,
		// 0 becomes -2, which resets to 360 and reads as 0 in the lookups.
		angle += incrementDecrement;
		if (angle > 359) {
			angle = 0;
		} else if (angle < 0) {
			angle = 360;
		}
	}

	@Override
	public AddedShape checkCollision(int x, int y, int width, int height,
			AddedShape addedShape) {
		// A value of 0 means the direction has not been chosen yet: "left" spins with +2 and
		// anything else with -2.
		if (incrementDecrement == 0) {
			if (addedShape.getUserData().equalsIgnoreCase("left")) {
				incrementDecrement = SPEED_ROTATING;
			} else {
				incrementDecrement = -SPEED_ROTATING;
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

	/**
	 * Brings the angle into 0..359, so the 360 from the wrap in update reads as entry 0.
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

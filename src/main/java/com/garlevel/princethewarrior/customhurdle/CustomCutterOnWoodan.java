/*
 * Moves a cutter back and forth along a wooden platform and hurts the hero when their boxes meet.
 * The first checkCollision records the shape's x as the left limit; each later call moves the
 * shape by speedIncDec and bounces it between that limit and RANGE further right. The platform is
 * drawn fixed at the recorded limit and the cutter where the caller says; checkCollision always
 * returns null.
 */
package com.garlevel.princethewarrior.customhurdle;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.Util;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class CustomCutterOnWoodan extends CustomShape {

	private GAnim animCutter;
	private int x, y;
	private int xOrignal;
	private int damage = 4;
	/**
	 * Per-update step: 4 passed through Constant.portSingleValueOnWidth.
	 */
	private final static  byte SPEED_MOVING_FINAL = (byte) Constant.portSingleValueOnWidth(4);
	private int speedIncDec;
	private int width;
	private int height;
	/**
	 * Shared by all instances; the track length, read from the sprite sheet once.
	 */
	private static int RANGE;

	private static GTantra gtCutter;

	public CustomCutterOnWoodan() {
		animCutter = new GAnim(getGtCutter(), 0);
		width = getGtCutter().getFrameWidth(0);
		// The hit box uses 70% of the frame height, e.g. a 100-pixel frame gives 70.
		height = (int) (getGtCutter().getFrameHeight(0) * .7);
		if (RANGE == 0) {
			int pos[] = new int[4];
			// pos[2] of the collision rectangle queried for index 3, the index paint draws as the
			// platform, becomes RANGE.
			getGtCutter().getCollisionRect(3, pos, 0);
			RANGE = pos[2];
		}
	}

	@Override
	public void reset() {
	}

	@Override
	public void paint(Canvas g, int x1, int y1, Paint paintObject) {
		// gtCutter is read directly here; the constructor has already loaded it through
		// getGtCutter.
		paintObject.setAlpha(255);
		// Moving Platform
		gtCutter.DrawFrame(g, 3, (xOrignal - Constant.X_CAM), y1, 0, paintObject);
		// Cutter
		animCutter.render(g, x1, y1, 0, true, paintObject);
	}

	@Override
	public void update(AddedShape addedShape) {

		// x is the cutter's centre in screen space, taken before this update's move, so the hit
		// box below uses the previous position.
		x = addedShape.getX() + (width >> 1) -Constant.X_CAM;
		y = addedShape.getY() - Hero.getInstance().getYCam();
		addedShape.setX(addedShape.getX() + speedIncDec);
		// Each reversal also checks the heading, so a shape already past a limit turns only once.
		if (addedShape.getX() < xOrignal && speedIncDec < 0) {
			speedIncDec = SPEED_MOVING_FINAL;
		} else if (addedShape.getX() + width > xOrignal + RANGE && speedIncDec > 0) {
			speedIncDec = -SPEED_MOVING_FINAL;
		}

		// update collision shape
		if (Hero.getState() != Hero.STATE_JUMP_WALK) {
			// Subtracting half the width turns the centre back into the left edge; health is taken
			// on every overlapping update, not once per touch.
			if (Util.isRectCollision(x - ( getWidth() >> 1), y,
					width, height, Hero.getInstance()
							.getXCollision(), Hero.getY_HERO()
							- Hero.getInstance().getHeight(), Hero.getInstance().getWidth(),
					Hero.getInstance().getHeight())) {
				if (Hero.getInstance().getHealth() >= 0) {
					Hero.getInstance().setHealth(damage);
				}
			}
		}
	}

	@Override
	public AddedShape checkCollision(int hx, int hy, int hw, int hh,
			AddedShape addedShape) {

		// xOrignal 0 marks a cutter not yet set up; the first call records the start x and sets it
		// moving right.
		if (xOrignal == 0) {
			xOrignal = addedShape.getX();
			speedIncDec = SPEED_MOVING_FINAL;
		}

		update(addedShape);

		return null;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	public int getSpeedIncDec() {
		return speedIncDec;
	}

	public static GTantra getGtCutter() {
		if (gtCutter == null) {
			gtCutter = new GTantra();
			gtCutter.Load("cutter.GT", GTantra.getFileByteData(
					"/cutter.GT", PrinceTheWarriorMidlet.getMidlet()), true);
		}
		return gtCutter;
	}

}

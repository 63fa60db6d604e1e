/*
 * Renders a spinning blade half sunk in a platform and takes health from a grounded hero touching
 * it. The blade turns only when checkCollision calls update, 30 degrees per call, and only the
 * image's top half is drawn. checkCollision always returns null, so contact only costs health.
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

public class CustomCutterOnPlatform extends CustomShape {
	private Bitmap imgCuttur;
	private int width;
	private int height;

	private int angle = 359;

	private int damage = 10;
	int[] xHero = new int[4], yHero = new int[4];

	public CustomCutterOnPlatform() {
		Constant.IMG_CUTTER_ON_PLATFORM.loadImage();
		imgCuttur = Constant.IMG_CUTTER_ON_PLATFORM.getImage();
		width = imgCuttur.getWidth();
		height = imgCuttur.getHeight();
	}

	@Override
	public void reset() {
		angle = 359;
	}

	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		paintObject.setAlpha(255);
		g.save();
		// Clipping to the upper half hides the lower part of the blade, so it looks sunk into the
		// platform.
		g.clipRect(x, y, x + width, y + (height >> 1));
		Util.drawBitmapRoteteCenter(g, imgCuttur, angle,
				(width >> 1) + x,
				(height >> 1) + y);
		g.restore();
	}

	@Override
	public void update(AddedShape addedShape) {
		// Steps run 359, 329 and so on down to 29, then -1 wraps to 359, giving twelve positions
		// per turn.
		angle -= 30;

		if (angle <= 0) {
			angle = 359;
		}

	}

	@Override
	public AddedShape checkCollision(int hx, int hy, int hw, int hh,
			AddedShape addedShape) {
		update(addedShape);
		if (Util.isRectCollision(hx, hy, hw, hh, (addedShape.getX() - Constant.X_CAM),
				addedShape.getY(), getWidth(), getHeight())) {
			// A hero in either jump state takes no damage, nor does one whose health is already 0.
			if (Hero.getInstance().getHealth() > 0
					&& Hero.getState() != Hero.STATE_JUMP && Hero.getState() != Hero.STATE_JUMP_WALK) {
				// setHealth receives the damage amount, 10 per overlapping check.
				Hero.getInstance().setHealth(damage);
			}
		}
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
}

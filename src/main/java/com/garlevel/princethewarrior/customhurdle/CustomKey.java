/*
 * A collectable key that tints itself for its variant and is picked up when the hero's rectangle
 * overlaps it. The constructor chooses a multiply colour filter for the red or blue variant and
 * loads the shared key bitmap. paint draws that bitmap through the tint paint. On a hit,
 * checkCollision stores the key type on the hero, starts the star effect, the "Key" text, the
 * collect sound and a line-walker trail, removes the shape from the runner, and returns it; on a
 * miss it returns null.
 */
package com.garlevel.princethewarrior.customhurdle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.garlevel.helper.SoundManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.princethewarrior.PrinceTheWarriorEngine;
import com.garlevel.princethewarrior.hero.Hero;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.util.Util;

public class CustomKey extends CustomShape {
	public static final byte KEY = 0;
	public static final byte KEY_RED = 1;
	public static final byte KEY_BLUE = 2;
	private byte keyType;
	private Paint paintTint = new Paint();
	private Bitmap imgKey;

	/**
	 * The plain KEY type leaves paintTint with no filter, so the bitmap is drawn in its own
	 * colours; any exception is printed and swallowed.
	 */
	public CustomKey(byte keytype) {
		try {

			keyType = keytype;
			ColorFilter cf = null;
			if (keytype == KEY_RED) {
				// MULTIPLY scales each channel of the white-ish key art by this colour, so bright
				// pixels take the tint and dark ones stay dark.
				cf = new PorterDuffColorFilter(0xFFAB3030,
						PorterDuff.Mode.MULTIPLY);
			} else if (keytype == KEY_BLUE) {
				cf = new PorterDuffColorFilter(0xFF2771B3,
						PorterDuff.Mode.MULTIPLY);

			}
			if (cf != null)
				paintTint.setColorFilter(cf);

			Constant.IMG_KEY.loadImage();
			imgKey = Constant.IMG_KEY.getImage();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void reset() {

	}

	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		paintObject.setAlpha(255);
		g.drawBitmap(imgKey, x, y, paintTint);
	}

	@Override
	public void update(AddedShape addedShape) {

	}

	@Override
	public AddedShape checkCollision(int x, int y, int width, int height,
			AddedShape addedShape) {

		// The shape's world x minus X_CAM gives its screen x, matching the hero rectangle passed
		// in; y is compared without any camera offset.
		if (Util.isRectCollision(x, y, width, height, addedShape.getX()
				- Constant.X_CAM, addedShape.getY(), getWidth(), getHeight())) {
			Hero.getInstance().setKeys(keyType);
			PrinceTheWarriorEngine.getInstance().strEffect = "Key";
			SoundManager.getInstance().playSound(SoundManager.SOUND_COLLECTABLE);

			PrinceTheWarriorEngine.getInstance().effectStar.reset();
			PrinceTheWarriorEngine.getInstance().isEffectStarPlay = true;
			// The trail runs from the shape's vertical centre to a point 2 pixels right and
			// HEIGHT/8 above its top edge, e.g. 100 pixels higher when HEIGHT is 800.
			PrinceTheWarriorEngine
					.getInstance()
					.lineWalker
					.init(addedShape.getX(),
							addedShape.getY()
									+ (addedShape.getShape().getHeight() >> 1),
							addedShape.getX() + 2, addedShape.getY()
									- (Constant.HEIGHT >> 3));
			RunnerManager.getManager().removeAddedShape(addedShape);
		} else {
			// Returning null tells the caller there was no pickup this call.
			addedShape = null;
		}

		return addedShape;
	}

	@Override
	public int getWidth() {
		return imgKey.getWidth();
	}

	@Override
	public int getHeight() {
		return imgKey.getHeight();
	}

}

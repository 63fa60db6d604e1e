/*
 * Shows an arrow effect at a fixed angle as a direction hint, with no collision of its own. On the
 * first update it reads the shape's user data and, if that is "key", swaps in an effect from a
 * second group. Both effect groups are loaded lazily into static fields shared by all instances.
 * checkCollision only runs update and returns null.
 */
package com.garlevel.princethewarrior.customhurdle;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Effect;
import com.garlevel.effectengine.EffectGroup;
import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.princethewarrior.Constant;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class CustomDirectionIndication extends CustomShape {

	private Effect effectArrowDirectionIndiection;
	/**
	 * Angle passed to Effect.paint; the constructor argument replaces the default 360 only if the
	 * effect is created without an exception.
	 */
	private int angle = 360;
	private static EffectGroup effectGroupArrow,effectGroupArrowKey;

	/**
	 * Makes the user-data check run once per instance.
	 */
	private boolean isUseUserData = false;
	private boolean isKeyAvailable = false;
		
	public CustomDirectionIndication(int _angle) {
		try {
			effectArrowDirectionIndiection = getEffectGroupArrow().createEffect(0);
			effectArrowDirectionIndiection.reset();
			angle = _angle;
		} catch (Exception e) {
			e.printStackTrace();
		}
		isUseUserData = false;
		isKeyAvailable = false;
	}
	
	@Override
	public void reset() {

	}

	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		paintObject.setAlpha(255);
		effectArrowDirectionIndiection.paint(g, x, y, true, angle, 0, 0, 0,
				paintObject);
	}

	@Override
	public void update(AddedShape addedShape) {
		if (isUseUserData == false) {
			// Matching ignores case, so "KEY" also selects the key arrow; any other value keeps
			// the plain arrow.
			if (addedShape.getUserData().equalsIgnoreCase("key")) {
				isKeyAvailable = true;
				try {
					effectArrowDirectionIndiection = getEffectGroupArrowKey()
							.createEffect(0);
					// Like the constructor's effect, the new one is reset before its first paint.
					effectArrowDirectionIndiection.reset();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				isKeyAvailable = false;
			}
			isUseUserData = true;
		}
	}

	@Override
	public AddedShape checkCollision(int hx, int hy, int hw, int hh,
			AddedShape addedShape) {
		update(addedShape);
		return null;
	}

	@Override
	public int getWidth() {
		// A 1 by 1 size keeps the shape minimal; no hit test uses it here.
		return 1; // minimum
	}

	@Override
	public int getHeight() {
		return 1; // minimum;
	}

	public static EffectGroup getEffectGroupArrow() {
		try {
			if (effectGroupArrow == null) {
				Constant.IMG_DIRECTION_ARROW.loadImage();
				// Both groups read the same /arrow.effect data and differ only in the bitmap put
				// into ResourceManager image slot 0 before loading.
				ResourceManager.getInstance().setImageResource(0, Constant.IMG_DIRECTION_ARROW.getImage());
				effectGroupArrow = Util.loadEffect(GTantra.getFileByteData(
						"/arrow.effect", PrinceTheWarriorMidlet.getMidlet()));
			}
		} catch (Exception e) {
			// On an exception the field stays null, null is returned, and the next call tries
			// loading again.
			e.printStackTrace();
		}
		return effectGroupArrow;
	}
	
	public static EffectGroup getEffectGroupArrowKey() {
		try {
			if (effectGroupArrowKey == null) {
				Constant.IMG_DIRECTION_ARROW_KEY.loadImage();
				ResourceManager.getInstance().setImageResource(0, Constant.IMG_DIRECTION_ARROW_KEY.getImage());
				effectGroupArrowKey = Util.loadEffect(GTantra.getFileByteData(
						"/arrow.effect", PrinceTheWarriorMidlet.getMidlet()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return effectGroupArrowKey;
	}

}

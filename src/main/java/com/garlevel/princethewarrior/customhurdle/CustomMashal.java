/*
 * A decorative animated torch that never collides: checkCollision always returns null and its size
 * is reported as 1 by 1. Type 41 plays animation 0 of the sprite sheet and any other type plays
 * animation 1. The sheet is loaded once through getGtMashal and shared by every instance.
 */
package com.garlevel.princethewarrior.customhurdle;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.EffectGroup;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.game.warriorprince.PrinceTheWarriorMidlet;

public class CustomMashal extends CustomShape {

	private static GTantra gtMashal;
	private GAnim animMashal;
	private static EffectGroup effectGroupArrow;

	public CustomMashal(int mashalType) {
		if (mashalType == 41) {
			animMashal = new GAnim(getGtMashal(), 0);
		} else {
			animMashal = new GAnim(getGtMashal(), 1);

		}
	}

	public void reset() {

	}

	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		// Renders the current animation frame at the given screen position with the caller's
		// paint.
		animMashal.render(g, x, y, 0, true, paintObject);

	}

	@Override
	public void update(AddedShape addedShape) {

	}

	@Override
	public AddedShape checkCollision(int x, int y, int width, int height,
			AddedShape addedShape) {

		return null;
	}

	/**
	 * A 1 by 1 size keeps the torch from taking any real space in layout or overlap tests.
	 */
	public int getWidth() {
		return 1;
	}

	public int getHeight() {
		return 1;

	}

	/**
	 * Builds and loads the sheet only on the first call while the field is null; later calls
	 * return the cached instance, and load errors are printed rather than thrown.
	 */
	public static GTantra getGtMashal() {
		try {
			if (gtMashal == null) {
				gtMashal = new GTantra();
				gtMashal.Load("mashal.GT", GTantra.getFileByteData(
						"/mashal.GT",
						PrinceTheWarriorMidlet.getMidlet()), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return gtMashal;
	}

}

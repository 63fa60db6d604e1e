/*
 * Draws the green swordsman's frames through one shared tinting paint.
 */
package com.garlevel.princethewarrior.enemies;

import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import com.garlevel.princethewarrior.Constant;

/**
 * Swordsman of enemy type 3: the green swordsman's moves, stronger, drawn in red.
 */
public class EnemieSwardRed extends EnemieSwardGreen {

	/**
	 * Shared by all red swordsmen and built at the first paint.
	 */
	private static Paint paintRed;

	public EnemieSwardRed() {
		super(Constant.ENEMIE_SWARD_RED);
	}

	@Override
	public void paint(Canvas g, int x, int y, Paint paintObject) {
		if (paintRed == null) {
			paintRed = new Paint();
			// Replaces the paint the caller passed, so none of that paint's settings apply to this
			// sprite.
			paintRed.setColorFilter(new LightingColorFilter(0xFF400000, 0xFFB00000));
		}
		super.paint(g, x, y, paintRed);
	}

	/**
	 * After this, the next paint builds the tint again.
	 */
	public static void unloadEnemieSwardRed() {
		paintRed = null;
	}
}

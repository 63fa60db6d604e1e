/*
 * A bullet the game resets, updates and paints each frame, exposing its position, size and die
 * flag.
 */
package com.garlevel.princethewarrior.weapons;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface IBulletListerner {

	void reset();

	void paint(Canvas g, Paint paintObject);

	void paint(float xRatio, float yRatio, int dummyVariable, Canvas g, Paint paintObject);

	void update();

	int getWidth();

	int getHeight();

	int getX();

	int getY();

	boolean isDie();
}

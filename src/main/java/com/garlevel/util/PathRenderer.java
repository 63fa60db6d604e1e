/*
 * Tiles a bitmap end to end from one point to another, using the image passed in or, when that is
 * null, the one it was built with.
 */
package com.garlevel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/** Draws an image repeated along a line, as a chain. */
public class PathRenderer {

	private final Bitmap image;

	public PathRenderer(Context context, Bitmap image) {
		this.image = image;
	}

	public void drawLine(Canvas g, Bitmap img, int x1, int y1, int x2, int y2) {
		Bitmap link = img != null ? img : image;
		float length = (float) Math.sqrt((double) (x2 - x1) * (x2 - x1) + (double) (y2 - y1) * (y2 - y1));
		int step = Math.max(1, link.getHeight());
		g.save();
		// Turns the canvas so its +y runs along the line. A line pointing right gives 0 - 90 =
		// -90, which maps +y onto +x.
		g.rotate((float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1)) - 90, x1, y1);
		// The last link may overrun the end; a zero-length line draws nothing.
		for (int d = 0; d < length; d += step) {
			g.drawBitmap(link, x1 - (link.getWidth() >> 1), y1 + d, null);
		}
		g.restore();
	}
}

/*
 * Wraps Canvas fills so the caller's Paint comes back with its style and shader unchanged, and
 * places bitmaps by anchor flags.
 */
package com.garlevel.gtantra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** Drawing helpers. Anchors: TOP 8, HCENTER 16, VCENTER 64; 0 is the top left corner. */
public class GraphicsUtil {

	public static final int TOP = 8;
	public static final int HCENTER = 16;
	public static final int VCENTER = 64;

	public static void fillRect(int x, int y, int w, int h, Canvas g, Paint p) {
		Paint.Style style = p.getStyle();
		p.setStyle(Paint.Style.FILL);
		g.drawRect(x, y, x + w, y + h, p);
		p.setStyle(style);
	}

	// The colours run from top to bottom
	public static void fillGradientRect(int x, int y, int w, int h, Canvas g, Paint p, int[] colors) {
		Shader shader = p.getShader();
		// Null positions space the colours evenly down the height, and the caller's shader is put
		// back after the fill.
		p.setShader(new LinearGradient(x, y, x, y + h, colors, null, Shader.TileMode.CLAMP));
		fillRect(x, y, w, h, g, p);
		p.setShader(shader);
	}

	public static void drawBitmap(Canvas g, Bitmap b, int x, int y, int anchor, Paint p) {
		// TOP changes nothing here; a 64x32 bitmap drawn with HCENTER and VCENTER at (100,100)
		// lands at (68,84).
		if ((anchor & HCENTER) != 0) {
			x -= b.getWidth() >> 1;
		}
		if ((anchor & VCENTER) != 0) {
			y -= b.getHeight() >> 1;
		}
		g.drawBitmap(b, x, y, p);
	}

	public static void fillArc(Canvas g, int x, int y, int w, int h, int startAngle, int sweepAngle, Paint p) {
		Paint.Style style = p.getStyle();
		p.setStyle(Paint.Style.FILL);
		// With useCenter true this draws a filled wedge; Android measures the angles in degrees,
		// clockwise from the positive x axis.
		g.drawArc(new RectF(x, y, x + w, y + h), startAngle, sweepAngle, true, p);
		p.setStyle(style);
	}
}

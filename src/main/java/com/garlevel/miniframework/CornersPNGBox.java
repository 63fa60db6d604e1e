package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A box of any size framed by corner and edge images: b1 the top left corner (mirrored for the
 * top right), b2 the top edge (turned for the sides), b8 the bottom edge and b9 the bottom right
 * corner (mirrored for the bottom left). The inside is filled with an RGB colour, or left
 * empty with -1.
 */
public class CornersPNGBox {

	private final Bitmap b1, b2, b8, b9;
	private final int fillColor;

	public CornersPNGBox(Bitmap b1, Bitmap b2, Bitmap b8, int fillColor, Bitmap b9) {
		this.b1 = b1;
		this.b2 = b2;
		this.b8 = b8;
		this.fillColor = fillColor;
		this.b9 = b9;
	}

	public void paint(Canvas g, int x, int y, int w, int h, Paint p) {
		int c = b1.getWidth(), e = b2.getHeight();
		if (fillColor != -1) {
			int color = p.getColor();
			p.setColor(0xFF000000 | fillColor);
			g.drawRect(x + e, y + e, x + w - e, y + h - e, p);
			p.setColor(color);
		}
		g.drawBitmap(b2, null, new Rect(x + c, y, x + w - c, y + e), p);
		g.drawBitmap(b8, null, new Rect(x + c, y + h - b8.getHeight(), x + w - c, y + h), p);
		g.save();
		g.rotate(-90, x, y + h - c);
		g.drawBitmap(b2, null, new Rect(x, y + h - c, x + h - (c << 1), y + h - c + e), p);
		g.restore();
		g.save();
		g.rotate(90, x + w, y + c);
		g.drawBitmap(b2, null, new Rect(x + w, y + c, x + w + h - (c << 1), y + c + e), p);
		g.restore();
		g.drawBitmap(b1, x, y, p);
		g.drawBitmap(b9, x + w - b9.getWidth(), y + h - b9.getHeight(), p);
		g.save();
		g.scale(-1, 1, x + w - (c >> 1), 0);
		g.drawBitmap(b1, x + w - c, y, p);
		g.restore();
		g.save();
		g.scale(-1, 1, x + (b9.getWidth() >> 1), 0);
		g.drawBitmap(b9, x, y + h - b9.getHeight(), p);
		g.restore();
	}
}

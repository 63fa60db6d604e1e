package com.garlevel.effectengine;

import java.util.Vector;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;

/**
 * An effect plays its time frames, one each time it is painted. Each element draws a frame of
 * the sheet, or an image, bound when the effect was loaded, during a range of time frames.
 */
public class Effect {

	// One element: first and last time frame, sheet frame (-1 for its image), dx, dy, flip
	final Vector<int[]> elements;
	final Vector<Bitmap> images;
	final Vector<ERect> shapes;
	final int timeFrames;
	final GTantra gt;

	private int timeFrame;
	private boolean over;
	private EffectListener listener;

	Effect(Vector<int[]> elements, Vector<Bitmap> images, Vector<ERect> shapes, int timeFrames, GTantra gt) {
		this.elements = elements;
		this.images = images;
		this.shapes = shapes;
		this.timeFrames = timeFrames;
		this.gt = gt;
	}

	Effect copy() {
		return new Effect(elements, images, shapes, timeFrames, gt);
	}

	public void setListener(EffectListener listener) {
		this.listener = listener;
	}

	public void reset() {
		timeFrame = 0;
		over = false;
	}

	public boolean isEffectOver() {
		return over;
	}

	public void setEffectOver(boolean over) {
		this.over = over;
	}

	public void paint(Canvas g, int x, int y, boolean loop, Paint p) {
		paint(g, x, y, loop, 0, 0, 0, 0, p);
	}

	public void paintOnPause(Canvas g, int x, int y, boolean loop, Paint p) {
		paint(g, x, y, loop, p);
	}

	public void paint(Canvas g, int x, int y, boolean loop, int angle, int unused1, int unused2, int unused3,
			Paint p) {
		if (over) {
			return;
		}
		boolean rotate = angle % 360 != 0;
		if (rotate) {
			g.save();
			g.rotate(angle, x, y);
		}
		for (int i = 0; i < elements.size(); i++) {
			int[] e = elements.get(i);
			if (timeFrame < e[0] || timeFrame > e[1]) {
				continue;
			}
			if (e[2] >= 0) {
				gt.DrawFrame(g, e[2], x + e[3], y + e[4], e[5], p);
			} else if (images.get(i) != null) {
				g.drawBitmap(images.get(i), x + e[3], y + e[4], p);
			}
		}
		if (rotate) {
			g.restore();
		}
		step(loop);
	}

	private void step(boolean loop) {
		if (timeFrame + 1 < timeFrames) {
			timeFrame++;
		} else if (loop) {
			timeFrame = 0;
		} else {
			over = true;
			if (listener != null) {
				listener.effectOver(this);
			}
			return;
		}
		if (listener != null) {
			listener.effectTimeFrameChanged(timeFrame, this);
		}
	}
}

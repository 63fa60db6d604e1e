package com.garlevel.gtantra;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Plays one animation of a sheet: each render draws the current frame, then steps on. A looping
 * animation wraps; one that does not holds its last frame and is then over.
 */
public class GAnim {

	private final GTantra gt;
	private final int animId;
	private int index;
	private boolean over;
	private GAnimListener listener;

	public GAnim(GTantra gt, int animId) {
		this.gt = gt;
		this.animId = animId;
	}

	public void setAnimListener(GAnimListener listener) {
		this.listener = listener;
	}

	public void render(Canvas g, int x, int y, int flip, boolean loop, Paint p) {
		gt.DrawFrame(g, gt.getAnimationFrame(animId, index), x, y, flip, p);
		updateFrame(loop);
	}

	public void renderOnPause(Canvas g, int x, int y, int flip, boolean loop, Paint p) {
		render(g, x, y, flip, loop, p);
	}

	public void updateFrame(boolean loop) {
		if (over) {
			if (listener != null) {
				listener.animationOver(this);
			}
			return;
		}
		if (index + 1 < getNumberOfFrames()) {
			index++;
		} else if (loop) {
			index = 0;
		} else {
			over = true;
			if (listener != null) {
				listener.animationOver(this);
			}
			return;
		}
		if (listener != null) {
			listener.frameChanged(this);
		}
	}

	public void reset() {
		index = 0;
		over = false;
	}

	public boolean isAnimationOver() {
		return over;
	}

	public int getCurrentFrameIndex() {
		return index;
	}

	public int getAnimationCurrentFrame() {
		return index;
	}

	public int getNumberOfFrames() {
		return gt.getAnimationLength(animId);
	}

	public int getCurrentFrameHeight() {
		return gt.getFrameHeight(gt.getAnimationFrame(animId, index));
	}
}

package com.garlevel.util;

/**
 * A thrown arc from (x1, y1) to (x2, y2) that rises arcHeight over the higher end and, past
 * the end, goes on falling until it is landDepth below it.
 */
public class ParabolicPath {

	private int x1, y1, x2, y2, arcHeight, landDepth;
	private float t, length;

	public void ballInit(int x1, int y1, int x2, int y2, int arcHeight, int landDepth) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.arcHeight = arcHeight + (Math.abs(y2 - y1) >> 1);
		this.landDepth = landDepth;
		t = 0;
		length = Math.max(1, (float) Math.sqrt((double) (x2 - x1) * (x2 - x1) + (double) (y2 - y1) * (y2 - y1)));
	}

	public void update(int step) {
		t += step / length;
	}

	public int getX() {
		return x1 + Math.round((x2 - x1) * t);
	}

	public int getY() {
		return y1 + Math.round((y2 - y1) * t - 4 * arcHeight * t * (1 - t));
	}

	public boolean hasFall() {
		return t >= 1 && getY() >= y2 + landDepth;
	}
}

package com.garlevel.util;

/**
 * Moves a point along the line from (x1, y1) towards (x2, y2), a step at a time, and goes on
 * past the end.
 */
public class LineWalker {

	private int x1, y1, x2, y2;
	private float distance, length;

	public void init(int x1, int y1, int x2, int y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		distance = 0;
		length = (float) Math.sqrt((double) (x2 - x1) * (x2 - x1) + (double) (y2 - y1) * (y2 - y1));
	}

	public void update(int step) {
		distance += step;
	}

	public void startAfterDistance(int d) {
		distance = d;
	}

	public boolean isOver() {
		return distance >= length;
	}

	public int getX() {
		return length == 0 ? x1 : x1 + Math.round((x2 - x1) * distance / length);
	}

	public int getY() {
		return length == 0 ? y1 : y1 + Math.round((y2 - y1) * distance / length);
	}

	public int getInitialX() {
		return x1;
	}

	public int getInitialY() {
		return y1;
	}
}

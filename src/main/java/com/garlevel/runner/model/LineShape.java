package com.garlevel.runner.model;

/** A line, its ends relative to where it is placed. */
public class LineShape extends Shape {

	private final int x1, y1, x2, y2;

	public LineShape(int x1, int y1, int x2, int y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		width = Math.max(1, Math.abs(x2 - x1));
		height = Math.max(1, Math.abs(y2 - y1));
	}

	public int getX1() {
		return x1;
	}

	public int getY1() {
		return y1;
	}

	public int getX2() {
		return x2;
	}

	public int getY2() {
		return y2;
	}
}

package com.garlevel.effectengine;

/** A rectangle of an effect that is never drawn: a reach or a hit box. */
public class ERect {

	final int id, x, y, width, height;

	ERect(int id, int x, int y, int width, int height) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}

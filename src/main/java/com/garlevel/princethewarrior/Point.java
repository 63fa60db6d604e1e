/*
 * A pair of integer coordinates that can be changed, both 0 until set.
 */
package com.garlevel.princethewarrior;

public class Point {

	private int x, y;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
}

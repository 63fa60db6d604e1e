package com.garlevel.runner.util;

public class Util {

	// The point is inside the rectangle, its top and left edges included
	public static boolean isInRect(int rx, int ry, int rw, int rh, int px, int py) {
		return px >= rx && px < rx + rw && py >= ry && py < ry + rh;
	}
}

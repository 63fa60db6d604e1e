package com.garlevel.util;

/**
 * A jump: up by a height from its start along its angle, then down again and on past the
 * start, the top reached once its time, which each update moves on by the update speed, is
 * APEX_TIME. Also the fixed point (16384 = 1.0) sine and cosine of whole degrees.
 */
public class ProjectileMotion {

	private static final int APEX_TIME = 800;

	private int x, y, height, angle;
	private int time, speed = 1;

	public static int cos(int deg) {
		return Util.cos_tabel[((deg % 360) + 360) % 360];
	}

	public static int sin(int deg) {
		return Util.sin_tabel[((deg % 360) + 360) % 360];
	}

	public void initFromHeight(int x, int y, int height, int angleDeg) {
		this.x = x;
		this.y = y;
		this.height = height;
		this.angle = angleDeg;
		time = 0;
	}

	public void setUpdateSpeed(int speed) {
		this.speed = speed;
	}

	public void update() {
		time += speed;
	}

	private int getRise() {
		float t = (time - APEX_TIME) / (float) APEX_TIME;
		return Math.round(height * (1 - t * t));
	}

	public int getX() {
		return x + ((getRise() * cos(angle)) >> 14);
	}

	public int getY() {
		return y - ((getRise() * sin(angle)) >> 14);
	}

	public int getInitialY() {
		return y;
	}

	public boolean isOnHalf() {
		return time >= APEX_TIME;
	}
}

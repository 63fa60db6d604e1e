package com.garlevel.util;

/**
 * A jump: up by a height from its start, then down again and on past the start. Also the fixed
 * point (16384 = 1.0) sine and cosine of whole degrees.
 */
public class ProjectileMotion {

	private int x, y, height, angle;
	private int distance, speed = 1;

	public static int cos(int deg) {
		return Util.cos_tabel[((deg % 360) + 360) % 360];
	}

	public static int sin(int deg) {
		return Util.sin_tabel[((deg % 360) + 360) % 360];
	}

	public void initFromHeight(int x, int y, int height, int angleDeg) {
		this.x = x;
		this.y = y;
		this.height = Math.max(1, height);
		this.angle = angleDeg;
		distance = 0;
	}

	public void setUpdateSpeed(int speed) {
		this.speed = speed;
	}

	public void update() {
		distance += speed;
	}

	// Rises along the angle for the first height of the distance, then falls back
	private int getRise() {
		float d = (distance - height) / (float) height;
		return Math.round(height * (1 - d * d));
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
		return distance >= height;
	}
}

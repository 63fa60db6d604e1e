/*
 * A placement in a level: a shape, its position, the optional id and user data from the level
 * file, and a flag RunnerManager sets on the first hero contact.
 */
package com.garlevel.runner.model;

/** A shape placed in a level. */
public class AddedShape {

	private Shape shape;
	private int id, x, y, additionalX, additionalY;
	/**
	 * Stays empty when the level line has no data= option.
	 */
	private String userData = "";
	private boolean collisionOccured;

	public Shape getShape() {
		return shape;
	}

	public void setShape(Shape shape) {
		this.shape = shape;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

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

	public String getUserData() {
		return userData;
	}

	public void setUserData(String userData) {
		this.userData = userData;
	}

	public boolean isCollisionOccured() {
		return collisionOccured;
	}

	public void setCollisionOccured(boolean collisionOccured) {
		this.collisionOccured = collisionOccured;
	}

	public int getAdditionalX() {
		return additionalX;
	}

	public int getAdditionalY() {
		return additionalY;
	}
}

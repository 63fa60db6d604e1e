package com.garlevel.runner.model;

/** What a placed shape is: its id and size. */
public class Shape {

	private int id;
	protected int width, height;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}

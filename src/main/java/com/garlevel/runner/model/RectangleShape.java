/*
 * A box whose size setDiamentions sets; RunnerManager passes scaled pixels.
 */
package com.garlevel.runner.model;

public class RectangleShape extends Shape {

	public void setDiamentions(int width, int height) {
		this.width = width;
		this.height = height;
	}
}

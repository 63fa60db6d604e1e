package com.garlevel.runner.model;

import java.util.Vector;

/** Shapes placed together, each relative to the group's place. */
public class ShapeGroup extends Shape {

	private final Vector<AddedShape> shapeGroup = new Vector<AddedShape>();

	public Vector<AddedShape> getShapeGroup() {
		return shapeGroup;
	}
}

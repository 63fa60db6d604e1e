package com.garlevel.runner.model;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A shape with its own look and rules, ticked each frame through checkCollision. */
public abstract class CustomShape extends Shape {

	public abstract void reset();

	public abstract void paint(Canvas g, int x, int y, Paint p);

	public abstract void update(AddedShape addedShape);

	public abstract AddedShape checkCollision(int heroX, int heroY, int heroW, int heroH, AddedShape addedShape);

	@Override
	public abstract int getWidth();

	@Override
	public abstract int getHeight();
}

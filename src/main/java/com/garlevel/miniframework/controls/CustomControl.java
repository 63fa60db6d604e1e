package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;

/**
 * A control that the code draws, in its own coordinates, at its preferred size. A layout names
 * it by id, and the loader takes the control registered under that id.
 */
public abstract class CustomControl extends Control {

	public CustomControl(int id) {
		super(id);
	}

	@Override
	public abstract void init();

	@Override
	public abstract int getClassCode();

	@Override
	public abstract int getPreferredWidth();

	@Override
	public abstract int getPreferredHeight();

	@Override
	public abstract void paint(Canvas g, Paint p);
}

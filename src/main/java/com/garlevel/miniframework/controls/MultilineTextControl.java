package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;

/** Text wrapped to the width of its box. */
public class MultilineTextControl extends TextControl {

	public MultilineTextControl(int id, GFont font) {
		super(id, font);
	}

	@Override
	protected void paintText(Canvas g, Paint p) {
		font.drawPage(g, text, 0, 0, width, height, 0, p);
	}
}

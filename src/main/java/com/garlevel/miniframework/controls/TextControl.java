/*
 * Draws the background, then the text in the font's palette, which is chosen by whether the
 * control or a parent is pressed. paintText places a single line centred, and a subclass overrides
 * it to draw differently.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Control;

/** A line of text centred in its box, in the palette of the font, or its selection palette. */
public class TextControl extends Control {

	protected GFont font;
	/**
	 * Starts empty rather than null, so measuring and drawing work before setText.
	 */
	protected String text = "";
	protected int pallate, selectionPallate;

	public TextControl(int id, GFont font) {
		super(id);
		this.font = font;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setPallate(int pallate) {
		this.pallate = pallate;
	}

	public void setSelectionPallate(int selectionPallate) {
		this.selectionPallate = selectionPallate;
	}

	@Override
	public void paint(Canvas g, Paint p) {
		super.paint(g, p);
		// A layout can give an empty font slot; then only the background is drawn.
		if (font == null) {
			return;
		}
		// The palette is set on the shared font object just before drawing, so it must be set
		// again at every paint.
		font.setColor(isSelected() ? selectionPallate : pallate);
		paintText(g, p);
	}

	protected void paintText(Canvas g, Paint p) {
		// Centred by halving the spare room: in a width of 200, a string 80 wide starts at (200 −
		// 80) >> 1 = 60.
		font.drawString(g, text, (width - font.getStringWidth(text)) >> 1, (height - font.getStringHeight(text)) >> 1, 0, p);
	}
}

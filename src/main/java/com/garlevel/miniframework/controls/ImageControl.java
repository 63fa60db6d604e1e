/*
 * Draws the background, then the icon centred over it. While the control or any container above it
 * is pressed, the pressed icon is used if one is set.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Control;

/** An icon centred on its background, with another icon while pressed if it has one. */
public class ImageControl extends Control {

	protected Bitmap icon, iconPressed;

	public ImageControl(int id, Bitmap icon, Bitmap iconPressed) {
		super(id);
		this.icon = icon;
		this.iconPressed = iconPressed;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	@Override
	public int getPreferredWidth() {
		// The larger of the background and icon sizes; it is -1 when neither exists, and layout
		// turns that into 0.
		return Math.max(super.getPreferredWidth(), icon != null ? icon.getWidth() : -1);
	}

	@Override
	public int getPreferredHeight() {
		return Math.max(super.getPreferredHeight(), icon != null ? icon.getHeight() : -1);
	}

	@Override
	public void paint(Canvas g, Paint p) {
		super.paint(g, p);
		// isSelected checks the parents too, so pressing a container that takes taps also switches
		// this icon.
		Bitmap img = isSelected() && iconPressed != null ? iconPressed : icon;
		if (img != null) {
			g.drawBitmap(img, (width - img.getWidth()) >> 1, (height - img.getHeight()) >> 1, p);
		}
	}
}

package com.garlevel.miniframework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A control of a layout. Its place is kept in master units, and laid out to screen pixels by
 * its root; a tap on it fires its event id, -1 for none.
 */
public abstract class Control {

	protected int id;
	int masterX, masterY, masterW, masterH;
	boolean centreX, centreY;
	int eventId = -1;
	ScrollableContainer parent;

	// Laid out: top left corner on the screen and size, in screen pixels
	protected int x, y, width, height;
	protected boolean visible = true;
	boolean pressed;
	Bitmap background, backgroundPressed;
	private float zoom = 1;
	private boolean zoomOnSelection;
	private Paint paintTintZoomSelectionOnBG;

	public Control(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
	}

	public void setZoomOnSelection(boolean zoomOnSelection) {
		this.zoomOnSelection = zoomOnSelection;
	}

	public void setPaintTintZoomSelectionOnBG(Paint paint) {
		paintTintZoomSelectionOnBG = paint;
	}

	public void init() {
	}

	public int getClassCode() {
		return 0;
	}

	// The size a control takes when its layout gives none; -1 for none
	public int getPreferredWidth() {
		return background != null ? background.getWidth() : -1;
	}

	public int getPreferredHeight() {
		return background != null ? background.getHeight() : -1;
	}

	// Pressed, itself or through the container that takes its taps
	protected boolean isSelected() {
		for (Control c = this; c != null; c = c.parent) {
			if (c.pressed) {
				return true;
			}
		}
		return false;
	}

	/** Draws the control with its top left corner at (0, 0). */
	public void paint(Canvas g, Paint p) {
		Bitmap bg = pressed && backgroundPressed != null ? backgroundPressed : background;
		if (bg != null) {
			Paint bgPaint = pressed && paintTintZoomSelectionOnBG != null ? paintTintZoomSelectionOnBG : p;
			g.drawBitmap(bg, (width - bg.getWidth()) >> 1, (height - bg.getHeight()) >> 1, bgPaint);
		}
	}

	void paintAt(Canvas g, Paint p) {
		if (!visible) {
			return;
		}
		g.save();
		g.translate(x, y);
		if (zoomOnSelection && pressed) {
			g.scale(zoom, zoom, width >> 1, height >> 1);
		}
		paint(g, p);
		g.restore();
	}

	boolean contains(int px, int py) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}
}

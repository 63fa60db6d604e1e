package com.garlevel.ajay;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A debug overlay, switched off: it draws nothing and lets every touch through. */
public class ShowAllImages {

	private static ShowAllImages showAllImages;

	public static ShowAllImages getInstance() {
		if (showAllImages == null) {
			showAllImages = new ShowAllImages();
		}
		return showAllImages;
	}

	public void init() {
	}

	public void paint(Canvas g, Paint p) {
	}

	public void pointerPressed(int x, int y) {
	}

	public void pointerDragged(int x, int y) {
	}

	public void pointerReleased(int x, int y) {
	}
}

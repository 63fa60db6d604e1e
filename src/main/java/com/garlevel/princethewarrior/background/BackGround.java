/*
 * Holds the current background images in one shared instance. load keeps the given array and loads
 * each entry that is not null. paint draws every loaded image at the top left corner in array
 * order, so later images cover earlier ones.
 */
package com.garlevel.princethewarrior.background;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.util.ImageLoadInfo;

/** The level's background images, drawn behind the tile map over the whole screen. */
public class BackGround {

	private static BackGround backGround;
	private ImageLoadInfo[] images;

	public static BackGround getInstance() {
		if (backGround == null) {
			backGround = new BackGround();
		}
		return backGround;
	}

	/**
	 * The array is kept, not copied, so later changes to it show at the next paint.
	 */
	public void load(ImageLoadInfo[] images, Object unused) {
		this.images = images;
		for (int i = 0; i < images.length; i++) {
			if (images[i] != null) {
				images[i].loadImage();
			}
		}
	}

	public void unload() {
		images = null;
	}

	public void reset() {
	}

	public void update() {
	}

	public void paint(Canvas g, Paint p) {
		// Before load or after unload, nothing is drawn.
		if (images == null) {
			return;
		}
		for (int i = 0; i < images.length; i++) {
			// Entries whose image failed to load or is not yet loaded are skipped.
			if (images[i] != null && !images[i].isNull()) {
				g.drawBitmap(images[i].getImage(), 0, 0, p);
			}
		}
	}
}

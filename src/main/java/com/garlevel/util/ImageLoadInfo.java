package com.garlevel.util;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

/**
 * An image that is loaded when asked for and can be freed again. Types 3 and 4 are full screen
 * images (the splash and level backgrounds), stretched to the screen; others scale with it.
 */
public class ImageLoadInfo {

	private final String fileName;
	private final byte type;
	private Bitmap image;

	public ImageLoadInfo(String fileName, byte type) {
		this.fileName = fileName;
		this.type = type;
	}

	public void loadImage() {
		if (image != null) {
			return;
		}
		try {
			if (type == 3 || type == 4) {
				DisplayMetrics screen = GameActivity.getInstance().getResources().getDisplayMetrics();
				image = Resources.loadResizeImage(fileName, screen.widthPixels, screen.heightPixels);
			} else {
				image = Resources.loadResizeImage(fileName, -1, -1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Bitmap getImage() {
		return image;
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public boolean isNull() {
		return image == null;
	}

	public void clear() {
		image = null;
	}
}

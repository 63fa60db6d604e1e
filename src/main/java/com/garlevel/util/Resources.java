package com.garlevel.util;

import java.io.InputStream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * Images in assets/images, drawn for the 1280x800 master screen and scaled to the real one.
 */
public class Resources {

	private static final int MASTER_HEIGHT = 800;

	private static DisplayMetrics getScreen() {
		return GameActivity.getInstance().getResources().getDisplayMetrics();
	}

	// Screen pixels to a master pixel
	public static float getScale() {
		DisplayMetrics screen = getScreen();
		return Math.min(screen.widthPixels, screen.heightPixels) / (float) MASTER_HEIGHT;
	}

	// The directory name of the screen's size class, from the smaller side
	public static String getResDirectory() {
		DisplayMetrics screen = getScreen();
		int side = Math.min(screen.widthPixels, screen.heightPixels);
		if (side <= 320) {
			return "lres";
		} else if (side <= 480) {
			return "mres";
		} else if (side <= 720) {
			return "hres";
		} else if (side <= 1200) {
			return "xhres";
		}
		return "xlarges";
	}

	/**
	 * Loads an image at width w and height h, or scaled from the master screen to this one when
	 * both are -1.
	 */
	public static Bitmap loadResizeImage(String name, int w, int h) throws Exception {
		InputStream in = GameActivity.getInstance().getAssets().open("images/" + name);
		Bitmap img = BitmapFactory.decodeStream(in);
		in.close();
		if (img == null) {
			throw new Exception("cannot decode image " + name);
		}
		if (w == -1 && h == -1) {
			w = Math.max(1, Math.round(img.getWidth() * getScale()));
			h = Math.max(1, Math.round(img.getHeight() * getScale()));
		}
		if (w == img.getWidth() && h == img.getHeight()) {
			return img;
		}
		return Bitmap.createScaledBitmap(img, w, h, true);
	}
}

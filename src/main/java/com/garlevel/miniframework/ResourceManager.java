/*
 * Keeps one process-wide store of shared images, fonts, corner boxes and sprite sheets, each kind
 * in its own table keyed by slot number. The same number can therefore name different resources in
 * different tables. Loaders put resources in slots before a layout or effect is read, and readers
 * look them up by number. Setting a slot again replaces its entry.
 */
package com.garlevel.miniframework;

import java.util.Hashtable;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;

/** Numbered slots of images, fonts, boxes and sheets that layouts and effects take when loaded. */
public class ResourceManager {

	/**
	 * Created on the first getInstance call and then shared by every caller until the process
	 * ends; clear empties it but keeps the instance.
	 */
	private static ResourceManager resourceManager;

	private final Hashtable<Integer, Bitmap> images = new Hashtable<Integer, Bitmap>();
	private final Hashtable<Integer, GFont> fonts = new Hashtable<Integer, GFont>();
	private final Hashtable<Integer, CornersPNGBox> boxes = new Hashtable<Integer, CornersPNGBox>();
	private final Hashtable<Integer, GTantra> sheets = new Hashtable<Integer, GTantra>();

	public static ResourceManager getInstance() {
		if (resourceManager == null) {
			resourceManager = new ResourceManager();
		}
		return resourceManager;
	}

	/**
	 * A Hashtable throws on null values, so passing null empties the slot instead; a later get on
	 * it returns null.
	 */
	private static <T> void set(Hashtable<Integer, T> slots, int slot, T value) {
		if (value == null) {
			slots.remove(slot);
		} else {
			slots.put(slot, value);
		}
	}

	public void setImageResource(int slot, Bitmap img) {
		set(images, slot, img);
	}

	/**
	 * Returns null when nothing is stored in the slot, and the loader then leaves that image out.
	 */
	public Bitmap getImageResource(int slot) {
		return images.get(slot);
	}

	public void setFontResource(int slot, GFont font) {
		set(fonts, slot, font);
	}

	public GFont getFontResource(int slot) {
		return fonts.get(slot);
	}

	public void setPNGBoxResource(int slot, CornersPNGBox box) {
		set(boxes, slot, box);
	}

	public CornersPNGBox getPNGBoxResource(int slot) {
		return boxes.get(slot);
	}

	public void setGTantraResource(int slot, GTantra gt) {
		set(sheets, slot, gt);
	}

	public GTantra getGTantraResource(int slot) {
		return sheets.get(slot);
	}

	/**
	 * Empties all four tables at once, so every slot must be filled again before the next layout
	 * or effect is loaded.
	 */
	public void clear() {
		images.clear();
		fonts.clear();
		boxes.clear();
		sheets.clear();
	}
}

/*
 * Builds a control tree from a layout file and lays it out on the screen. loadContainer reads the
 * file line by line, splits off the text, parses the key words and makes a control of the given
 * kind. It then sets the fields all kinds share and adds the control to its parent, which it looks
 * up by id among earlier lines. Layout turns master units into screen pixels by the ratio of
 * screen size to master size, recursing with each container's position and scroll. prepareDisplay
 * resets the pressed and scroll state before laying out again.
 */
package com.garlevel.miniframework;

import java.util.Hashtable;
import java.util.Vector;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;

/**
 * Builds screens from layout files: plain text, a control a line, in the master size's units.
 * <pre>
 * kind id parent x y w h [key=value ...] [text=the rest of the line]
 * </pre>
 * kind is container, image, toggle, text, multiline or custom; the first line is the root
 * (parent -1). x or y "c" centres in the parent; w or h "-" takes the control's own size. Keys
 * name ResourceManager slots: box (a CornersPNGBox), bg and bgs (background, and pressed), img
 * and imgs (icon, and pressed), on and off (a toggle's icons), font; and pal, spal (palettes),
 * event (the id a tap fires), hidden=1, addw and addh (room to scroll). A custom control is the
 * one registered under its id.
 */
public class Util {

	/**
	 * Keyed by control id; registering another control with the same id replaces the first. Each
	 * load reuses the same instance, so its state carries from one screen to the next.
	 */
	private static final Hashtable<Integer, CustomControl> customControls = new Hashtable<Integer, CustomControl>();

	public static void registerCustomControl(CustomControl control) {
		customControls.put(control.getId(), control);
	}

	/**
	 * Each line needs at least seven words, and each key word needs an '=' and an integer value,
	 * or parsing throws. A parent id must name a container from an earlier line, or the cast or
	 * the lookup fails. Returns null if no line has a negative parent.
	 */
	public static ScrollableContainer loadContainer(byte[] data, int masterW, int masterH, int screenW, int screenH,
			boolean isTouch) throws Exception {
		ResourceManager res = ResourceManager.getInstance();
		Hashtable<Integer, Control> controls = new Hashtable<Integer, Control>();
		ScrollableContainer root = null;
		Vector<String> lines = GTantra.readLines(data);
		for (int l = 0; l < lines.size(); l++) {
			String line = lines.get(l);
			String text = "";
			// Everything after the first " text=" is the text, spaces and '=' included. For
			// example, "text 5 1 c 10 - - font=2 text=Hi there" yields "Hi there", and the rest of
			// the line is parsed as words.
			int textAt = line.indexOf(" text=");
			if (textAt >= 0) {
				text = line.substring(textAt + 6);
				line = line.substring(0, textAt);
			}
			String[] w = line.split("\\s+");
			Hashtable<String, Integer> keys = new Hashtable<String, Integer>();
			// Words 0 to 6 are kind, id, parent, x, y, w and h; any word after them is a key.
			for (int i = 7; i < w.length; i++) {
				int eq = w[i].indexOf('=');
				keys.put(w[i].substring(0, eq), Integer.parseInt(w[i].substring(eq + 1)));
			}
			int id = Integer.parseInt(w[1]);
			Control control;
			if (w[0].equals("container")) {
				ScrollableContainer container = new ScrollableContainer(id);
				if (keys.containsKey("box")) {
					container.box = res.getPNGBoxResource(keys.get("box"));
				}
				if (keys.containsKey("addw")) {
					container.setAdditionalWidth(keys.get("addw"));
				}
				if (keys.containsKey("addh")) {
					container.setAdditionalHeight(keys.get("addh"));
				}
				control = container;
			} else if (w[0].equals("image")) {
				control = new ImageControl(id, slot(keys, "img"), slot(keys, "imgs"));
			} else if (w[0].equals("toggle")) {
				control = new ToggleIconControl(id, slot(keys, "on"), slot(keys, "off"));
			} else if (w[0].equals("text") || w[0].equals("multiline")) {
				// With no font key, slot 0 is used; an empty slot gives a null font, and the
				// control then draws only its background.
				TextControl textControl = w[0].equals("text") ? new TextControl(id, res.getFontResource(get(keys, "font", 0)))
						: new MultilineTextControl(id, res.getFontResource(get(keys, "font", 0)));
				textControl.setText(text);
				textControl.setPallate(get(keys, "pal", 0));
				// The selection palette falls back to pal, so a control with no spal does not
				// change colour when pressed.
				textControl.setSelectionPallate(get(keys, "spal", get(keys, "pal", 0)));
				control = textControl;
			} else if (w[0].equals("custom")) {
				// A custom control is not created here: the registered instance is reused and init
				// runs on each load.
				control = customControls.get(id);
				if (control == null) {
					throw new Exception("no custom control " + id);
				}
				control.init();
			} else {
				throw new Exception("unknown control " + w[0]);
			}
			// Common keys are applied after the kind-specific ones, and a missing bg or bgs key
			// clears any background the control had.
			control.background = slot(keys, "bg");
			control.backgroundPressed = slot(keys, "bgs");
			control.eventId = get(keys, "event", -1);
			control.visible = get(keys, "hidden", 0) == 0;
			control.centreX = w[3].equals("c");
			control.centreY = w[4].equals("c");
			// A centred axis ignores the written number, because layout places the control from
			// the parent's size.
			control.masterX = control.centreX ? 0 : Integer.parseInt(w[3]);
			control.masterY = control.centreY ? 0 : Integer.parseInt(w[4]);
			// "-" is stored as -1, which layout reads as the control's preferred size.
			control.masterW = w[5].equals("-") ? -1 : Integer.parseInt(w[5]);
			control.masterH = w[6].equals("-") ? -1 : Integer.parseInt(w[6]);
			int parent = Integer.parseInt(w[2]);
			// The root is the line with a negative parent; a later such line replaces it. Only the
			// root records the master and screen sizes that layout scales by.
			if (parent < 0) {
				root = (ScrollableContainer) control;
				root.masterWidth = masterW;
				root.masterHeight = masterH;
				root.screenWidth = screenW;
				root.screenHeight = screenH;
			} else {
				ScrollableContainer container = (ScrollableContainer) controls.get(parent);
				control.parent = container;
				container.children.add(control);
			}
			// Stored after the control is attached; a repeated id overwrites the entry, so later
			// lines attach to the newer control.
			controls.put(id, control);
		}
		reallignContainer(root);
		return root;
	}

	private static int get(Hashtable<String, Integer> keys, String key, int value) {
		return keys.containsKey(key) ? keys.get(key) : value;
	}

	private static android.graphics.Bitmap slot(Hashtable<String, Integer> keys, String key) {
		// Null when the key is absent or its slot holds no image.
		return keys.containsKey(key) ? ResourceManager.getInstance().getImageResource(keys.get(key)) : null;
	}

	public static Control findControl(ScrollableContainer root, int id) {
		// Depth first in child order, returning the first match; a container's own id is checked
		// by the recursive call.
		if (root.getId() == id) {
			return root;
		}
		for (int i = 0; i < root.children.size(); i++) {
			Control c = root.children.get(i);
			Control found = c instanceof ScrollableContainer ? findControl((ScrollableContainer) c, id)
					: (c.getId() == id ? c : null);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public static void reallignContainer(ScrollableContainer root) {
		// Only a root has a master width, so a call on a null or nested container does nothing.
		if (root == null || root.masterWidth == 0) {
			return;
		}
		// Scale factors are screen over master. For example, a 480×320 master on a 960×640 screen
		// gives sx = sy = 2.
		layout(root, 0, 0, root.screenWidth, root.screenHeight, 0, 0, root.screenWidth / (float) root.masterWidth,
				root.screenHeight / (float) root.masterHeight);
	}

	private static void layout(Control c, int px, int py, int pw, int ph, int scrollX, int scrollY, float sx, float sy) {
		// With sx 2, a masterW of 100 becomes 200. A masterW of -1 takes the preferred width, and
		// a preferred width of -1 becomes 0.
		c.width = c.masterW >= 0 ? Math.round(c.masterW * sx) : Math.max(0, c.getPreferredWidth());
		c.height = c.masterH >= 0 ? Math.round(c.masterH * sy) : Math.max(0, c.getPreferredHeight());
		// Centring uses the parent's screen box and ignores scroll. Otherwise the position is
		// parent x plus scaled offset minus parent scroll; for example, 50 + 10×2 − 15 = 55.
		c.x = c.centreX ? px + ((pw - c.width) >> 1) : px + Math.round(c.masterX * sx) - scrollX;
		c.y = c.centreY ? py + ((ph - c.height) >> 1) : py + Math.round(c.masterY * sy) - scrollY;
		if (c instanceof ScrollableContainer) {
			ScrollableContainer container = (ScrollableContainer) c;
			for (int i = 0; i < container.children.size(); i++) {
				// Children get this container's absolute position and its own scroll, so the
				// scrolls of nested containers add up along the chain.
				layout(container.children.get(i), c.x, c.y, c.width, c.height, container.scrollX, container.scrollY, sx, sy);
			}
		}
	}

	public static void prepareDisplay(ScrollableContainer root) {
		if (root == null) {
			return;
		}
		// State is cleared before layout, so the positions use the reset scroll of 0.
		root.clearState();
		reallignContainer(root);
	}
}

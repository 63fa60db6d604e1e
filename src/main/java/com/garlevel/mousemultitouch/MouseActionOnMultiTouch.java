/*
 * Lets only one pointer hold a button at a time, identifying each button by its x and y joined
 * into a string key. A press records the pointer unless another pointer holds that key. A release
 * frees the key only for its holder.
 */
package com.garlevel.mousemultitouch;

import java.util.Hashtable;

/** Lets each button be held by one pointer at a time. */
public class MouseActionOnMultiTouch {

	private static final Hashtable<String, Integer> heldButtons = new Hashtable<String, Integer>();

	public static boolean multiPointerPressed(int x, int y, int ptrId, int actionType) {
		String button = x + "," + y;
		Integer holder = heldButtons.get(button);
		// Unboxed comparison: the same pointer pressing again keeps the button and returns true.
		if (holder != null && holder != ptrId) {
			return false;
		}
		heldButtons.put(button, ptrId);
		return true;
	}

	public static boolean multiPointerReleased(int x, int y, int ptrId) {
		String button = x + "," + y;
		Integer holder = heldButtons.get(button);
		// A release by a pointer that never held the button is refused and leaves the table
		// unchanged.
		if (holder == null || holder != ptrId) {
			return false;
		}
		heldButtons.remove(button);
		return true;
	}

	public static void reset() {
		heldButtons.clear();
	}
}

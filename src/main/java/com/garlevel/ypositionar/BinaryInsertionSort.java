/*
 * Holds one shared, initially empty Vector and hands it out; nothing here fills or sorts it.
 */
package com.garlevel.ypositionar;

import java.util.Vector;

public class BinaryInsertionSort {

	private static final Vector<Object> vSortedEmoticons = new Vector<Object>();

	public static Vector<Object> getvSortedEmoticons() {
		return vSortedEmoticons;
	}
}

/*
 * Logs the heap in use and the heap limit, in KB, through one shared instance.
 */
package com.garlevel.util;

import android.util.Log;

public class HeapManager {

	private static HeapManager heapManager;

	public static HeapManager getInstance() {
		if (heapManager == null) {
			heapManager = new HeapManager();
		}
		return heapManager;
	}

	public void printInfo(String tag) {
		Runtime runtime = Runtime.getRuntime();
		// Shifting by 10 divides by 1024: 2097152 bytes logs as 2048 KB.
		Log.d("HeapManager", tag + " used " + ((runtime.totalMemory() - runtime.freeMemory()) >> 10) + " KB of "
				+ (runtime.maxMemory() >> 10) + " KB");
	}
}

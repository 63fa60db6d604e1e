// Stand-in for the analytics service: every event it is given is written to the log.
package com.garlevel.adssdk;

import android.util.Log;

public class Analytics {

	private static final Analytics analytics = new Analytics();

	public static Analytics getInstance() {
		return analytics;
	}

	public void logScreenSize(int width, int height) {
		logEvent("screen " + width + "x" + height);
	}

	public static void logEvent(String event) {
		Log.d("Analytics", event);
	}

	public static void logEventWithData(String event, String[] keys, String[] values) {
		StringBuilder data = new StringBuilder(event);
		for (int i = 0; i < keys.length && i < values.length; i++) {
			data.append(' ').append(keys[i]).append('=').append(values[i]);
		}
		logEvent(data.toString());
	}
}

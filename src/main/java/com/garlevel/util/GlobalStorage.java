/*
 * A single shared wrapper over one private SharedPreferences file. init must run before getValue
 * or addValue, since preferences is null until then. A key that was never stored reads as null.
 */
package com.garlevel.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed values kept across restarts: each comes back as the Boolean, Integer, Long or String
 * it was stored as.
 */
public class GlobalStorage {

	private static GlobalStorage globalStorage;
	private SharedPreferences preferences;

	public static GlobalStorage getInstance() {
		if (globalStorage == null) {
			globalStorage = new GlobalStorage();
		}
		return globalStorage;
	}

	public void init(Context context, boolean debug) {
		preferences = context.getApplicationContext().getSharedPreferences("GlobalStorage", Context.MODE_PRIVATE);
	}

	public Object getValue(String key) {
		// Reads the whole stored map and looks the key up in it.
		return preferences.getAll().get(key);
	}

	public void addValue(String key, Object value) {
		SharedPreferences.Editor editor = preferences.edit();
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else {
			// Any other type is kept as its string form, so a Float 1.5 comes back as the String
			// "1.5".
			editor.putString(key, String.valueOf(value));
		}
		// commit writes synchronously before returning.
		editor.commit();
	}
}

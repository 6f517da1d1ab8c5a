/*
 * Reads and writes strings in one private preferences file named xykjsdk.
 */
package com.example.xykjsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
	private static final String NAME = "xykjsdk";

	private static SharedPreferences get(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key) {
		// A missing key reads as an empty string.
		return get(context).getString(key, "");
	}

	/**
	 * apply saves in the background, so the value can be read back at once but may not yet be on
	 * disk.
	 */
	public static void putString(Context context, String key, String value) {
		get(context).edit().putString(key, value).apply();
	}
}

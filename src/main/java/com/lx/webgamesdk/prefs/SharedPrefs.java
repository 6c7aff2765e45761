/*
 * Static helpers that read and write one string at a time in a private SharedPreferences file
 * named by prefsName. In both signatures the key comes before the file name.
 */
package com.lx.webgamesdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用来保存游戏数据的类
 *
 */
public final class SharedPrefs {

	public static String getValue(Context context, String name, String prefsName) {
		String value = null;
		try {
			SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			// A missing key yields "", while an exception yields null, so callers must handle
			// both.
			value = prefs.getString(name, "");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return value;
	}
	
	public static void putValue(Context context, String name, String value, String prefsName) {
		try {
			SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(name, value);
			// commit() writes synchronously, and its boolean result is ignored.
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Finds the raw resource named manifest in the host package by name, parses it as Java properties
 * and returns its pid entry. A missing key also yields null, and the stream is closed in finally
 * even when loading throws.
 */
package com.lx.webgamesdk.util;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * 读取游戏在res/raw/manifest中的配置
 */
public final class ConfigLoader {

	/**
	 * raw/manifest中的pid，读不到时返回null
	 */
	public static String getPid(Context context) {
		try {
			int id = context.getResources().getIdentifier("manifest", "raw", context.getPackageName());
			InputStream in = context.getResources().openRawResource(id);
			try {
				Properties properties = new Properties();
				properties.load(in);
				return properties.getProperty("pid");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}

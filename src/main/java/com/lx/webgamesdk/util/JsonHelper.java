/*
 * Reads a JSON value as text, giving "" for a null object or key, a missing key or JSON null.
 */
package com.lx.webgamesdk.util;

import org.json.JSONObject;

/**
 * json取值工具
 */
public final class JsonHelper {

	/**
	 * 取出key对应的值的字符串形式（对象和数组是其json文本），没有该值时返回""
	 */
	public static String getString(JSONObject jo, String key) {
		if (jo == null || key == null || jo.isNull(key)) {
			return "";
		}
		return jo.opt(key).toString();
	}
}

/*
 * Collects device and network identifiers for the SDK as plain strings. Each telephony or
 * connectivity lookup is wrapped so that a missing permission, an absent service or a null reply
 * becomes an empty string. The two Build getters return the platform constants directly.
 */
package com.lx.webgamesdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备信息；缺少权限或服务时返回空串，不抛出异常
 */
public final class DeviceInfo {

	public static String getImei(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * imei，没有时用ANDROID_ID
	 */
	public static String getDeviceUniqueId(Context context) {
		String id = getImei(context);
		// An empty IMEI, whether absent or blocked, triggers the ANDROID_ID fallback. If that also
		// fails or returns null, the method still returns an empty string.
		if ("".equals(id)) {
			try {
				id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			} catch (Exception e) {
				id = null;
			}
		}
		return id == null ? "" : id;
	}

	/**
	 * 运营商代码(MCC+MNC)
	 */
	public static String getOperatorType(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String operator = tm.getSimOperator();
			return operator == null ? "" : operator;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 当前联网方式，如WIFI、MOBILE
	 */
	public static String getNetworkType(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when no network is connected, and that case maps
			// to an empty string.
			NetworkInfo info = cm.getActiveNetworkInfo();
			return info == null ? "" : info.getTypeName();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}
}

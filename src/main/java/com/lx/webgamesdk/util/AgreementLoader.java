/*
 * Reads the bundled asset lx_agreement.txt into a string as the service agreement text. Any read
 * error yields an empty string rather than null.
 */
package com.lx.webgamesdk.util;

import android.content.Context;
import android.content.res.AssetManager;

/**
 * 读取服务协议内容
 *
 */
public final class AgreementLoader {
	public static String loadAgreement(Context context) {
		String value = "";
		try {
			value = readAsset(
					"lx_agreement.txt", 
					context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return value;
	}
	
	private static String readAsset(String file, Context context) {
		String value = "";
		try {
			value = StreamUtil.bytesToString(StreamUtil.readStream(context.getResources().getAssets().open(file, AssetManager.ACCESS_RANDOM)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
}

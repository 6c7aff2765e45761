package com.lx.webgamesdk.util;

import android.content.Context;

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
			value = StreamUtil.bytesToString(StreamUtil.readStream(context.getResources().getAssets().open(file, Context.MODE_WORLD_READABLE)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
}

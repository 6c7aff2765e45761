/*
 * Stand-in for the Xqt pay transit SDK (com.xqt.now.paysdk.XqtPay), which cannot be had here.
 * Transit builds the pay info from the order fields and hands it to the listener; it pays nothing.
 */
package com.xqt.now.paysdk;

import android.app.Activity;

public class XqtPay {
	public static String mhtOrderNo;
	public static String payChannelType;
	public static String consumerId;
	public static String mhtOrderName;
	public static String mhtOrderDetail;
	public static String mhtOrderAmt;
	public static String notifyUrl;
	public static String superid;
	public static String sign;

	public interface XqtPayListener {
		void success(String payInfo);

		void error(String msg);
	}

	public static void Transit(Activity activity, XqtPayListener listener) {
		String[][] fields = { { "mhtOrderNo", mhtOrderNo }, { "payChannelType", payChannelType },
				{ "consumerId", consumerId }, { "mhtOrderName", mhtOrderName },
				{ "mhtOrderDetail", mhtOrderDetail }, { "mhtOrderAmt", mhtOrderAmt },
				{ "notifyUrl", notifyUrl }, { "superid", superid }, { "sign", sign } };
		StringBuilder payInfo = new StringBuilder();
		for (String[] field : fields) {
			if (field[1] == null || field[1].length() == 0) {
				listener.error("缺少订单参数: " + field[0]);
				return;
			}
			if (payInfo.length() > 0) {
				payInfo.append('&');
			}
			payInfo.append(field[0]).append('=').append(field[1]);
		}
		listener.success(payInfo.toString());
	}
}

/*
 * Parses the raw payment result once, in the constructor. Only resultStatus and result are
 * extracted, and a null input leaves both getters returning null.
 */
package com.lx.webgamesdk.alipay;

/**
 * 支付宝返回的支付结果：resultStatus={..};memo={..};result={..}
 */
public final class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (rawResult != null) {
			resultStatus = valueOf(rawResult, "resultStatus");
			result = valueOf(rawResult, "result");
		}
	}

	private static String valueOf(String raw, String key) {
		String prefix = key + "={";
		int start = raw.indexOf(prefix);
		if (start < 0) {
			return null;
		}
		start += prefix.length();
		// For "result={x}" with no "};" after it, the last brace ends the value, which gives "x".
		int end = raw.indexOf("};", start);
		if (end < 0) {
			end = raw.lastIndexOf('}');
		}
		return end < start ? null : raw.substring(start, end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResultInfo() {
		return result;
	}
}

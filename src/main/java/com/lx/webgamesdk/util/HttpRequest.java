/*
 * Sends a form-encoded POST over HttpURLConnection and returns the response body as UTF-8 text. A
 * non-2xx status or any exception gives null instead, and the cause is logged through LogUtil. The
 * connection is disconnected on every path.
 */
package com.lx.webgamesdk.util;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * http请求
 */
public final class HttpRequest {
	private static final String TAG = HttpRequest.class.getSimpleName();

	/**
	 * 以表单(UTF-8)的方式POST参数，返回响应内容；出错或响应码不是2xx时返回null
	 */
	public static String post(String url, Map params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			// Entries are joined as key=value pairs separated by '&'. Each key and value goes
			// through String.valueOf before encoding, so a null value is sent as the text "null".
			for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"));
				body.append('=');
				body.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
			// The body is encoded to bytes first, so the fixed streaming length below counts bytes
			// and not chars, which differ for non-ASCII values.
			byte[] data = body.toString().getBytes("UTF-8");

			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();

			int status = conn.getResponseCode();
			// A redirect or error status, such as 302 or 404, returns null without reading the
			// body.
			if (status < 200 || status >= 300) {
				LogUtil.warnWithTag(TAG, "status=" + status + " url=" + url);
				return null;
			}
			return StreamUtil.bytesToString(StreamUtil.readStream(conn.getInputStream()));
		} catch (Exception e) {
			LogUtil.logException(TAG, e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}

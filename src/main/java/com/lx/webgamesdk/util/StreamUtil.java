/*
 * Reads an input stream fully into a byte array in 4096-byte chunks, closes the stream even when a
 * read throws, and decodes bytes as UTF-8.
 */
package com.lx.webgamesdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 流工具
 */
public final class StreamUtil {

	/**
	 * 读出流的全部内容并关闭流
	 */
	public static byte[] readStream(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				// Only len bytes are copied, because the last chunk usually fills the buffer only
				// in part.
				out.write(buffer, 0, len);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	public static String bytesToString(byte[] bytes) throws IOException {
		return new String(bytes, "UTF-8");
	}
}

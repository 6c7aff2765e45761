/*
 * Turns a string's UTF-8 bytes into an MD5 digest of 32 lowercase hex characters, and wraps any
 * failure in an IllegalStateException.
 */
package com.lx.webgamesdk.util;

import java.security.MessageDigest;

/**
 * 摘要工具：MD5，32位小写16进制
 */
public final class Hasher {

	public static String hash(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff stops negative bytes from sign-extending, so every byte gives
				// exactly two hex digits.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}

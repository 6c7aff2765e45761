/*
 * Builds random strings of a given length, either from the ten digits or from 62 letters and
 * digits. Each character is picked on its own from one shared SecureRandom.
 */
package com.lx.webgamesdk.util;

import java.security.SecureRandom;

/**
 * 随机字符串
 */
public final class RandomStrings {
	private static final String DIGITS = "0123456789";
	private static final String ALPHANUMERIC = DIGITS + "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private static final SecureRandom random = new SecureRandom();

	public static String randomAlphanumeric(int length) {
		return random(ALPHANUMERIC, length);
	}

	public static String randomDigits(int length) {
		return random(DIGITS, length);
	}

	private static String random(String chars, int length) {
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			// nextInt(bound) gives an index from 0 to chars.length()-1. A length of 0 returns "",
			// and a negative length already fails when the StringBuilder is created.
			sb.append(chars.charAt(random.nextInt(chars.length())));
		}
		return sb.toString();
	}
}

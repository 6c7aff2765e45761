/*
 * Keeps the characters at indexes 0, 2, 4… (so "abcde" gives "ace") or reverses a string, both
 * through StringBuilder.
 */
package com.lx.webgamesdk.util;

/**
 * 字符串工具
 */
public final class StringUtil {

	/**
	 * 取出第1、3、5...位（奇数位）的字符
	 */
	public static String oddChars(String s) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i += 2) {
			sb.append(s.charAt(i));
		}
		return sb.toString();
	}

	/**
	 * 反转字符串
	 */
	public static String reverse(String s) {
		return new StringBuilder(s).reverse().toString();
	}
}

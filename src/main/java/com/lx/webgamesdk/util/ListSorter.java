/*
 * Sorts a copy of a list of maps in ascending order of the integer each map holds under one key.
 * The input list stays untouched.
 */
package com.lx.webgamesdk.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 列表排序
 */
public final class ListSorter {

	/**
	 * 按每个Map中key对应的数字从小到大排序，返回排好序的新列表
	 */
	public static List sortByKey(List list, final String key) {
		List sorted = new ArrayList(list);
		Collections.sort(sorted, new Comparator() {
			@Override
			public int compare(Object a, Object b) {
				// Values are compared as parsed integers, so "10" sorts after "9". A missing key
				// turns into "null" and throws NumberFormatException.
				return Integer.valueOf(String.valueOf(((Map) a).get(key)))
						.compareTo(Integer.valueOf(String.valueOf(((Map) b).get(key))));
			}
		});
		return sorted;
	}
}

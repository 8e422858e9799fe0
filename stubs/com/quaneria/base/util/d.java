// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.util;

import java.util.Date;

/**
 * Null-safe comparisons; null sorts first.
 */
public class d {

	public static int e(Date a, Date b) {
		return compare(a, b);
	}

	public static int a(String a, String b) {
		return compare(a, b);
	}

	private static <T extends Comparable<T>> int compare(T a, T b) {
		if (a == null || b == null) {
			return a == b ? 0 : (a == null ? -1 : 1);
		}
		return a.compareTo(b);
	}
}

// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.util;

/**
 * Stream helpers.
 */
public class IoUtils {

	/** Closes quietly; null is ignored. */
	public static void close(AutoCloseable c) {
		r.a(c);
	}
}

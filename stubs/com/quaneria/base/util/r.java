// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.util;

/**
 * Quiet close.
 */
public class r {

	public static void a(AutoCloseable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception e) {
				// closing quietly
			}
		}
	}
}

// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.common;

import java.nio.charset.StandardCharsets;

/**
 * Stable hashes.
 */
public class ac {

	/** 64-bit FNV-1a hash of the UTF-8 bytes; the same text always gives the same value. */
	public static long a(String text) {
		if (text == null) {
			return 0;
		}
		long hash = 0xcbf29ce484222325L;
		for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
			hash ^= (b & 0xff);
			hash *= 0x100000001b3L;
		}
		return hash;
	}
}

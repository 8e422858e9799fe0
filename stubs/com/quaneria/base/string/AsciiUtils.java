// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.string;

/**
 * ASCII folding.
 */
public class AsciiUtils {

	public static String toAscii(String s) {
		return ae.toAscii(s);
	}
}

// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.reflection;

import com.quaneria.base.string.ae;

/**
 * Name helpers.
 */
public class n {

	/** The identifier form of a name: letters folded to ASCII, other characters as '_'. */
	public static String a(String name) {
		if (name == null) {
			return null;
		}
		String ascii = ae.toAscii(name.trim());
		StringBuilder sb = new StringBuilder(ascii.length());
		for (int i = 0; i < ascii.length(); i++) {
			char c = ascii.charAt(i);
			sb.append(Character.isLetterOrDigit(c) || c == '_' ? c : '_');
		}
		if (sb.length() > 0 && Character.isDigit(sb.charAt(0))) {
			sb.insert(0, '_');
		}
		return sb.toString();
	}
}

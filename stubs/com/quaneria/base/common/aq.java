// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.common;

import java.util.Locale;

/**
 * The application's locale.
 */
public class aq {

	public static Locale e() {
		return Locale.getDefault();
	}
}

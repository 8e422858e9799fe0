// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.util;

import java.util.Date;

/**
 * Clock.
 */
public class j {

	public static Date b() {
		return new Date();
	}
}

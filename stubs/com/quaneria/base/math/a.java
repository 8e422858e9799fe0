// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.math;

import java.math.BigDecimal;

/**
 * BigDecimal helpers.
 */
public class a {

	public static double p(BigDecimal value) {
		return value != null ? value.doubleValue() : 0.0;
	}

	/** A form fit for compareTo: null counts as zero. */
	public static BigDecimal e(BigDecimal value) {
		return value != null ? value : BigDecimal.ZERO;
	}
}

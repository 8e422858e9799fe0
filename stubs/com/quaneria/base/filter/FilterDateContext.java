// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.filter;

import java.io.Serializable;

/**
 * How a date filter value is compared; TimeStamp 1 keeps the time of day.
 */
public class FilterDateContext implements Serializable {

	private static final long serialVersionUID = 1L;

	public int TimeStamp;
}

// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.util;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A list of longs.
 */
public class LongList implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long[] m_Values;

	public LongList(long... values) {
		m_Values = values != null ? values.clone() : new long[0];
	}

	/** The values as an array. */
	public long[] h() {
		return m_Values.clone();
	}

	@Override
	public String toString() {
		return Arrays.toString(m_Values);
	}
}

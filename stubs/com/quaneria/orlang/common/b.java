// Stand-in for the maker's script language library (outside code, not served by a registry), written from its callers.
package com.quaneria.orlang.common;

import java.util.Locale;

/**
 * Number helpers for scripts, for one locale.
 */
public class b implements INumberUtil {

	protected final Locale m_Locale;

	public b(Locale locale) {
		m_Locale = locale;
	}
}

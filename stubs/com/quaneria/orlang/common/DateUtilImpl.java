// Stand-in for the maker's script language library (outside code, not served by a registry), written from its callers.
package com.quaneria.orlang.common;

import java.util.Locale;

/**
 * Date helpers for scripts, for one locale.
 */
public class DateUtilImpl implements IDateUtil {

	protected final Locale m_Locale;

	public DateUtilImpl(Locale locale) {
		m_Locale = locale;
	}
}

// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Default text forms of values.
 */
public class ak {

	/** Dates as dd/MM/yyyy (with the time when it has one), decimals in plain form, null as "". */
	public static String formatDefault(Object obj) {
		if (obj == null) {
			return "";
		}
		if (obj instanceof Date) {
			Calendar cal = Calendar.getInstance();
			cal.setTime((Date) obj);
			boolean time = cal.get(Calendar.HOUR_OF_DAY) != 0 || cal.get(Calendar.MINUTE) != 0 || cal.get(Calendar.SECOND) != 0;
			return new SimpleDateFormat(time ? "dd/MM/yyyy HH:mm:ss" : "dd/MM/yyyy").format((Date) obj);
		}
		if (obj instanceof BigDecimal) {
			return ((BigDecimal) obj).toPlainString();
		}
		return obj.toString();
	}

	public static String formatNumber(Number number, String pattern) {
		return number != null ? new DecimalFormat(pattern).format(number) : "";
	}
}

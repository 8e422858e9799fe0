// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.string;

import java.text.Normalizer;

import org.apache.commons.text.StringEscapeUtils;

/**
 * String helpers.
 */
public class ae {

	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static String nonNull(String s) {
		return s != null ? s : "";
	}

	public static boolean areEqual(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/** A Java string literal, quotes included; null gives the word null. */
	public static String quoteJava(String s) {
		return s != null ? "\"" + StringEscapeUtils.escapeJava(s) + "\"" : "null";
	}

	/** At most max characters. */
	public static String truncate(String s, int max) {
		return s != null && s.length() > max ? s.substring(0, max) : s;
	}

	/** Turkish and accented letters folded to plain ASCII letters, e.g. "Çığ" gives "Cig". */
	public static String toAscii(String s) {
		if (s == null) {
			return null;
		}
		String folded = s.replace('\u0131', 'i').replace('\u0130', 'I');
		folded = Normalizer.normalize(folded, Normalizer.Form.NFD);
		return folded.replaceAll("\\p{M}+", "");
	}
}

package com.quaneria.reporting;

import com.quaneria.scripting.GtScriptHeader;
import com.quaneria.scripting.GtScriptResource;

import java.util.Locale;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

/**
 * Metin yardımcı sınıfı
 *
 */
@GtScriptResource(a = "com.quaneria.reporting.i18n.nlsheaders")
@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportStringUtil {

	private final Locale m_Locale;

	public ReportStringUtil(Locale locale) {
		// A null locale falls back to the JVM default locale.
		m_Locale = locale != null ? locale : Locale.getDefault();
	}

	/**
	 * Boşlukla ayrılan her kelimenin ilk harfi, yerel ayara göre büyük harfe çevrilir; "istanbul
	 * ili" tr için "İstanbul İli", "ankara'dan" ise "Ankara'dan" olur. Diğer harflere dokunulmaz.
	 */
	@GtScriptHeader(value = "text", descr = "Kelimelerin ilk harflerini büyük harfe çevirir")
	public String toCamelCase(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		boolean wordStart = true;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Only whitespace starts a new word. An apostrophe or hyphen does not, so "ankara'dan"
			// keeps "dan" and "a-b" becomes "A-b".
			if (Character.isWhitespace(c)) {
				sb.append(c);
				wordStart = true;
			} else if (wordStart && Character.isLetterOrDigit(c)) {
				// Upper-casing goes through String with the locale, so Turkish 'i' becomes 'İ'.
				// The result may be more than one char, e.g. 'ß' gives "SS".
				sb.append(String.valueOf(c).toUpperCase(m_Locale));
				wordStart = false;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}

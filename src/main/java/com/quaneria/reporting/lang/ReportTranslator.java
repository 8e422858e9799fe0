package com.quaneria.reporting.lang;

import com.quaneria.reporting.FieldFormatter;

import java.util.Collections;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * Yazdırma dili çevirmeni: bir dil kodu ve metin -> çeviri tablosu. Tabloda olmayan metin aynen
 * döner.
 */
public class ReportTranslator implements UnaryOperator {

	/**
	 * One translator shared by all threads. volatile makes a set visible to other threads at once,
	 * and the last set wins.
	 */
	private static volatile ReportTranslator s_Current;

	private final String m_Language;
	private final Map<String, String> m_Translations;

	public ReportTranslator(String language, Map<String, String> translations) {
		m_Language = language;
		// The given map is kept, not copied. A null table means no translations, so translate
		// returns its input.
		m_Translations = translations != null ? translations : Collections.<String, String>emptyMap();
	}

	/**
	 * Varsayılan çevirmen: "tr", çevirisiz.
	 */
	public static ReportTranslator createDefault() {
		return new ReportTranslator("tr", null);
	}

	/**
	 * Ortak (o an geçerli) çevirmeni günceller.
	 */
	public static void setCurrent(ReportTranslator translator) {
		s_Current = translator;
	}

	/**
	 * Ortak çevirmen; yoksa null.
	 */
	public static ReportTranslator getCurrent() {
		return s_Current;
	}

	/**
	 * Metnin çevirisi; yoksa metnin kendisi.
	 */
	public String translate(String text) {
		// The lookup is exact and case-sensitive, so "Total" and "Total " are different keys. Null
		// text gives null.
		String translated = text != null ? m_Translations.get(text) : null;
		return translated != null ? translated : text;
	}

	/**
	 * Dil kodu (tr, en, ar ...).
	 */
	public String getLanguage() {
		return m_Language;
	}

	/**
	 * Çeviri tutuyorsa true.
	 */
	public boolean hasTranslations() {
		return !m_Translations.isEmpty();
	}

	/**
	 * Package-private, so the resolver can reuse a parent's table; it returns the map itself.
	 */
	Map<String, String> getTranslations() {
		return m_Translations;
	}

	public FieldFormatter translate(FieldFormatter formatter) {
		return formatter.translated(this);
	}

	@Override
	public Object apply(Object text) {
		// Non-strings pass through unchanged, so any value can be mapped.
		return text instanceof String ? translate((String) text) : text;
	}
}

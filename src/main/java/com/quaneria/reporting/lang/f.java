package com.quaneria.reporting.lang;

import com.quaneria.reporting.FieldFormatter;

import java.util.Collections;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * Yazdırma dili çevirmeni: bir dil kodu ve metin -> çeviri tablosu. Tabloda olmayan metin aynen
 * döner.
 */
public class f implements UnaryOperator {

	private static volatile f s_Current;

	private final String m_Language;
	private final Map<String, String> m_Translations;

	public f(String language, Map<String, String> translations) {
		m_Language = language;
		m_Translations = translations != null ? translations : Collections.<String, String>emptyMap();
	}

	/**
	 * Varsayılan çevirmen: "tr", çevirisiz.
	 */
	public static f a() {
		return new f("tr", null);
	}

	/**
	 * Ortak (o an geçerli) çevirmeni günceller.
	 */
	public static void a(f translator) {
		s_Current = translator;
	}

	/**
	 * Ortak çevirmen; yoksa null.
	 */
	public static f b() {
		return s_Current;
	}

	/**
	 * Metnin çevirisi; yoksa metnin kendisi.
	 */
	public String c(String text) {
		String translated = text != null ? m_Translations.get(text) : null;
		return translated != null ? translated : text;
	}

	/**
	 * Dil kodu (tr, en, ar ...).
	 */
	public String c() {
		return m_Language;
	}

	/**
	 * Çeviri tutuyorsa true.
	 */
	public boolean d() {
		return !m_Translations.isEmpty();
	}

	Map<String, String> e() {
		return m_Translations;
	}

	public FieldFormatter a(FieldFormatter formatter) {
		return formatter.translated(this);
	}

	@Override
	public Object apply(Object text) {
		return text instanceof String ? c((String) text) : text;
	}
}

/*
 * Picks the print language for a report and builds a ReportTranslator for it. resolve walks a
 * fixed fallback chain to choose the language, then asks load for the report's resource bundle in
 * exactly that language; if load yields null, the parent translator's table is reused. load reads
 * the bundle through the thread's context class loader, falls back to this class's loader when
 * that is null, and copies every key into a new HashMap.
 */
package com.quaneria.reporting.lang;

import com.quaneria.base.string.ae;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import net.sf.jasperreports.engine.JasperReport;

/**
 * Raporun yazdırma dilini ve çevirilerini çözer.
 */
public final class ReportLanguageResolver {

	private ReportLanguageResolver() {
	}

	/**
	 * Dil: rapor dili, dil betiği, üst raporun dili, kullanıcı dili, "tr" sırasıyla ilk boş
	 * olmayan. Çeviriler raporun o dildeki resource bundle'ından, yoksa üst rapordan gelir.
	 */
	public static ReportTranslator resolve(JasperReport report, String reportLanguage, String userLanguage, ReportTranslator parent, String languageScript) {
		String language = reportLanguage;
		if (ae.isEmpty(language)) {
			language = languageScript;
		}
		if (ae.isEmpty(language) && parent != null) {
			language = parent.getLanguage();
		}
		if (ae.isEmpty(language)) {
			language = userLanguage;
		}
		if (ae.isEmpty(language)) {
			language = "tr";
		}
		Map<String, String> translations = load(report, language);
		// Example: a report with no resource bundle name and an "en" parent carrying translations
		// ends up with the parent's table, under whatever language the chain chose.
		if (translations == null) {
			translations = parent != null ? parent.getTranslations() : null;
		}
		// translations can still be null here when there is no parent; the ReportTranslator
		// constructor replaces null with an empty map.
		return new ReportTranslator(language, translations);
	}

	private static Map<String, String> load(JasperReport report, String language) {
		String baseName = report != null ? report.getResourceBundle() : null;
		if (ae.isEmpty(baseName)) {
			return null;
		}
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try {
			// Varsayılan yerel ayara düşülmez; yalnızca istenen dilin dosyası okunur.
			ResourceBundle bundle = ResourceBundle.getBundle(baseName, Locale.forLanguageTag(language),
					loader != null ? loader : ReportLanguageResolver.class.getClassLoader(),
					ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
			// Even without fallback, the lookup can return the base bundle for a locale that has
			// no file of its own. That bundle's locale language differs from the requested one, so
			// a mismatch is treated as no bundle.
			if (!language.equals(bundle.getLocale().getLanguage())) {
				return null;
			}
			Map<String, String> result = new HashMap<String, String>();
			for (String key : bundle.keySet()) {
				result.put(key, bundle.getString(key));
			}
			return result;
		} catch (MissingResourceException e) {
			return null;
		}
	}
}

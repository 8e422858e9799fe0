package com.quaneria.reporting.lang;

/**
 * Çevirmen (translator) sağlayan nesne; rapor scriptlet'i gibi.
 */
public interface IReportTranslatorProvider {

	/**
	 * Translator of the report this object prints, such as a scriptlet's.
	 */
	ReportTranslator getTranslator();
}

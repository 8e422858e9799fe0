/*
 * Compiles one report and fills it with a language parameter. With "en" it prints English text and
 * the code "en"; with null it falls back to Turkish. Translating the compiled report for a
 * resolved language yields a translated report, while the compiled report's own static title keeps
 * its Turkish text.
 */
package com.quaneria.reporting.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quaneria.designer.report.ReportScriptletLangBase;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JRStaticText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.junit.jupiter.api.Test;

class PrintLanguageTest {

	@Test
	void reportIsPrintedInItsLanguage() throws Exception {
		JasperReport report = JasperCompileManager.compileReport(getClass().getResourceAsStream("report.jrxml"));
		// The printed field joins the static title text, the same text followed by 5, and the
		// resolved language code with "|".
		assertEquals("Payment|Payment5|en", fill(report, "en"));
		// Kütüphane alt raporu yazdırma diline çevrilir, asıl rapor değişmez.
		assertEquals("Payment", ((JRStaticText) ReportStaticTextTranslator.translate(report, ReportLanguageResolver.resolve(report, "en", null, null, null)).getTitle().getElements()[0]).getText());
		assertEquals("Ödeme", ((JRStaticText) report.getTitle().getElements()[0]).getText());

		// A null language resolves to "tr", the report's own language.
		assertEquals("Ödeme|Ödeme5|tr", fill(report, null));
	}

	private static String fill(JasperReport report, String language) throws Exception {
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("REPORT_SCRIPTLET", new ReportScriptletLangBase());
		// HashMap accepts the null value, so the parameter is present with no language.
		parameters.put("GT_REPORT_LANGUAGE", language);
		JasperPrint print = JasperFillManager.fillReport(report, parameters, new JREmptyDataSource(1));
		// Element 1 on the first page is the title text field being checked.
		return ((JRPrintText) print.getPages().get(0).getElements().get(1)).getFullText();
	}
}

/*
 * Checks field formatters two ways and expects them to agree. Each formatter's create-expression
 * text is spliced into a report text-field expression that calls the scriptlet's formatter. The
 * report is then compiled and filled with a German locale, and the printed text is compared with a
 * fixed string and with what formatValue returns for the same values. The other tests pin how
 * doubles hide zeros and force decimals, how integer values map to labels, and how camel case and
 * month names follow the locale.
 */
package com.quaneria.reporting;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.quaneria.designer.report.ReportScriptletLangBase;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.junit.jupiter.api.Test;

class FieldFormattingTest {

	/**
	 * java.sql.Date.valueOf gives local midnight of that day, the same instant the report
	 * expression builds, so both paths format an equal date.
	 */
	private static final Date MARCH_5 = java.sql.Date.valueOf("2024-03-05");

	/** Biçimleyiciler toCreateExpression metinleriyle rapor ifadesine yazılır, scriptlet'in biçimleyicisiyle basılır. */
	@Test
	void reportFieldsAreFormattedFromTheirCreateExpressions() throws Exception {
		// The formatters, valueExpressions and values arrays are read by the same index, so
		// element i of each must describe the same field.
		FieldFormatter[] formatters = { new FieldFormatterDouble("", " €", true, true, 2, true),
				new FieldFormatterDate("", "", "-", "dd MMMM yyyy"),
				new FieldFormatterInteger("", "", false, true, "1=Açık\n2=Kapalı"),
				new FieldFormatterString("", "", "yok", FieldFormatterString.OP_CAMELCASE),
				new FieldFormatterBoolean("Evet", "Hayır") };
		String[] valueExpressions = { "1234.5", "java.sql.Date.valueOf(\"2024-03-05\")", "2", "\"hello WORLD\"", "true" };
		Object[] values = { 1234.5, MARCH_5, 2, "hello WORLD", true };
		List<String> parts = new ArrayList<>();
		List<String> direct = new ArrayList<>();
		for (int i = 0; i < formatters.length; i++) {
			// The report engine compiles this expression, so toCreateExpression must return valid
			// Java source that rebuilds a formatter with the same settings.
			parts.add("$P{REPORT_SCRIPTLET}.getFormatter().format(" + valueExpressions[i] + ", "
					+ formatters[i].toCreateExpression() + ")");
			direct.add(formatters[i].formatValue(Locale.GERMANY, values[i]));
		}
		// The title's second element must be the text field. Its expression is replaced by the
		// parts joined with literal "|" separators, for example a + "|" + b.
		JasperDesign design = JRXmlLoader.load(getClass().getResourceAsStream("lang/report.jrxml"));
		((JRDesignTextField) design.getTitle().getElements()[1])
				.setExpression(new JRDesignExpression(String.join(" + \"|\" + ", parts)));
		Map<String, Object> parameters = new HashMap<>();
		// REPORT_LOCALE set to Germany gives "." grouping and "," decimals, as in "1.234,50", and
		// the German month name "März".
		parameters.put("REPORT_SCRIPTLET", new ReportScriptletLangBase());
		parameters.put("REPORT_LOCALE", Locale.GERMANY);
		JasperPrint print = JasperFillManager.fillReport(JasperCompileManager.compileReport(design), parameters,
				new JREmptyDataSource(1));
		// Element 1 on the first page is the filled title text field.
		String printed = ((JRPrintText) print.getPages().get(0).getElements().get(1)).getFullText();
		assertEquals("1.234,50 €|05 März 2024|Kapalı|Hello World|Evet", printed);
		// Ties the report path to the direct path, so any difference between a formatter's create
		// expression and its own settings fails here.
		assertEquals(String.join("|", direct), printed);
	}

	@Test
	void zerosDecimalsAndMappedValues() {
		// With zero hiding, 0.0 prints empty, and so does 0.001, which rounds to zero at two
		// decimals. The next formatter differs only in its fourth flag and prints "0" for the same
		// input.
		FieldFormatterDouble hidingZeros = new FieldFormatterDouble("", "", true, false, 2, false);
		assertEquals("", hidingZeros.formatValue(Locale.US, 0.0));
		assertEquals("", hidingZeros.formatValue(Locale.US, 0.001));
		assertEquals("0", new FieldFormatterDouble("", "", true, true, 2, false).formatValue(Locale.US, 0.001));
		assertEquals("1,234.5", hidingZeros.formatValue(Locale.US, 1234.5));
		FieldFormatterDouble forced = new FieldFormatterDouble("", "", true, true, 2, true);
		assertEquals("1,234.50", forced.formatValue(Locale.US, 1234.5));
		// With forced decimals the formatter reduces to a plain Java pattern; the zero-hiding
		// formatter instead reports FORCE_FORMATTER and has to format values itself.
		assertEquals("#,##0.00", forced.toJavaFormat());
		forced.setForceDecimals(false);
		assertEquals("1,234.5", forced.formatValue(Locale.US, 1234.5));
		assertEquals(FieldFormatter.FORCE_FORMATTER, hidingZeros.toJavaFormat());
		FieldFormatterInteger mapped = new FieldFormatterInteger("", "", false, true, "1=Açık\n2=Kapalı");
		// 2.7 finds the label for 2, so the value is cut to an integer before lookup. 3 has no
		// label and prints as a plain number.
		assertEquals("Kapalı", mapped.formatValue(Locale.US, 2.7));
		assertEquals("3", mapped.formatValue(Locale.US, 3));
		assertEquals(FieldFormatter.FORCE_FORMATTER, mapped.toJavaFormat());
	}

	@Test
	void caseAndMonthNamesFollowTheLocale() {
		Locale turkish = new Locale("tr", "TR");
		// With the Turkish locale, lower-case "i" capitalizes to dotted "İ".
		assertEquals("İstanbul İli Ankara'dan", new ReportStringUtil(turkish).toCamelCase("istanbul ili ankara'dan"));
		FieldFormatterDate date = new FieldFormatterDate("", "", "", "dd MMMM yyyy");
		// Month names come from the locale passed to formatValue: "Mart" for Turkish, "mars" for
		// French.
		assertEquals("05 Mart 2024", date.formatValue(turkish, MARCH_5));
		assertEquals("05 mars 2024", date.formatValue(Locale.FRANCE, MARCH_5));
	}
}

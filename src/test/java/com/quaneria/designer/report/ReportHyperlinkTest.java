/*
 * Checks how ReportScriptletBase encodes hyperlinks and how ReportHyperlinkReportParams collects
 * filters and parameters. A report link is the text report: followed by Base64 of a GZIP stream
 * that holds the Java-serialized params object, so the first test decodes it the same way and
 * compares the copy. Editor links are read during a real fill, through a scriptlet that records
 * two links per detail row. The remaining tests cover rejected filter input, the accepted time
 * formats, and the null result when no reference is given.
 */
package com.quaneria.designer.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quaneria.base.filter.FilterCondition;
import com.quaneria.base.filter.FilterDateContext;
import com.quaneria.base.filter.IFilterCondition;
import com.quaneria.base.interfaces.IDataObject;
import com.quaneria.base.util.LongList;
import com.quaneria.designer.report.model.ReportHyperlinkReportParams;
import com.quaneria.designer.report.model.ReportHyperlinkScriptParams;
import com.quaneria.designer.report.model.ReportParameterCollection;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import net.sf.jasperreports.engine.JRScriptletException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

import org.junit.jupiter.api.Test;

class ReportHyperlinkTest {

	@Test
	void reportLinkCarriesFiltersParameterReferenceAndPackage() throws Exception {
		ReportHyperlinkReportParams params = new ReportHyperlinkReportParams();
		// An OR of two conditions is added as one filter; toString prints it as both parts in
		// parentheses joined by OR.
		assertTrue(params.addFilter(params.orFilter(params.createFilter("city", "=", "Ankara"), params.createFilter("city", "like", "İz%"))));
		assertTrue(params.addTimeFilter("created", ">=", "2024-03-01 08:30:00"));
		assertTrue(params.setParameter("year", 2024));

		// The encode call stores the reference in params itself, which is why toString, checked
		// afterwards, begins with the line Rapor: 42.
		String link = new ReportScriptletBase().gtLinkReportEncode(params, "sales.wp", 42);

		assertEquals("Rapor: 42\n(city = Ankara) OR (city like İz%)\ncreated >= 2024-03-01 08:30:00", params.toString());
		// Only setParameter values become report parameters: one entry, marked as user input, with
		// the given value as its initial value.
		ReportParameterCollection parameters = params.createReportParameters();
		assertEquals(1, parameters.size());
		assertEquals("year", parameters.get(0).getName());
		assertEquals(2024, parameters.get(0).getInitialValue());
		assertTrue(parameters.get(0).isUserInput());

		assertTrue(link.startsWith("report:"));
		// Decoding reverses the encoding: strip the prefix, Base64-decode, un-GZIP, then
		// deserialize.
		byte[] zipped = Base64.getDecoder().decode(link.substring("report:".length()));
		try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(new ByteArrayInputStream(zipped)))) {
			ReportHyperlinkReportParams back = (ReportHyperlinkReportParams) in.readObject();
			assertEquals(42, back.getReference());
			assertEquals("sales.wp", back.getWPName());
			assertEquals(params.toString(), back.toString());
			assertEquals(2024, back.getParameters().get("year"));
		}
	}

	/**
	 * Each detail row adds two links: one from the current row's ref field with appendClassName
	 * true, and one through the Old variant from the previous row's ref with false.
	 */
	public static class EditorLinkScriptlet extends ReportScriptletBase {
		final List<String> m_Links = new ArrayList<>();

		@Override
		public void afterDetailEval() throws JRScriptletException {
			super.afterDetailEval();
			m_Links.add(gtLinkEditorEncode("crm.Customer", "ref", true));
			m_Links.add(gtLinkEditorEncodeOld("crm.Customer", "ref", false));
		}
	}

	@Test
	void editorLinksReadTheFieldOfTheCurrentAndPreviousRow() throws Exception {
		JasperReport report = JasperCompileManager.compileReport(getClass().getResourceAsStream("ReportHyperlinkTest.jrxml"));
		// A lambda IDataObject whose single method returns 7; the expected links show 7 used as
		// its reference.
		IDataObject customer = () -> 7L;
		List<Map<String, ?>> rows = new ArrayList<>();
		// Rows in order hold the object, then 0, then 9, each under the key ref.
		for (Object ref : new Object[] { customer, 0L, 9L }) {
			rows.add(Map.of("ref", ref));
		}
		EditorLinkScriptlet scriptlet = new EditorLinkScriptlet();
		Map<String, Object> fillParameters = new HashMap<>();
		fillParameters.put("REPORT_SCRIPTLET", scriptlet);

		JasperFillManager.fillReport(report, fillParameters, new JRMapCollectionDataSource(rows));

		// Row one gives reference 7, and its Old link also gives 7 because there is no earlier
		// row. Row two holds 0, which yields null, while its Old link reads row one and gives 7.
		// Row three gives 9, and its Old link reads 0, hence null.
		assertEquals(List.of("editor:crm.Customer?reference=7&appendClassName=true", "editor:crm.Customer?reference=7&appendClassName=false",
				"null", "editor:crm.Customer?reference=7&appendClassName=false",
				"editor:crm.Customer?reference=9&appendClassName=true", "null"), scriptlet.m_Links.stream().map(String::valueOf).toList());
	}

	@Test
	void filtersRejectUnknownOperatorsAndNonSerializableValues() {
		ReportHyperlinkReportParams params = new ReportHyperlinkReportParams();
		// Unknown operators (~, ==, between) and a null property give a null filter or false.
		// Nothing is stored, so getFilters stays empty and createReportParameters returns null.
		assertNull(params.createFilter("city", "~", "Ankara"));
		assertNull(params.createFilter(null, "=", "Ankara"));
		assertFalse(params.addFilter("city", "==", "Ankara"));
		// A plain Object is not Serializable and is refused, both as a filter value and as a
		// parameter value.
		assertFalse(params.addFilter("city", "=", new Object()));
		assertFalse(params.addFilter(null));
		assertFalse(params.addTimeFilter("created", "between", new Date()));
		assertFalse(params.setParameter("year", new Object()));
		assertFalse(params.setDataParameter(null, 1));
		assertTrue(params.getFilters().isEmpty());
		assertNull(params.createReportParameters());

		// A null value is accepted and printed as null; a LongList prints as a bracketed list.
		assertTrue(params.addFilter("city", "=", null));
		assertTrue(params.addFilter("ref", "in", new LongList(3, 4)));
		// The null entry in the array is skipped without failing; the expected text shows operator
		// code 1 printed as <>.
		params.addFilters(new IFilterCondition[] { null, new FilterCondition("region", 1, "Ege") });
		// The leading newline follows the empty header line, since no reference was set; each
		// filter then adds its own line.
		assertEquals("\ncity = null\nref in [3, 4]\nregion <> Ege", params.toString());
	}

	@Test
	void timeFiltersTakeAStringEpochMillisOrADate() {
		ReportHyperlinkReportParams params = new ReportHyperlinkReportParams();
		// Accepted inputs are text with both date and time, epoch milliseconds as a long, or a
		// Date. Text without the time, an int and null are refused.
		assertTrue(params.addTimeFilter("created", "<", "2024-03-01 08:30:00"));
		assertTrue(params.addTimeFilter("created", "<", 0L));
		assertTrue(params.addTimeFilter("created", "<", new Date(86_400_000L)));
		assertFalse(params.addTimeFilter("created", "<", "2024-03-01"));
		assertFalse(params.addTimeFilter("created", "<", 5));
		assertFalse(params.addTimeFilter("created", "<", null));

		// Only the three accepted calls stored a filter; the refused ones added nothing.
		assertEquals(3, params.getFilters().size());
		assertEquals(1, ((FilterDateContext) params.getFilters().get(2).EditContext).TimeStamp);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The expected text is built with the same pattern in the default time zone, so the long
		// and Date cases print as local time.
		assertEquals("\ncreated < 2024-03-01 08:30:00\ncreated < " + format.format(new Date(0L)) + "\ncreated < " + format.format(new Date(86_400_000L)), params.toString());
	}

	@Test
	void scriptAndReportLinksNeedAReference() {
		ReportScriptletBase scriptlet = new ReportScriptletBase();
		ReportHyperlinkScriptParams script = new ReportHyperlinkScriptParams();
		// A script params object with no class link yet encodes to null, as does null itself.
		assertNull(scriptlet.gtLinkScriptEncode(script));
		assertNull(scriptlet.gtLinkScriptEncode(null));
		script.createClassLink(-55L, 12L, true);
		// createClassLink(-55, 12, true) gives the class part after script:, followed by reference
		// and viewOnly as query values.
		assertEquals("script:-55?reference=12&viewOnly=true", scriptlet.gtLinkScriptEncode(script));

		ReportHyperlinkReportParams params = new ReportHyperlinkReportParams();
		// Reference 0, an empty package name or null params each give null. Those calls leave
		// params unchanged, so toString is still empty afterwards.
		assertNull(scriptlet.gtLinkReportEncode(params, "sales.wp", 0));
		assertNull(scriptlet.gtLinkReportEncode(params, "", 42));
		assertNull(scriptlet.gtLinkReportEncode(null, "sales.wp", 42));
		assertEquals("", params.toString());
		params.setReportGuid("g-1");
		params.setReference(42);
		// With a GUID set, the header shows the reference in parentheses followed by the GUID.
		assertEquals("Rapor: (42) g-1", params.toString());
	}
}

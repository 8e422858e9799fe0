/*
 * A scriptlet builds a dynamic subreport table for the id "items", with a bold title, three
 * columns, an odd-row color, a border color and a number format, and fills it through a script
 * data source. The test adds a second dynamic subreport with another id to the master design and
 * fills the report. It then exports the result as CSV and inspects alignment, colors, border,
 * padding, width and boldness on printed elements.
 */
package com.quaneria.reporting.ds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quaneria.designer.report.ReportScriptletBase;
import com.quaneria.reporting.IReportDataSourceWrapper;
import com.quaneria.reporting.IReportFilterContainer;

import java.awt.Color;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignSubreport;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.engine.type.HorizontalTextAlignEnum;
import net.sf.jasperreports.engine.type.ModeEnum;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;

import org.junit.jupiter.api.Test;

class DynamicSubreportTableTest {

	public static class ItemsScriptlet extends ReportScriptletBase {
		@Override
		public void subReportDataSourceInit(String id, IReportDataSourceWrapper ds, IReportFilterContainer filterCtx) {
			// Any other id, such as the "unknown" subreport the test adds, gets no table, and the
			// expected CSV shows no output from it.
			if (!"items".equals(id)) {
				return;
			}
			// "#EEE" expands to 0xEEEEEE and "#F00" to red, as the assertions on the printed
			// amount cell check.
			DynamicSubreportTable table = subReportTable(id).rowColorOdd("#EEE").borderColor("#F00");
			table.title().text("Items").bold();
			table.newColumn().width(60).title().text("Code");
			// A width of 60 with colSpan 2 yields a printed Name cell 120 wide.
			table.newColumn().width(60).colSpan(2).title().text("Name");
			table.newColumn().width(80).alignRight().format("#,##0.00").title().text("Amount");
			// The 3 is the column count. Row values are set by 1-based column number, hence col +
			// 1 below.
			ReportScriptDatasource source = newScriptDataSource(id, 3);
			Object[][] rows = { { "A1", "Bolt", new BigDecimal("1234.5") }, { "B2", "Nut", new BigDecimal("0.25") },
					{ "C3", "Washer", new BigDecimal("-7") }, { "D4", "Pin" } };
			for (Object[] values : rows) {
				ReportDataRow row = source.createRow();
				for (int col = 0; col < values.length; col++) {
					row.set(col + 1, values[col]);
				}
			}
		}
	}

	@Test
	void scriptTablePrintsAsSubreport() throws Exception {
		JasperDesign design = JRXmlLoader.load(getClass().getResourceAsStream("master.jrxml"));
		// This subreport's id is one the scriptlet ignores, yet the fill must still succeed.
		JRDesignSubreport unknown = new JRFillDynamicSubreport("unknown");
		unknown.setY(20);
		unknown.setWidth(260);
		unknown.setHeight(20);
		((JRDesignBand) design.getDetailSection().getBands()[0]).addElement(unknown);
		Map<String, Object> parameters = new HashMap<>();
		parameters.put(JRParameter.REPORT_SCRIPTLET, new ItemsScriptlet());
		parameters.put(JRParameter.REPORT_LOCALE, Locale.US);
		JasperPrint print = JasperFillManager.fillReport(JasperCompileManager.compileReport(design), parameters, new JREmptyDataSource());

		StringWriter csv = new StringWriter();
		JRCsvExporter exporter = new JRCsvExporter();
		exporter.setExporterInput(new SimpleExporterInput(print));
		exporter.setExporterOutput(new SimpleWriterExporterOutput(csv));
		exporter.exportReport();
		// The title row spans three CSV columns, hence "Items,,". "1,234.50" is quoted because its
		// grouping comma is also the CSV separator. -7 becomes "-7.00" through the "#,##0.00"
		// format in the US locale.
		assertEquals("Items,,\nCode,Name,Amount\nA1,Bolt,\"1,234.50\"\nB2,Nut,0.25\nC3,Washer,-7.00\nD4,Pin,\n", csv.toString());

		JRPrintText amount = printed(print, "1,234.50");
		assertEquals(HorizontalTextAlignEnum.RIGHT, amount.getHorizontalTextAlign());
		// The first data row takes the odd-row color, while "Nut" in the second row stays
		// transparent.
		assertEquals(new Color(0xEEEEEE), amount.getBackcolor());
		assertEquals(Color.RED, amount.getLineBox().getPen().getLineColor());
		assertEquals(1f, amount.getLineBox().getPen().getLineWidth());
		// The 1-point pen and a left padding of 2 are not set in the scriptlet, so they come from
		// the table's own defaults.
		assertEquals(2, amount.getLineBox().getLeftPadding());
		assertEquals(120, printed(print, "Bolt").getWidth());
		assertEquals(ModeEnum.TRANSPARENT, printed(print, "Nut").getModeValue());
		assertTrue(printed(print, "Items").isBold());
	}

	private static JRPrintText printed(JasperPrint print, String text) {
		// Casting every element to JRPrintText assumes the page holds only text elements.
		// orElseThrow fails the test when no element has exactly that text.
		return print.getPages().get(0).getElements().stream().map(JRPrintText.class::cast)
				.filter(element -> text.equals(element.getFullText())).findFirst().orElseThrow();
	}
}

/*
 * A scriptlet fills a script data source with rows of two columns plus a reference, then installs
 * it as the main data source, and the report prints each row's fields and reference. Other tests
 * check that typed getters on a row fall back to defaults, that column spans are stored only for
 * real spans, and that subreport sources are registered by id with one init call. They also check
 * how next, moveFirst, prepareConfiguration and clear move or reset the cursor.
 */
package com.quaneria.reporting.ds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.quaneria.designer.report.ReportScriptletBase;
import com.quaneria.reporting.IReportDataSource;
import com.quaneria.reporting.IReportDataSourceWrapper;
import com.quaneria.reporting.IReportFilterContainer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.design.JRDesignField;

import org.junit.jupiter.api.Test;

class ScriptDataSourceTest {

	public static class RowsScriptlet extends ReportScriptletBase {
		/**
		 * Counts subReportDataSourceInit calls so a test can see that a cached source is not
		 * rebuilt.
		 */
		int m_Inits;

		@Override
		public void dataSourceInit() {
			ReportScriptDatasource source = newScriptDataSource("rows", 2);
			for (int i = 1; i <= 2; i++) {
				ReportDataRow row = source.createRow();
				row.set(1, "r" + i);
				row.set(2, i * 10);
				// References 101 and 102 are printed after "#", as in "r1=10#101".
				row.setReference(100 + i);
			}
			getDSWrapper().setDataSource(source);
		}

		@Override
		public void subReportDataSourceInit(String id, IReportDataSourceWrapper ds, IReportFilterContainer filterCtx) {
			m_Inits++;
			newScriptDataSource(id, 1).createRow().set(1, id);
		}
	}

	@Test
	void scriptRowsFillAReport() throws Exception {
		RowsScriptlet scriptlet = new RowsScriptlet();
		// Called by hand before the fill so that getDataSource() already holds the source handed
		// to the engine.
		scriptlet.dataSourceInit();
		JasperPrint print = JasperFillManager.fillReport(
				JasperCompileManager.compileReport(getClass().getResourceAsStream("rows.jrxml")),
				new HashMap<>(Map.of(JRParameter.REPORT_SCRIPTLET, scriptlet)), scriptlet.getDataSource());
		List<String> texts = print.getPages().get(0).getElements().stream()
				.map(element -> ((JRPrintText) element).getFullText()).collect(Collectors.toList());
		assertEquals(List.of("r1=10#101", "r2=20#102"), texts);
	}

	@Test
	void rowGettersDefaultAndSpansStore() {
		ReportDataRow row = new ReportDataRow(0);
		row.set(1, "abc");
		// "abc" is not numeric, so getInteger gives 0. Column 9 was never set, so the getters
		// return type defaults: 0, zero, false and char 0, with null for String and Date.
		assertEquals(0, row.getInteger(1));
		assertEquals(0, row.getInteger(9));
		assertEquals(0d, row.getDouble(1));
		assertEquals(BigDecimal.ZERO, row.getBigDecimal(9));
		assertFalse(row.getBoolean(9));
		assertEquals((char) 0, row.getChar(9));
		assertNull(row.getString(9));
		assertNull(row.getDate(1));

		// A negative column is ignored, and a span of 0 stores nothing. Setting a span of 1 later
		// removes the earlier span of 3.
		row.spanCol(-1, 3);
		row.spanCol(2, 3);
		row.spanCol(3, 0);
		assertEquals(3, row.getColSpan(2));
		assertNull(row.getColSpan(3));
		assertNull(row.getColSpan(-1));
		row.spanCol(2, 1);
		assertNull(row.getColSpan(2));
	}

	@Test
	void sourcesRewindAndRegisterById() throws Exception {
		RowsScriptlet scriptlet = new RowsScriptlet();
		// The first request for "a" runs subReportDataSourceInit once, which creates a row holding
		// "a".
		ReportScriptDatasource source = (ReportScriptDatasource) scriptlet.gtSubReportDynamicDS("a");
		assertEquals(1, scriptlet.m_Inits);
		assertSame(source, scriptlet.existingSubReportDynamicDS("a"));
		assertEquals(1, scriptlet.m_Inits);
		// An id that was never initialised yields an empty source rather than null.
		IReportDataSource unknown = scriptlet.existingSubReportDynamicDS("b");
		assertFalse(unknown.next());

		ReportDataRow second = source.createRow();
		second.set(1, "b");
		second.setReference(5);
		JRDesignField field = new JRDesignField();
		field.setName("1");
		// No current row exists before the first next().
		assertNull(source.getDataRow());
		assertEquals(List.of("a", "b"), List.of(read(source, field), read(source, field)));
		assertFalse(source.next());
		// moveFirst rewinds, so the following next() lands on the first row again.
		// prepareConfiguration rewinds as well, so the next read again gives "a".
		source.moveFirst();
		assertEquals("a", read(source, field));
		source.prepareConfiguration();
		assertEquals("a", read(source, field));
		field.setName("name");
		// Fields are looked up by column number in their name, and a non-numeric name gives null.
		assertNull(source.getFieldValue(field));
		assertSame(second, source.getReference(5));
		// clear drops the rows together with their reference lookup.
		source.clear();
		assertNull(source.getReference(5));
	}

	private static Object read(ReportScriptDatasource source, JRDesignField field) throws Exception {
		// Advances first and reads second; the return value of next() is ignored.
		source.next();
		return source.getFieldValue(field);
	}
}

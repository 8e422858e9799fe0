/*
 * Fills scriptlet.jrxml with two map rows and checks what ReportScriptletLangBase and
 * ReportScriptletBeanBase serve to the report: fields, variables, parameters, context constants,
 * progress text and console messages. The report is compiled, and the context value firm
 * registered, once for the whole class. fill repeats the caller's set-up on each new scriptlet
 * before handing it to Jasper as REPORT_SCRIPTLET. Console lines and monitor task names go to
 * per-instance lists, and JUnit creates a fresh instance for every test, so the monitor cancelled
 * in one test does not reach the others.
 */
package com.quaneria.designer.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quaneria.designer.report.model.ReportParameterModel;
import com.quaneria.orlang.common.IScriptConsole;
import com.quaneria.reporting.ReportContextValueRegistry;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JRScriptletException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ScriptletFillTest {

	private static JasperReport s_Report;

	private final List<String> m_Console = new ArrayList<>();
	private final List<String> m_Tasks = new ArrayList<>();
	/**
	 * Records task names instead of ignoring them; the first test expects exactly one
	 * page-preparation task.
	 */
	private final NullProgressMonitor m_Monitor = new NullProgressMonitor() {
		@Override
		public void setTaskName(String name) {
			m_Tasks.add(name);
		}
	};

	@BeforeAll
	static void compile() throws Exception {
		s_Report = JasperCompileManager.compileReport(ScriptletFillTest.class.getResourceAsStream("scriptlet.jrxml"));
		// Registered on a shared INSTANCE, so the value stays visible to every later test in the
		// same JVM.
		ReportContextValueRegistry.INSTANCE.register("firm", monitor -> "Acme");
	}

	private static Map<String, Object> row(String name, String amount, String city) {
		// The city sits one level down, in a nested map under customer, yet the detail line still
		// prints it.
		return Map.of("name", name, "amount", new BigDecimal(amount), "customer", Map.of("city", city));
	}

	/** The caller's set-up, then the fill with the scriptlet passed as REPORT_SCRIPTLET. */
	private JasperPrint fill(ReportScriptletLangBase scriptlet) throws Exception {
		// The same data source object goes to the scriptlet and to Jasper.
		ReportObjectDataSource ds = new ReportObjectDataSource(null, List.of(row("Ali", "10", "İzmir"), row("Ayşe", "20.5", "Bursa")));
		scriptlet.setUserContext(null);
		scriptlet.setDataSource(ds, null, null);
		ReportParameterModel title = new ReportParameterModel();
		title.setName("title");
		title.setInitialValue("");
		// The initial value is empty; the run value is what the title line shows, over the title
		// given in the fill map.
		title.setRunValue("Müşteriler");
		scriptlet.setUserParameters(List.of(title));
		// Seeded at 100, which the title prints. The summary prints 30.5, the sum of the amounts
		// 10 and 20.5, so the seed is not part of the final value.
		scriptlet.initializeVariable("total", new BigDecimal(100));
		scriptlet.setProgressMonitor(m_Monitor);
		Map<String, Object> params = new HashMap<>();
		params.put("title", "from the map");
		params.put(JRParameter.REPORT_SCRIPTLET, scriptlet);
		return JasperFillManager.fillReport(s_Report, params, ds);
	}

	private void consoleToList(ReportScriptletLangBase scriptlet) {
		scriptlet.setScriptConsole(new IScriptConsole() {
			public void error(String message) {
				m_Console.add(message);
			}

			public void println(String message) {
				m_Console.add(message);
			}
		});
	}

	@Test
	void fillPrintsWhatTheScriptletGives() throws Exception {
		ReportScriptletLangBase scriptlet = new ReportScriptletLangBase();
		consoleToList(scriptlet);
		List<String> texts = new ArrayList<>();
		// Every element on page one is cast to JRPrintText, so this relies on that page holding
		// text elements only.
		for (JRPrintElement element : fill(scriptlet).getPages().get(0).getElements()) {
			texts.add(((JRPrintText) element).getFullText());
		}
		// title: user parameter, context constant, seeded variable; detail: a field not in the
		// report prints empty; summary: the variable after the fill
		assertEquals(List.of("Müşteriler|Acme|100", "Ali|10|İzmir|", "Ayşe|20.5|Bursa|", "30.5"), texts);
		// One missing-field message for each of the two detail rows, since the detail reads a
		// field the rows lack.
		assertEquals(List.of("gtGetField: missing bulunamadı.", "gtGetField: missing bulunamadı."), m_Console);
		assertEquals(List.of("Sayfa 1 hazırlanıyor"), m_Tasks);
	}

	@Test
	void fieldVariableAndParameterLookupOrders() throws Exception {
		// The scriptlet's own bean is a File named Bean, while the runtime's bean is a map holding
		// region. rt.getField("name") therefore gives Bean through the File's getName, and region
		// falls through to the runtime's map.
		ReportScriptletBeanBase scriptlet = new ReportScriptletBeanBase();
		com.quaneria.entity.ReportRuntime runtime = new com.quaneria.entity.ReportRuntime();
		runtime.setBean(Map.of("region", "Ege"));
		scriptlet.setRuntime(runtime);
		scriptlet.setBean(new java.io.File("Bean"));
		// After the fill, the scriptlet stays on the second row, with the first row as its
		// previous row.
		fill(scriptlet);

		// fields: Jasper's, its previous row, else the runtime's bean; the bean base reads its bean first
		assertEquals("Ayşe", scriptlet.gtGetField("name"));
		assertEquals("Ali", scriptlet.getFieldValueOld("name"));
		assertEquals("Ege", scriptlet.gtGetField("region"));
		assertEquals("Bean", scriptlet.rt.getField("name"));
		assertEquals("Ege", scriptlet.rt.getField("region"));

		// variables: a seed Jasper has no variable for, the exact name's live value (its seed went
		// into Jasper), the "_gx" prefix, one leading "_" dropped
		scriptlet.initializeVariable("limit", 5);
		// limit has no Jasper variable, so its seed 5 comes back as given. total's seed went into
		// Jasper, so the live 30.5 is returned, also under _total once the leading underscore is
		// dropped.
		assertEquals(5, scriptlet.getVariableValue("limit"));
		assertEquals(new BigDecimal("30.5"), scriptlet.getVariableValue("total"));
		assertEquals(new BigDecimal("30.5"), scriptlet.getVariableValue("_total"));
		// 2 is the number of detail rows, counted both by the report's rows variable and by
		// REPORT_COUNT.
		assertEquals(2, scriptlet.getVariableValue("rows"));
		assertEquals(2, scriptlet.rt.getVariable("REPORT_COUNT"));

		// parameters: the user's value wins over the fill's; REPORT_SCRIPTLET is the scriptlet
		assertEquals("Müşteriler", scriptlet.rt.getParameter("title"));
		assertSame(scriptlet, scriptlet.gtGetParameter(JRParameter.REPORT_SCRIPTLET));
		// firm resolves through the registry entry made in compile.
		assertEquals("Acme", scriptlet.rt.getCtxConstant("firm"));
	}

	@Test
	void setVarValueConvertsToTheVariableClass() throws Exception {
		ReportScriptletLangBase scriptlet = new ReportScriptletLangBase();
		fill(scriptlet);
		// The text 7.25 is converted to BigDecimal, the class of total.
		scriptlet.gtSetVarValue("total", "7.25");
		assertEquals(new BigDecimal("7.25"), scriptlet.gtGetVarValue("total"));

		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// System.err is swapped for a buffer and restored in finally, because the failed
		// conversion reports there.
		System.setErr(new PrintStream(log, true, "UTF-8"));
		try {
			scriptlet.gtSetVarValue("total", "abc");
		} finally {
			System.setErr(err);
		}
		// A failed conversion leaves the previous value 7.25 in place.
		assertEquals(new BigDecimal("7.25"), scriptlet.getVariableValue("_total"));
		assertTrue(log.toString("UTF-8").contains("total değişkenine verilen değer java.math.BigDecimal tipine çevrilemedi."));

		// cvtString turns null into empty text, and cvtList returns the first element of the list.
		assertEquals("", ReportScriptletBase.cvtString(null));
		assertEquals("b", ReportScriptletBase.cvtList(List.of("b", "c")));
		Object row = Map.of("orders", List.of(Map.of("no", 7)), "none", List.of());
		// A dotted path steps into the list orders and reads no from its first item; an empty list
		// gives null.
		assertEquals(7, ReportScriptletBase.extractPropertyFromRow(row, "orders.no"));
		assertNull(ReportScriptletBase.extractPropertyFromRow(row, "none.no"));
	}

	@Test
	void cancelledMonitorStopsTheFill() throws Exception {
		ReportScriptletLangBase scriptlet = new ReportScriptletLangBase();
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// The stream is set while the scriptlet has neither a parent console nor a script console.
		scriptlet.setConsoleStream(new com.quaneria.scripting.d(stream));
		m_Monitor.setCanceled(true);
		JRScriptletException e = assertThrows(JRScriptletException.class, () -> fill(scriptlet));
		assertInstanceOf(InterruptedException.class, e.getCause());
		// without a parent console the stream gets the console's lines
		scriptlet.gtGetField("missing");
		assertEquals("gtGetField: missing bulunamadı.\n", stream.toString("UTF-8"));
		// a script console set afterwards also gets the data source wrapper's lines, the stream none
		consoleToList(scriptlet);
		// nosuch is not a property of the data source, so the wrapper writes one error, the single
		// list entry checked next.
		scriptlet.getDSWrapper().addFilter("nosuch", "=", "x");
		assertEquals(1, m_Console.size());
		assertEquals("gtGetField: missing bulunamadı.\n", stream.toString("UTF-8"));
	}
}

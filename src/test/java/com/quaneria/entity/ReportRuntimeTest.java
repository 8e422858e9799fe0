/*
 * Tests what a ReportScriptletBase gets from a ReportRuntime: the user environment, the design
 * library's reports, images, variables and descriptions, the parent console, and sub-report
 * scriptlets and data sources. Each test gets a fresh runtime and library. setUp writes a 2x2 PNG
 * into a temporary folder, registers it as image 7, adds library report 5 over two map rows, and
 * links the library through a design context lambda. Reports are filled with the scriptlet as
 * REPORT_SCRIPTLET and read back through a CSV export. The last test checks that a scriptlet
 * without a runtime gets null or plain fallbacks.
 */
package com.quaneria.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.quaneria.a.b;
import com.quaneria.base.deamon.h;
import com.quaneria.designer.report.ReportObjectDataSource;
import com.quaneria.designer.report.ReportScriptConsole;
import com.quaneria.designer.report.ReportScriptletBase;
import com.quaneria.designer.report.ReportScriptletLangBase;
import com.quaneria.designer.report.f;
import com.quaneria.host.ReportLibrary;
import com.quaneria.host.UserEnvironment;
import com.quaneria.reporting.IReportDataSource;
import com.quaneria.reporting.IReportDataSourceWrapper;
import com.quaneria.reporting.IReportFilterContainer;
import com.quaneria.reporting.IReportingSchemaUtil;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JRPrintImage;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRCsvExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;
import net.sf.jasperreports.renderers.DataRenderable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReportRuntimeTest {

	@TempDir
	File dir;
	private File png;
	private final ReportLibrary library = new ReportLibrary();
	private final ReportRuntime runtime = new ReportRuntime();

	/** Loaded by the runtime-carrying class loader itself. */
	public static class LoadedScriptlet extends ReportScriptletBase {
	}

	@BeforeEach
	void setUp() throws Exception {
		png = new File(dir, "logo.png");
		// A real PNG, so the image in the filled print can be compared byte for byte with the
		// file.
		ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
		library.addImage(7, png);
		// Library report 5 has no data source but two rows; the master report prints both.
		library.addReport(5, resource("ReportRuntimeRows.jrxml"), null, List.of(Map.of("name", "Ali"), Map.of("name", "Veli")));
		runtime.setEnvironment(new UserEnvironment("ayse", "Ayşe Yılmaz"));
		// IReportDesignContext has a single method, so a lambda returning the library serves as
		// the design context.
		runtime.setDesignCtx(() -> library);
	}

	private static File resource(String name) throws Exception {
		return new File(ReportRuntimeTest.class.getResource(name).toURI());
	}

	private ReportScriptletBase scriptlet(ReportRunParameters params) {
		ReportScriptletBase scriptlet = new ReportScriptletBase();
		// The third argument is the run parameters, which runParametersLibraryComesFirst uses to
		// pass its own library.
		scriptlet.setDataSource(new ReportObjectDataSource(null, List.of("master row")), null, params);
		scriptlet.setRuntime(runtime);
		return scriptlet;
	}

	private static JasperPrint fill(String master, ReportScriptletBase scriptlet, String language) throws Exception {
		// Map.of rejects null values, so the language, which may be null, is added with put on a
		// HashMap copy.
		Map<String, Object> parameters = new HashMap<>(Map.of(JRParameter.REPORT_SCRIPTLET, scriptlet));
		parameters.put("GT_REPORT_LANGUAGE", language);
		// The master is compiled from its file path on every call.
		return JasperFillManager.fillReport(JasperCompileManager.compileReport(resource(master).getPath()), parameters, scriptlet.getDataSource());
	}

	/** The CSV lines of the print, less the column commas. */
	private static List<String> lines(JasperPrint print) throws Exception {
		StringWriter csv = new StringWriter();
		JRCsvExporter exporter = new JRCsvExporter();
		exporter.setExporterInput(new SimpleExporterInput(print));
		exporter.setExporterOutput(new SimpleWriterExporterOutput(csv));
		exporter.exportReport();
		// Removing commas leaves one string per CSV row, with its cells run together.
		return csv.toString().lines().map(line -> line.replace(",", "")).toList();
	}

	@Test
	void libraryReportRowsImageAndUserNameAreExported() throws Exception {
		JasperPrint print = fill("ReportRuntimeMaster.jrxml", scriptlet(null), null);
		// The user name, then one line per library row joined with the user's full name.
		assertEquals(List.of("ayse", "Ali / Ayşe Yılmaz", "Veli / Ayşe Yılmaz"), lines(print));
		JRPrintImage image = (JRPrintImage) print.getPages().get(0).getElements().stream().filter(JRPrintImage.class::isInstance).findFirst().get();
		assertArrayEquals(Files.readAllBytes(png.toPath()), ((DataRenderable) image.getRenderer()).getData(DefaultJasperReportsContext.getInstance()));
	}

	/** The main report's script: it filters each library subreport's data source. */
	public static class OrdersScriptlet extends ReportScriptletLangBase {
		@Override
		public void subReportDataSourceInit(String name, IReportDataSourceWrapper ds, IReportFilterContainer filters) {
			ds.addFilter("region", "=", "Nord");
		}
	}

	@Test
	void libraryReportFillsWithItsChildScriptletDataSourceAndTheMainLanguage() throws Exception {
		ReportObjectDataSource orders = new ReportObjectDataSource(null, List.of(Map.of("region", "Nord", "qty", 40)));
		// Report 6 brings its own data source, orders, with one row.
		library.addReport(6, resource("ReportRuntimeOrders.jrxml"), orders, null);
		OrdersScriptlet scriptlet = new OrdersScriptlet();
		scriptlet.setDataSource(new ReportObjectDataSource(null, List.of("row 1", "row 2")), null, null);
		scriptlet.setRuntime(runtime);
		// the static text in English, the row read by the child's script, the child runtime's user
		assertEquals(List.of("Payment", "Nord 40 ayse", "Payment", "Nord 40 ayse"), lines(fill("ReportRuntimeLibraryMaster.jrxml", scriptlet, "en")));
		// The child scriptlet is found under the sub-report name. Its data source is the library's
		// own orders object, carrying the filter added by the master's hook.
		ReportScriptletBase child = scriptlet.getSubreportScriptlet("orders");
		assertSame(orders, child.getDataSource());
		assertTrue(orders.getFilters().length > 0);
		assertArrayEquals(orders.getFilters(), child.getFilterContext().getAllFilters());
	}

	@Test
	void imagesComeFromTheDesignLibraryAndTheBean() throws Exception {
		byte[] photo = { 1, 2, 3 };
		// The bean maps logo to the image code L1 and photo to raw bytes.
		runtime.setBean(Map.of("logo", "L1", "photo", photo));
		library.addImage("L1", 12, png);
		ReportScriptletBase scriptlet = scriptlet(null);
		// logo is read from the bean as L1, and L1 with 12 finds the PNG in the library, returned
		// as its URL. photo's bytes come back as a stream.
		assertEquals(png.toURI().toURL(), scriptlet.gtImageBinding("logo", 12));
		assertArrayEquals(photo, scriptlet.gtImageBinding("photo").readAllBytes());
	}

	@Test
	void dataVariablesTheDataSourceUsesAreLoaded() throws Exception {
		library.putVariable("KUR", 36.5);
		ReportScriptletBase scriptlet = new ReportScriptletBase() {
			@Override
			public void dataSourceInit() {
				// The data source declares that it uses the variable KUR, which loadDataVariables
				// then fetches from the library.
				getDSWrapper().useVariableByCode(List.of("KUR"));
			}
		};
		scriptlet.setRuntime(runtime);
		scriptlet.dataSourceInit();
		scriptlet.loadDataVariables(h.c());
		// The library holds 36.5 for KUR, compared as text.
		assertEquals("36.5", String.valueOf(scriptlet.getDbVariableValue("KUR")));
	}

	@Test
	void userAndSchemaTextsComeFromTheHost() {
		// Compared by identity, to show that the host's own dictionary object is returned.
		ReportDictionary statuses = new ReportDictionary();
		library.putWPDescription("wp.sales", "Satış");
		library.putClassDescription(9120, "Fatura");
		library.putPropertyEnumList("status", statuses);
		ReportScriptletBase scriptlet = scriptlet(null);
		assertEquals("Ayşe Yılmaz", scriptlet.gtGetUserFullName());
		IReportingSchemaUtil schema = scriptlet.getSchemaContext();
		assertEquals("Satış", schema.getWPDescription("wp.sales"));
		assertEquals("Fatura", schema.getClassDescription(9120));
		assertSame(statuses, schema.getPropertyEnumList("status"));
		// An unknown key gives null.
		assertNull(schema.getWPDescription("wp.none"));
	}

	@Test
	void aRuntimeReachesTheScriptletWithItsParentConsole() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ReportScriptConsole parent = new ReportScriptConsole();
		parent.setStream(new com.quaneria.scripting.d(out));
		runtime.setParentConsole(parent);
		b loader = new b(getClass().getClassLoader(), runtime) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (!name.equals(LoadedScriptlet.class.getName())) {
					return super.loadClass(name, resolve);
				}
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					byte[] code = in.readAllBytes();
					return defineClass(name, code, 0, code.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		};
		ReportScriptletBase loaded = (ReportScriptletBase) loader.loadClass(LoadedScriptlet.class.getName()).getConstructor().newInstance();
		// loaded never gets setRuntime, yet the loop expects the runtime's user name from it after
		// beforeReportInit.
		loaded.beforeReportInit();
		ReportScriptletBase set = new ReportScriptletBase();
		set.setRuntime(runtime);
		for (ReportScriptletBase scriptlet : List.of(loaded, set)) {
			assertEquals("ayse", scriptlet.gtGetUserName());
			scriptlet.gtGetField("missing");
		}
		// Both scriptlets report the missing field to the parent console's stream, giving two
		// occurrences.
		assertEquals(2, out.toString().split("gtGetField").length - 1);
	}

	@Test
	void runParametersLibraryComesFirstAndDataObjectsRebuildTheSource() throws Exception {
		ReportLibrary first = new ReportLibrary();
		IReportDataSource own = new ReportObjectDataSource(null, List.of(Map.of("name", "Can")));
		first.addReport(5, resource("ReportRuntimeRows.jrxml"), own, null);
		ReportRunParameters params = new ReportRunParameters();
		// Field d of the run parameters holds a library that is consulted before the design
		// library; both libraries have a report 5.
		params.d = first;
		ReportScriptletBase scriptlet = scriptlet(params);
		// first.a looks up report 5 in that library, and the scriptlet returns the same report
		// object and that library's data source.
		assertSame(first.a(null, 5, null).getReport(), scriptlet.gtLibraryReport("rows", "wp", 5));
		assertSame(own, scriptlet.gtSubReportDS());

		scriptlet = scriptlet(null);
		// Without run parameters, report 5 comes from the design library, which has rows but no
		// data source, so gtSubReportDS builds one over those rows, starting at the first row.
		assertNotNull(scriptlet.gtLibraryReport2("rows", "wp", 0, 5));
		assertNotNull(scriptlet.getSubreportScriptlet("rows"));
		IReportDataSource rebuilt = scriptlet.gtSubReportDS();
		assertTrue(rebuilt.next());
		assertEquals(Map.of("name", "Ali"), rebuilt.getDataRow());

		scriptlet = new ReportScriptletBase();
		scriptlet.setRuntime(runtime);
		assertNotNull(scriptlet.gtLibraryReport("rows", "wp", 5));
		// A scriptlet with no data source set gets a sub-report source of class f.
		assertInstanceOf(f.class, scriptlet.gtSubReportDS());
	}

	@Test
	void withoutRuntimeNothingIsServed() throws Exception {
		ReportScriptletBase scriptlet = new ReportScriptletBase();
		// With no runtime, lookups give null and loadDataVariables loads nothing, while a class
		// description falls back to the number as text, so 42 gives "42".
		assertNull(scriptlet.gtLibraryReport3("rows", "wp", 0, 5, null));
		assertNull(scriptlet.gtSubReportDS());
		assertNull(scriptlet.gtLibraryImage(7));
		assertNull(scriptlet.gtImageBinding("logo", 12));
		assertNull(scriptlet.gtImageBinding("photo"));
		assertNull(scriptlet.gtGetUserName());
		scriptlet.loadDataVariables(h.c());
		assertNull(scriptlet.getDbVariableValue("KUR"));
		assertEquals("42", scriptlet.getSchemaContext().getClassDescription(42));
	}
}

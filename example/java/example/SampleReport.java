/*
 * Runs one report end to end from a plain Java caller. Three in-memory customer beans feed a
 * ReportObjectDataSource, and a ReportRuntime with a user environment and a report library is
 * attached to the script. The compiled customers.jrxml is then filled in English with that script
 * as REPORT_SCRIPTLET. The same data source object is handed both to the script and to the fill.
 * Afterwards the PDF is exported, and the CSV that the script built inside the runtime's script
 * context is written beside it under target/example.
 */
package example;

import com.quaneria.designer.report.ReportObjectDataSource;
import com.quaneria.entity.ReportRuntime;
import com.quaneria.host.ReportLibrary;
import com.quaneria.host.UserEnvironment;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Does the caller's part: a runtime on the host stand-ins, the scriptlet, an English fill, a PDF
 * and the CSV the report's script wrote, both in target/example/.
 */
public class SampleReport {

	/**
	 * Row bean the data source reads through its getters; the script asks for the fields name,
	 * city and amount, which match these getters.
	 */
	public static class Customer {
		private final String m_Name;
		private final String m_City;
		private final BigDecimal m_Amount;

		public Customer(String name, String city, String amount) {
			m_Name = name;
			m_City = city;
			// Amount is parsed from text, so "1250.5" becomes an exact BigDecimal; text that is
			// not a decimal number throws NumberFormatException here, before any report work
			// starts.
			m_Amount = new BigDecimal(amount);
		}

		public String getName() {
			return m_Name;
		}

		public String getCity() {
			return m_City;
		}

		public BigDecimal getAmount() {
			return m_Amount;
		}
	}

	public static void main(String[] args) throws Exception {
		List<Customer> customers = Arrays.asList(new Customer("Ali Demir", "Ankara", "1250.5"),
				new Customer("Zeynep Kaya", "Izmir", "980"), new Customer("Mehmet Acar", "Bursa", "15300.75"));

		ReportRuntime runtime = new ReportRuntime();
		runtime.setEnvironment(new UserEnvironment("demo", "Demo User"));
		runtime.setReportLibrary(new ReportLibrary());

		SampleReportScript script = new SampleReportScript();
		script.setRuntime(runtime);
		ReportObjectDataSource dataSource = new ReportObjectDataSource(Customer.class, customers);
		// The two nulls leave the run info and the run parameters unset; the same data source
		// object is passed to the fill below.
		script.setDataSource(dataSource, null, null);

		JasperReport report;
		try (InputStream jrxml = SampleReport.class.getResourceAsStream("customers.jrxml")) {
			report = JasperCompileManager.compileReport(jrxml);
		}
		Map<String, Object> parameters = new HashMap<>();
		// Registering the script under REPORT_SCRIPTLET makes Jasper call its hooks during the
		// fill, such as afterDetailEval once per detail row, which is where the CSV lines are
		// written.
		parameters.put("REPORT_SCRIPTLET", script);
		parameters.put("GT_REPORT_LANGUAGE", "en");
		JasperPrint print = JasperFillManager.fillReport(report, parameters, dataSource);

		File dir = new File("target/example");
		dir.mkdirs();
		File pdf = new File(dir, "customers.pdf");
		JasperExportManager.exportReportToPdfFile(print, pdf.getPath());
		File csv = new File(dir, "customers.csv");
		// The CSV exists only in the runtime's script context until this point. It is looked up by
		// the same name the script used, so the two names must stay equal.
		Files.write(csv.toPath(), runtime.getScriptCtx().getFileCsv("customers.csv").saveToBytes());
		System.out.println("wrote " + pdf + " and " + csv);
	}
}

package example;

import com.quaneria.designer.report.ReportScriptletLangBase;
import com.quaneria.reporting.posting.ReportCsvFile;

import net.sf.jasperreports.engine.JRScriptletException;

/**
 * The report's script: writes one CSV line per printed row through the script context.
 */
public class SampleReportScript extends ReportScriptletLangBase {

	/**
	 * Writes name, city and amount as one CSV line per detail row, under the key the caller reads
	 * back after the fill.
	 */
	@Override
	public void afterDetailEval() throws JRScriptletException {
		super.afterDetailEval();
		ReportCsvFile csv = getScriptContext().getFileCsv("customers.csv");
		csv.writeField(cvtString(gtGetField("name")));
		csv.writeField(cvtString(gtGetField("city")));
		csv.writeField(cvtString(gtGetField("amount")));
		csv.newLine();
	}
}

/*
 * Interface that extends JasperReports' XlsxReportConfiguration without adding anything, acting as
 * a narrower type.
 */
package com.quaneria.reporting.jasper;

import net.sf.jasperreports.export.XlsxReportConfiguration;

public interface XlsxOrkestraReportConfiguration extends XlsxReportConfiguration {

}

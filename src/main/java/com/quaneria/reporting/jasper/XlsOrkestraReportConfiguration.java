/*
 * Interface that extends JasperReports' XlsReportConfiguration without adding anything, acting as
 * a narrower type.
 */
package com.quaneria.reporting.jasper;

import net.sf.jasperreports.export.XlsReportConfiguration;

public interface XlsOrkestraReportConfiguration extends XlsReportConfiguration {

}

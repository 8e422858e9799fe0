/*
 * Interface that extends JasperReports' ExporterConfiguration without adding anything, so it only
 * narrows the type.
 */
package com.quaneria.reporting.export;

import net.sf.jasperreports.export.ExporterConfiguration;

public interface JasperExporterConfiguration extends ExporterConfiguration {
}

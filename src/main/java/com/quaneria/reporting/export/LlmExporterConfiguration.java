/*
 * Interface that extends JasperReports' ExporterConfiguration and adds no methods of its own,
 * acting as a narrower type.
 */
package com.quaneria.reporting.export;

import net.sf.jasperreports.export.ExporterConfiguration;

public interface LlmExporterConfiguration extends ExporterConfiguration {
}

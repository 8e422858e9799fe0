/*
 * Abstract class implementing JasperReports' JRXlsExporterContext, leaving the context methods to
 * concrete subclasses.
 */
package com.quaneria.reporting.patch;

import net.sf.jasperreports.engine.export.JRXlsExporterContext;

public abstract class h$b implements JRXlsExporterContext {
}

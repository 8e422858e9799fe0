/*
 * Abstract class implementing JasperReports' JRSubreportRunnerFactory, leaving the factory method
 * to concrete subclasses.
 */
package com.quaneria.reporting.patch;

import net.sf.jasperreports.engine.fill.JRSubreportRunnerFactory;

public abstract class e implements JRSubreportRunnerFactory {
}

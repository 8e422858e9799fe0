/*
 * Abstract class implementing JasperReports' JRSubreportRunner, leaving the runner methods to
 * concrete subclasses.
 */
package com.quaneria.reporting.patch;

import net.sf.jasperreports.engine.fill.JRSubreportRunner;

public abstract class d implements JRSubreportRunner {
}

/*
 * Abstract class implementing JasperReports' ChartThemeBundle, leaving the theme lookup methods to
 * concrete subclasses.
 */
package com.quaneria.reporting.patch;

import net.sf.jasperreports.charts.ChartThemeBundle;

public abstract class j implements ChartThemeBundle {
}

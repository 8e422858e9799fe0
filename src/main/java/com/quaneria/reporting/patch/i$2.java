/*
 * Package-private abstract class implementing JasperReports' ExporterFilter, leaving the filtering
 * method to subclasses.
 */
package com.quaneria.reporting.patch;

import net.sf.jasperreports.engine.export.ExporterFilter;

abstract class i$2 implements ExporterFilter {
}

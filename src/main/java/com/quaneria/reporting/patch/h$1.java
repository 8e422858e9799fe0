/*
 * Package-private abstract class implementing JasperReports' TextValueHandler, leaving its handler
 * methods to subclasses.
 */
package com.quaneria.reporting.patch;

import net.sf.jasperreports.engine.export.data.TextValueHandler;

abstract class h$1 implements TextValueHandler {
}

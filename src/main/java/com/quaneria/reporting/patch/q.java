/*
 * Abstract class implementing JasperReports' ScriptletFactory, leaving scriptlet creation to
 * concrete subclasses.
 */
package com.quaneria.reporting.patch;

import net.sf.jasperreports.engine.scriptlets.ScriptletFactory;

public abstract class q implements ScriptletFactory {
}

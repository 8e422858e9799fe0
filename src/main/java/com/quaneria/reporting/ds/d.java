/*
 * Declares an abstract class that implements the JasperReports DatasetExpressionEvaluator
 * interface but adds no members of its own.
 */
package com.quaneria.reporting.ds;

import net.sf.jasperreports.engine.fill.DatasetExpressionEvaluator;

public abstract class d implements DatasetExpressionEvaluator
{

}

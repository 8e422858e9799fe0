package com.quaneria.reporting.ds;

import net.sf.jasperreports.engine.fill.DatasetExpressionEvaluator;

public class d implements DatasetExpressionEvaluator
{

}

package com.quaneria.reporting.ds;

import net.sf.jasperreports.engine.JRSubreport;
import net.sf.jasperreports.engine.design.JRDesignSubreport;

public class JRFillDynamicSubreport extends JRDesignSubreport implements JRSubreport
{
	private static final long serialVersionUID = 1L;

	public JRFillDynamicSubreport()
	{
		super(null);
		throw new UnsupportedOperationException("see issue: Script-built data sources and dynamic subreport tables");
	}
}

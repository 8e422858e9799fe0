package com.quaneria.entity;

import com.quaneria.designer.report.ReportScriptletBase;

import net.sf.jasperreports.engine.JasperReport;

/**
 * A prepared sub-report: e() the report, h() the child runtime, j() the child scriptlet.
 */
public class e
{
	private final JasperReport m_Report;
	private final d m_Runtime;
	private final ReportScriptletBase m_Scriptlet;

	public e( JasperReport report, d runtime, ReportScriptletBase scriptlet )
	{
		m_Report = report;
		m_Runtime = runtime;
		m_Scriptlet = scriptlet;
	}

	public JasperReport e()
	{
		return m_Report;
	}

	public d h()
	{
		return m_Runtime;
	}

	public ReportScriptletBase j()
	{
		return m_Scriptlet;
	}
}

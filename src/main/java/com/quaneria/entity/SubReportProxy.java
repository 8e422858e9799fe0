/*
 * Immutable holder that keeps a compiled sub-report together with the child ReportRuntime and
 * scriptlet prepared for it, so the three travel as one unit; the constructor stores whatever it
 * is given, null included, without checks.
 */
package com.quaneria.entity;

import com.quaneria.designer.report.ReportScriptletBase;

import net.sf.jasperreports.engine.JasperReport;

/**
 * A prepared sub-report: the report, its child runtime and the child scriptlet.
 */
public class SubReportProxy
{
	private final JasperReport m_Report;
	private final ReportRuntime m_Runtime;
	private final ReportScriptletBase m_Scriptlet;

	public SubReportProxy( JasperReport report, ReportRuntime runtime, ReportScriptletBase scriptlet )
	{
		m_Report = report;
		m_Runtime = runtime;
		m_Scriptlet = scriptlet;
	}

	public JasperReport getReport()
	{
		return m_Report;
	}

	public ReportRuntime getRuntime()
	{
		return m_Runtime;
	}

	public ReportScriptletBase getScriptlet()
	{
		return m_Scriptlet;
	}
}

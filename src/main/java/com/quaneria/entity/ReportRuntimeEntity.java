/*
 * Carries a compiled Jasper report together with its runtime info and a data source;
 * ReportRuntime.prepareSubReport reads the report and the data source from it.
 */
package com.quaneria.entity;

import com.quaneria.reporting.IReportDataSource;

import java.io.Serializable;

import net.sf.jasperreports.engine.JasperReport;

/**
 * Serializable entity: a library report ready to run, with its runtime info and data source.
 */
public class ReportRuntimeEntity implements Serializable
{
	private static final long serialVersionUID = 1L;

	private ReportRuntimeInfo m_Info;
	private JasperReport m_Report;
	/**
	 * Transient, so after Java deserialization this is null and has to be set again before use.
	 */
	private transient IReportDataSource m_DataSource;

	public ReportRuntimeInfo getInfo()
	{
		return m_Info;
	}

	public void setInfo( ReportRuntimeInfo info )
	{
		m_Info = info;
	}

	public JasperReport getReport()
	{
		return m_Report;
	}

	public void setReport( JasperReport report )
	{
		m_Report = report;
	}

	public IReportDataSource getDataSource()
	{
		return m_DataSource;
	}

	public void setDataSource( IReportDataSource dataSource )
	{
		m_DataSource = dataSource;
	}
}

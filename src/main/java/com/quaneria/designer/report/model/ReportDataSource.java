/*
 * Keeps the list of ReportDSField entries for a serializable data source; getFields returns the
 * stored list itself, and it is null until setFields is called.
 */
package com.quaneria.designer.report.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportDataSource implements Serializable
{
	private static final long serialVersionUID = 1L;

	private ArrayList<ReportDSField> m_Fields;

	public ArrayList<ReportDSField> getFields()
	{
		return m_Fields;
	}

	public void setFields(ArrayList<ReportDSField> fields)
	{
		m_Fields = fields;
	}
}

/*
 * Holds a single alias string for a field implementing t; it stays null until setAlias stores one.
 */
package com.quaneria.designer.report.model;

import com.quaneria.base.common.t;

public class ReportDSField implements t
{
	private String m_Alias;

	public String getAlias()
	{
		return m_Alias;
	}

	public void setAlias(String alias)
	{
		m_Alias = alias;
	}
}

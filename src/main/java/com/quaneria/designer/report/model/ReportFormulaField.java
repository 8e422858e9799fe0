/*
 * Stores the alias that getAlias returns for the FormulaField interface; it stays null until
 * setAlias is called.
 */
package com.quaneria.designer.report.model;

import com.quaneria.base.interfaces.FormulaField;

public class ReportFormulaField implements FormulaField
{
	private String m_Alias;

	@Override
	public String getAlias()
	{
		return m_Alias;
	}

	public void setAlias(String alias)
	{
		m_Alias = alias;
	}
}

/*
 * Holds what ReportDataSourceWrapper consults when validating filters: the custom data source,
 * whose field aliases mark aggregate properties, and the formula fields matched by "formula."
 * codes. It also holds the data objects stored through the wrapper's setDataObjects.
 */
package com.quaneria.entity;

import com.quaneria.base.interfaces.FormulaField;
import com.quaneria.designer.report.model.ReportDataSource;

import java.io.Serializable;
import java.util.Collection;

/**
 * Serializable entity: the data objects of a data-source-less report, the custom data source and
 * the formula fields.
 */
public class ReportRuntimeInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so the data objects are lost on serialization; the wrapper stores an empty list
	 * here rather than null.
	 */
	private transient Collection<?> m_DataObjects;
	private ReportDataSource m_CustomDS;
	private FormulaField[] m_FormulaFields;

	public Collection<?> getDataObjects()
	{
		return m_DataObjects;
	}

	public void setDataObjects( Collection<?> dataObjects )
	{
		m_DataObjects = dataObjects;
	}

	public ReportDataSource getCustomDS()
	{
		return m_CustomDS;
	}

	public void setCustomDS( ReportDataSource customDS )
	{
		m_CustomDS = customDS;
	}

	public FormulaField[] getFormulaFields()
	{
		return m_FormulaFields;
	}

	public void setFormulaFields( FormulaField[] formulaFields )
	{
		m_FormulaFields = formulaFields;
	}
}

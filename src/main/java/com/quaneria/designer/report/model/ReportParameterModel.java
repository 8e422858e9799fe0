/*
 * Holds one report parameter: its name, a Serializable initial value, a run value and a user-input
 * flag, each with a plain getter and setter. createReportParameters fills name, initial value and
 * flag, leaving the run value null.
 */
package com.quaneria.designer.report.model;

import java.io.Serializable;

public class ReportParameterModel
{
	private String m_Name;
	private Serializable m_InitialValue;
	/**
	 * Typed as Object rather than Serializable, so values stored here are not required to be
	 * serializable.
	 */
	private Object m_RunValue;
	private boolean m_UserInput;

	public String getName()
	{
		return m_Name;
	}

	public void setName(String name)
	{
		m_Name = name;
	}

	public Serializable getInitialValue()
	{
		return m_InitialValue;
	}

	public void setInitialValue(Serializable initialValue)
	{
		m_InitialValue = initialValue;
	}

	public Object getRunValue()
	{
		return m_RunValue;
	}

	public void setRunValue(Object runValue)
	{
		m_RunValue = runValue;
	}

	public boolean isUserInput()
	{
		return m_UserInput;
	}

	public void setUserInput(boolean userInput)
	{
		m_UserInput = userInput;
	}
}

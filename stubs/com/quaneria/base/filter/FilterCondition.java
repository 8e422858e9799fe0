// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.filter;

import java.io.Serializable;

/**
 * A filter on a property path, made of basic filters.
 */
public class FilterCondition implements IFilterCondition {

	private static final long serialVersionUID = 1L;

	final String m_Path;
	final int m_Operator;
	final Serializable m_Value;

	public FilterCondition(String path, int operator, Serializable value) {
		m_Path = path;
		m_Operator = operator;
		m_Value = value;
	}

	@Override
	public String[] getProperties() {
		return new String[] { m_Path };
	}

	/** The basic filters this condition stands for. */
	public BasicFilter[] e() {
		return new BasicFilter[] { new BasicFilter(m_Path, m_Operator, m_Value) };
	}

	@Override
	public String toString() {
		return m_Path + " " + a.b(m_Operator) + " " + BasicFilter.valueText(m_Value, null);
	}
}

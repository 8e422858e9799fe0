// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.filter;

import java.io.Serializable;

/**
 * A filter value that stands for the records of a class matching the given filters.
 */
public class SubQueryFilterValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String m_ClassName;
	private final IFilterCondition[] m_Filters;

	public SubQueryFilterValue(String className, IFilterCondition[] filters) {
		m_ClassName = className;
		m_Filters = filters;
	}

	@Override
	public String toString() {
		return "(" + m_ClassName + " " + java.util.Arrays.toString(m_Filters) + ")";
	}
}

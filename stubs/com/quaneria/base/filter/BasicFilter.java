// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.filter;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * One property compared with one value.
 */
public class BasicFilter implements IFilterCondition {

	private static final long serialVersionUID = 1L;

	String m_Property;
	int m_Operator;
	Serializable m_Value;

	/** Extra context for editing the value, such as a FilterDateContext. */
	public Serializable EditContext;

	public BasicFilter(String property, int operator, Serializable value) {
		m_Property = property;
		m_Operator = operator;
		m_Value = value;
	}

	@Override
	public String[] getProperties() {
		return new String[] { m_Property };
	}

	public String toDisplayString() {
		return m_Property + " " + a.b(m_Operator) + " " + valueText(m_Value, EditContext);
	}

	static String valueText(Object value, Serializable context) {
		if (value instanceof Date) {
			boolean time = context instanceof FilterDateContext && ((FilterDateContext) context).TimeStamp == 1;
			return new SimpleDateFormat(time ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").format((Date) value);
		}
		if (value instanceof long[]) {
			return Arrays.toString((long[]) value);
		}
		return String.valueOf(value);
	}
}

// Stand-in for the maker's scripting library (outside code, not served by a registry), written from its callers.
package com.quaneria.scripting;

import com.quaneria.base.filter.FilterCondition;
import com.quaneria.base.filter.IFeatureFilterCondition;
import com.quaneria.base.filter.IFilterCondition;
import com.quaneria.bui.meta.IUserContext;

import java.io.Serializable;

/**
 * The script call addFilter(property, op, value); the subclass checks the properties and keeps
 * the filters.
 */
public abstract class DataFilterContainerBase implements IDataFilterContainer {

	/**
	 * The properties a filter text names, and their type.
	 */
	public static class FilterProperty {

		public String[] Properties;

		public Class<?> PropType;
	}

	protected final IUserContext m_UserContext;

	public DataFilterContainerBase(IUserContext context) {
		m_UserContext = context;
	}

	/**
	 * One filter condition per property the text names; an unknown operator or a value that is
	 * not Serializable adds nothing.
	 */
	@Override
	public boolean addFilter(String property, String operator, Object value) {
		if (property == null || !com.quaneria.base.filter.a.a(operator)) {
			error("addFilter: " + operator);
			return false;
		}
		if (value != null && !(value instanceof Serializable)) {
			error("addFilter: " + value.getClass().getName());
			return false;
		}
		FilterProperty fp = processFilterPropertyInternal(property, false);
		if (fp == null || fp.Properties == null || fp.Properties.length == 0) {
			return false;
		}
		int op = com.quaneria.base.filter.a.c(operator);
		IFilterCondition[] filters = new IFilterCondition[fp.Properties.length];
		for (int i = 0; i < filters.length; i++) {
			filters[i] = new FilterCondition(fp.Properties[i], op, (Serializable) value);
		}
		addFiltersInternal(filters);
		return true;
	}

	protected abstract FilterProperty processFilterPropertyInternal(String property, boolean silent);

	protected abstract void addFiltersInternal(IFilterCondition[] filters);

	protected abstract void addFeatureFiltersInternal(IFeatureFilterCondition[] filters);

	protected abstract void clearFilters();

	protected abstract void error(String error);
}

/*
 * Exposes one report data source's filter conditions through the filter-container interface:
 * whole, mapped under a property name, or wrapped as a single sub-query condition over the
 * source's schema class. Every lookup reads the source's filters at call time rather than caching
 * them, and the no-argument and two-argument forms funnel into the three-argument mapFilters. With
 * a null source, getAllFilters and subFilters return null.
 */
package com.quaneria.designer.report;

import com.quaneria.base.filter.FilterCondition;
import com.quaneria.base.filter.IFilterCondition;
import com.quaneria.base.filter.SubQueryFilterValue;
import com.quaneria.base.string.ae;
import com.quaneria.reporting.IReportDataSource;
import com.quaneria.reporting.IReportFilterContainer;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportFilterContainerWrapper implements IReportFilterContainer {

	/**
	 * May be null; each call fetches the source's filters afresh, so later changes to the source
	 * show up here.
	 */
	private IReportDataSource m_DS;

	
	
	public ReportFilterContainerWrapper(IReportDataSource DS) {
		m_DS = DS;
	}

	public IFilterCondition[] getAllFilters() {
		return getAllFilters(null);
	}
	
	public IFilterCondition[] getAllFilters(String targetprop) {
		if (m_DS != null){
			// An empty target returns the source's own array unmapped; a given target sends all
			// filters through the mapper with empty property and name.
			if(ae.isEmpty(targetprop))
				return m_DS.getFilters();
			return mapFilters("", "", targetprop);
		}
		return null;
	}
	
	public IFilterCondition[] getFilters(String propname) {
		// The property name doubles as the mapped name.
		return mapFilters(propname, propname);
	}

	public IFilterCondition[] getFilters(String propname, String targetprop) {
		return mapFilters(propname, propname, targetprop);
	}


	public IFilterCondition[] mapFilters(String propname, String name) {
		return mapFilters(propname, name, null);
	}
	
	public IFilterCondition[] mapFilters(String propname, String name, String targetprop) {
		return com.quaneria.base.filter.a.a(propname, name, 
				(m_DS != null) ? m_DS.getFilters() : null, targetprop);
	}

	@Override
	public IFilterCondition[] subFilters(String propname,
			String name, String targetprop) {
		IFilterCondition[] filters = (m_DS != null) ? m_DS.getFilters() : null;
		// Reaching the sub-query branch means the source is non-null, since filters is only
		// non-null when a source exists.
		if (filters != null && filters.length != 0) {
			SubQueryFilterValue subValue = new SubQueryFilterValue(m_DS.getSourceSchemaClass().getCanonicalName(), filters);
			// Example: a null or empty name gives reference, owner gives owner.reference, and
			// owner.reference stays unchanged.
			String fullpath = (ae.isEmpty(name)) ? "reference" : (name.endsWith(".reference")) ? name : (name+".reference");
			FilterCondition subCond = new FilterCondition(fullpath, 101, subValue);
			return new IFilterCondition[]{subCond};
		
		}
		return null;
	}

}

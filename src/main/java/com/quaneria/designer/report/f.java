/*
 * Acts as a data source with no rows that only stores what it is given: filters, feature filters,
 * named parameters, a record limit and a distinct flag. Filters accumulate across addFilters calls
 * until replaceFilters clears them, and the getters return new arrays built from the lists.
 * ReportObjectDataSource extends it to supply real rows, and its schema class then reaches
 * getSourceSchemaClass.
 */
package com.quaneria.designer.report;

import com.quaneria.base.filter.IFeatureFilterCondition;
import com.quaneria.base.filter.IFilterCondition;
import com.quaneria.reporting.IReportDataSource;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Dinamik Rapor Filteresi
 * SubReportlar icin dinamik filtreler tanimlanir
 */
public class f implements IReportDataSource {

	/**
	 * Kept in the order added, and duplicates are kept as they come.
	 */
	private List<IFilterCondition> m_Filters = new ArrayList<IFilterCondition>();
	private List<IFeatureFilterCondition> m_FeatureFilters = new ArrayList<IFeatureFilterCondition>();
	/**
	 * The last value set for a name wins, and an unset name reads as null.
	 */
	private Map<String, Serializable> m_Parameters = new HashMap<String, Serializable>();
	private int m_RecordLimit;
	private boolean m_DistinctRow;

	@Override
	public boolean next() throws JRException {
		// Always false, so a report run over this source sees no rows and reads no fields.
		return false;
	}

	@Override
	public Object getFieldValue(JRField field) throws JRException {
		return null;
	}

	@Override
	public void prepareConfiguration() throws IOException {
	}

	@Override
	public void addFilters(IFilterCondition[] filters) {
		// A null array is ignored, which lets replaceFilters with null simply clear the list.
		if (filters != null) {
			m_Filters.addAll(Arrays.asList(filters));
		}
	}

	@Override
	public void replaceFilters(IFilterCondition[] filters) {
		// Example: after adding A and B, replacing with C leaves only C; replacing with null
		// leaves none.
		m_Filters.clear();
		addFilters(filters);
	}

	@Override
	public void addFeatureFilters(IFeatureFilterCondition[] filters) {
		if (filters != null) {
			m_FeatureFilters.addAll(Arrays.asList(filters));
		}
	}

	@Override
	public IFilterCondition[] getFilters() {
		// Built anew on each call, so changing the returned array leaves the stored list
		// unchanged.
		return m_Filters.toArray(new IFilterCondition[0]);
	}

	@Override
	public IFeatureFilterCondition[] getFeatureFilters() {
		return m_FeatureFilters.toArray(new IFeatureFilterCondition[0]);
	}

	/**
	 * Özellik filtresini kayıt filtresine çevirecek bir sorgu yoktur; boş dizi döner.
	 */
	@Override
	public IFilterCondition[] compileFeatureFilters() {
		return new IFilterCondition[0];
	}

	@Override
	public Class<?> getSchemaClass() {
		return Object.class;
	}

	@Override
	public Class<?> getSourceSchemaClass() {
		// Delegates to getSchemaClass, so a subclass that overrides that method changes both, as
		// ReportObjectDataSource does for the sub-query class name.
		return getSchemaClass();
	}

	@Override
	public int getSchemaCannonicalType() {
		return 0;
	}

	@Override
	public void setRecordLimit(int limit) {
		m_RecordLimit = limit;
	}

	@Override
	public void setDistinctRow(boolean distinct) {
		m_DistinctRow = distinct;
	}

	@Override
	public Object getDataRow() {
		return null;
	}

	@Override
	public void setParameter(String param, Serializable value) {
		// HashMap accepts null values, and storing one makes the name read back as null.
		m_Parameters.put(param, value);
	}

	@Override
	public Serializable getParameter(String param) {
		return m_Parameters.get(param);
	}
}

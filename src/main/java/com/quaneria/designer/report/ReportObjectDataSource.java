/*
 * Serves a list of plain objects as a rewindable JasperReports data source: a cursor index walks
 * the list, each field is read from the current object using the field name as a property path,
 * and property types come from getters on the schema class. It extends f, so the filter, parameter
 * and limit storage from f carries over, while next, getFieldValue, getDataRow and getSchemaClass
 * are replaced by list-backed versions.
 */
package com.quaneria.designer.report;

import com.quaneria.common.af;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRewindableDataSource;

/**
 * Dinamik Rapor Filter Reference Degeri
 * SubReportlar icin dinamik filtreler tanimlanir
 */
public class ReportObjectDataSource extends f implements JRRewindableDataSource, com.quaneria.reporting.IReportPropertyTypeSource {

	private final Class<?> m_SchemaClass;
	private final List<?> m_Objects;
	/**
	 * Minus one means before the first row, so next must be called before any row is readable.
	 */
	private int m_Index = -1;

	/**
	 * Satırlar verilen veri nesneleridir; sınıf verilmezse ilk nesnenin sınıfı şema sınıfıdır.
	 */
	public ReportObjectDataSource(Class<?> schemaClass, List<?> objects) {
		// A null list is treated as empty, so next then returns false at once.
		m_Objects = objects != null ? objects : Collections.emptyList();
		if (schemaClass == null && !m_Objects.isEmpty() && m_Objects.get(0) != null) {
			schemaClass = m_Objects.get(0).getClass();
		}
		// Falls back to Object when no class is given and the list is empty or begins with null.
		m_SchemaClass = schemaClass != null ? schemaClass : Object.class;
	}

	@Override
	public boolean next() throws JRException {
		// Example: with three objects, next returns true three times, moving the index to 0, 1 and
		// 2, then false, leaving it at 2.
		if (m_Index + 1 < m_Objects.size()) {
			m_Index++;
			return true;
		}
		return false;
	}

	@Override
	public void moveFirst() throws JRException {
		// Rewinds to before the first row; the next call to next lands on index 0.
		m_Index = -1;
	}

	@Override
	public void prepareConfiguration() throws IOException {
		// Preparing also rewinds, so a reused source starts again from the first object.
		m_Index = -1;
	}

	/**
	 * Alan değeri, satırdaki nesneden alanın adı özellik yolu olarak okunur; yol üzerinde null
	 * varsa null döner.
	 */
	@Override
	public Object getFieldValue(JRField field) throws JRException {
		Object row = getDataRow();
		if (row == null) {
			return null;
		}
		try {
			return af.a(row, field.getName());
		} catch (org.apache.commons.beanutils.NestedNullException e) {
			return null;
		} catch (Exception e) {
			// Any other failure reading the path is wrapped with the field name for the report
			// error.
			throw new JRException("field " + field.getName(), e);
		}
	}

	@Override
	public Object getDataRow() {
		// Before the first next the index is minus one, so this yields null.
		return m_Index >= 0 && m_Index < m_Objects.size() ? m_Objects.get(m_Index) : null;
	}

	@Override
	public Class<?> getSchemaClass() {
		return m_SchemaClass;
	}

	@Override
	public Class<?> getPropertyType(String propertyCode) {
		// When no getter is found for the code on the schema class, the type is null.
		Method getter = com.quaneria.base.markers.b.h(m_SchemaClass, propertyCode);
		return getter != null ? getter.getReturnType() : null;
	}
}

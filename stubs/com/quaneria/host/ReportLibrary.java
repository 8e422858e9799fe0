// Stand-in for the host application's report library (outside code, not served by a registry), written from its callers.
package com.quaneria.host;

import com.quaneria.base.util.ab;
import com.quaneria.designer.report.d;
import com.quaneria.designer.report.e;
import com.quaneria.designer.report.f;
import com.quaneria.entity.ReportDictionary;
import com.quaneria.entity.ReportRuntimeEntity;
import com.quaneria.entity.ReportRuntimeInfo;
import com.quaneria.reporting.IReportDataSource;
import com.quaneria.reporting.j;

import java.io.File;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperReport;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A report library: reports compiled from JRXML files and served by reference with their data
 * objects or data source, images from files, variable values from a map, and the schema texts
 * and enum lists its caller registers.
 */
public class ReportLibrary implements j {

	private final Map<Long, JasperReport> m_Reports = new HashMap<>();
	private final Map<Long, IReportDataSource> m_DataSources = new HashMap<>();
	private final Map<Long, Collection<?>> m_DataObjects = new HashMap<>();
	private final Map<Object, File> m_Images = new HashMap<>();
	private final Map<String, Object> m_Variables = new HashMap<>();
	private final Map<String, String> m_WPDescriptions = new HashMap<>();
	private final Map<Long, String> m_ClassDescriptions = new HashMap<>();
	private final Map<String, ReportDictionary> m_EnumLists = new HashMap<>();

	/**
	 * Compiles the JRXML file and serves it under the reference with the data source or the data
	 * objects.
	 */
	public void addReport(long reference, File jrxml, IReportDataSource dataSource, Collection<?> dataObjects)
			throws JRException {
		m_Reports.put(reference, JasperCompileManager.compileReport(jrxml.getPath()));
		m_DataSources.put(reference, dataSource);
		m_DataObjects.put(reference, dataObjects);
	}

	public void addImage(long reference, File file) {
		m_Images.put(reference, file);
	}

	public void addImage(Object binding, int classDefRef, File file) {
		m_Images.put(new ab<>(binding, classDefRef), file);
	}

	public void putVariable(String code, Object value) {
		m_Variables.put(code, value);
	}

	public void putWPDescription(String objectName, String description) {
		m_WPDescriptions.put(objectName, description);
	}

	public void putClassDescription(long classHash, String description) {
		m_ClassDescriptions.put(classHash, description);
	}

	public void putPropertyEnumList(String property, ReportDictionary enumList) {
		m_EnumLists.put(property, enumList);
	}

	/**
	 * A new entity of the report; one with no data source of its own gets an empty one. Null for an
	 * unknown reference.
	 */
	@Override
	public ReportRuntimeEntity a(IProgressMonitor monitor, long reportRef, String modelId) {
		JasperReport report = m_Reports.get(reportRef);
		if (report == null) {
			return null;
		}
		ReportRuntimeInfo info = new ReportRuntimeInfo();
		info.setDataObjects(m_DataObjects.get(reportRef));
		ReportRuntimeEntity entity = new ReportRuntimeEntity();
		entity.setInfo(info);
		entity.setReport(report);
		IReportDataSource dataSource = m_DataSources.get(reportRef);
		entity.setDataSource(dataSource != null ? dataSource : new f());
		return entity;
	}

	/**
	 * Only the asked codes are loaded; an unknown code has no value.
	 */
	@Override
	public e a(IProgressMonitor monitor, List<String> codes) {
		Map<String, d> values = new HashMap<>();
		for (String code : codes) {
			if (m_Variables.containsKey(code)) {
				values.put(code, new Value(m_Variables.get(code)));
			}
		}
		return values::get;
	}

	@Override
	public URL a(IProgressMonitor monitor, Object binding, int classDefRef) throws Exception {
		return url(m_Images.get(new ab<>(binding, classDefRef)));
	}

	@Override
	public URL a(IProgressMonitor monitor, long reference) throws Exception {
		return url(m_Images.get(reference));
	}

	private static URL url(File file) throws Exception {
		return file != null ? file.toURI().toURL() : null;
	}

	/**
	 * The schema texts and enum lists give null for what was not registered.
	 */
	@Override
	public String getWPDescription(String objectName) {
		return m_WPDescriptions.get(objectName);
	}

	@Override
	public String getClassDescription(long classHash) {
		return m_ClassDescriptions.get(classHash);
	}

	@Override
	public ReportDictionary getPropertyEnumList(String p) {
		return m_EnumLists.get(p);
	}

	/**
	 * A variable value; prints as its value.
	 */
	public static class Value implements d {

		private final Object m_Value;

		Value(Object value) {
			m_Value = value;
		}

		@Override
		public String toString() {
			return String.valueOf(m_Value);
		}
	}
}

/*
 * Declares a JasperReports data source, since it extends JRDataSource, that report code can also
 * configure: record and feature filters, schema class lookups, a record limit, distinct rows and
 * named Serializable parameters. Most members carry a GtScriptHeader whose first attribute lists
 * the argument names shown to scripts, comma-separated and empty when there are none, and whose
 * second describes the member. The ProGuard keep annotations preserve the interface and its member
 * names.
 */
package com.quaneria.reporting;

import com.quaneria.base.filter.IFeatureFilterCondition;
import com.quaneria.base.filter.IFilterCondition;
import com.quaneria.orlang.common.GtScriptHeader;

import java.io.IOException;
import java.io.Serializable;

import net.sf.jasperreports.engine.JRDataSource;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public interface IReportDataSource extends JRDataSource {

	/**
	 * Interface fields are implicitly public static final, so this compile-time constant is
	 * inlined into callers, and they must be recompiled if it changes.
	 */
	int REPORT_READ_BLOCK = 1000;

	void prepareConfiguration() throws IOException;

	@GtScriptHeader(a = "filters", b = "Kayıt filtrelerine ekle")
	void addFilters(IFilterCondition[] filter);

	@GtScriptHeader(a = "filters", b = "Kayıt filtrelerine güncelle")
	void replaceFilters(IFilterCondition[] filter);

	@GtScriptHeader(a = "filters", b = "Özellik filtrelerine ekle")
	void addFeatureFilters(IFeatureFilterCondition[] filter);

	@GtScriptHeader(a = "", b = "Kayıt filtrelerini döndürür")
	IFilterCondition[] getFilters();

	@GtScriptHeader(a = "", b = "Özellik filtrelerini döndürür")
	IFeatureFilterCondition[] getFeatureFilters();

	@GtScriptHeader(a = "", b = "Özellik filtreleri derlenir")
	IFilterCondition[] compileFeatureFilters();

	@GtScriptHeader(a = "", b = "Şema sınıfını döndürür")
	Class<?> getSchemaClass();

	@GtScriptHeader(a = "", b = "Kaynak şema sınıfını döndürür")
	Class<?> getSourceSchemaClass();

	@GtScriptHeader(a = "", b = "Şema alt türünü döndürür")
	int getSchemaCannonicalType();

	@GtScriptHeader(a = "limit", b = "Kayıt sayısı sınırlandırılır")
	void setRecordLimit(int limit);

	void setDistinctRow(boolean distinct);

	@GtScriptHeader(a = "", b = "Satırdaki veri nesnesi")
	Object getDataRow();

	@GtScriptHeader(a = "key,value", b = "Parametre değeri güncellenir")
	void setParameter(String param, Serializable value);

	Serializable getParameter(String param);

}

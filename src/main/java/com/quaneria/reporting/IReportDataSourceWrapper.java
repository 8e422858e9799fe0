/*
 * Declares the script-facing view of a report data source. It combines the data and feature filter
 * containers with a record limit, distinct rows, a subreport object list, schema queries,
 * parameters, variable loading and a script data source. It uses the scripting package's
 * GtScriptHeader (value, descr) rather than the orlang one, and its schema accessors return a
 * class name, a type number and a long hash instead of a Class.
 */
package com.quaneria.reporting;

import com.quaneria.reporting.ds.ReportScriptDatasource;
import com.quaneria.scripting.GtScriptHeader;
import com.quaneria.scripting.GtScriptResource;
import com.quaneria.scripting.IDataFilterContainer;
import com.quaneria.scripting.IFeatureFilterContainer;

import java.util.Collection;
import java.util.List;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@GtScriptResource(a = "com.quaneria.reporting.i18n.nlsheaders")
@Keep
@KeepClassMembers
@KeepClassMemberNames
public interface IReportDataSourceWrapper extends IDataFilterContainer, IFeatureFilterContainer {

	@GtScriptHeader(value = "count", descr = "Veri bağlantısı kayıt sayısını sınırlandırır")
	void setRecordLimit(int limit);

	@GtScriptHeader(value = "distinct", descr = "Veri bağlantısı satırları tekil olsun/olmasın")
	void setDistinctRow(boolean distinct);

	@GtScriptHeader(value = "objects", descr = "Alt rapor için veri nesnesi listesi")
	void setDataObjects(Collection<?> data);

	@GtScriptHeader(value = "", descr = "Raporlanan nesne sınıfının adını döndürür")
	String getSchemaClass();

	@GtScriptHeader(value = "", descr = "Raporlanan nesne sınıfının alt grup tipi döndürülür")
	int getSchemaClassType();

	@GtScriptHeader(value = "", descr = "Raporlanan nesne sınıfının özet değeri hesaplanır")
	long getSchemaHash();

	/**
	 * Accepts any Object, unlike IReportDataSource.setParameter, which takes a Serializable.
	 */
	@GtScriptHeader(value = "key,value", descr = "Veri kaynağı parametreleri güncellenir")
	void setParameter(String param, Object value);

	/**
	 * The raw List parameter means element types are not checked at compile time.
	 */
	@GtScriptHeader(value = "codes", descr = "Rapor değişkenlerinin yüklenmesi sağlanır.")
	void useVariableByCode(List codes);

	@GtScriptHeader(value = "ds", descr = "Betik Veri kaynağını kullan")
	void setDataSource(ReportScriptDatasource ds);

}

/*
 * Declares the calls a report script can make, each annotated with its parameter names and a short
 * description used as script help. The class-level annotation names a resource that the headers
 * refer to. The methods give scripts access to dictionaries, the data source's filters, the script
 * context, property values of the current data object, script-built tables, dynamic subreport
 * tables, report variables and translation into the print language.
 */
package com.quaneria.designer.report;

import com.quaneria.entity.ReportDictionary;
import com.quaneria.orlang.common.GtScriptHeader;
import com.quaneria.orlang.common.GtScriptResource;
import com.quaneria.reporting.IReportFilterContainer;
import com.quaneria.reporting.IReportScriptContext;
import com.quaneria.reporting.ds.DynamicSubreportTable;
import com.quaneria.reporting.ds.ReportDataRow;
import com.quaneria.reporting.ds.ReportScriptDatasource;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@GtScriptResource(a="com.quaneria.reporting.i18n.nlsheaders")
@Keep
@KeepClassMembers
@KeepClassMemberNames
public interface ReportScripletMethods {

	@GtScriptHeader(a="index", b="Verilen sıradaki sözlük döndürülür")
	public ReportDictionary getDictionary(int index);
	
	@GtScriptHeader(a="", b="Tüm sözlükler temizlenir")
	public void clearDictionaries();
	
	/**
	 * ReportFilterContainerWrapper is one shown implementation of the returned container type.
	 */
	@GtScriptHeader(a="", b="Kullanılan veri kaynağına ait filtre nesnesi döndürülür")
	public IReportFilterContainer getFilterContext();
	
	@GtScriptHeader(a="", b="Betik ortam değişkenini döndürür")
	public IReportScriptContext getScriptContext();
	
	/**
	 * The header defines the codes: 0 for a normal run, 1 for preview.
	 */
	@GtScriptHeader(a="", b="Ortam tipini döndürür. 0: Normal, 1:Önizleme")
	public int runtimeType();
	

	@GtScriptHeader(a="propPath", b="Veri nesnesi özellik yolu değerini döndürür.")
	public Object propertyValue(String propPath);
	
	/**
	 * The second header name, colCount, is the number of columns for the new table.
	 */
	@GtScriptHeader(a="id,colCount", b="Betik içerisinde kullanılmak üzere bir tablo oluşturur.")
	public ReportScriptDatasource newScriptDataSource(String id, int colCount);
	
	@GtScriptHeader(a="", b="Üzerinde çalışılan betik veri satırını döndürür.")
	public ReportDataRow scriptDataRow();
	
	@GtScriptHeader(a="subReportId", b="Verilen alt rapor anahtarı için dinamik rapor tablo tasarımı oluşturur.")
	public DynamicSubreportTable subReportTable(String subReportId); 

	/**
	 * The result is of this package's interface d, the same type that interface e's lookup returns
	 * for a code.
	 */
	@GtScriptHeader(a="code", b="Rapor değişken değeri yüklenir.")
	public d getDbVariableValue(String code);
	
	/**
	 * Per its header, text with no translation in the report translations or the shared dictionary
	 * comes back unchanged.
	 */
	@GtScriptHeader(a="text", b="Metni raporun yazdırma diline çevirir (rapor çevirileri, ortak sözlük; yoksa metnin kendisi).")
	public String tr(String text);
	
	@GtScriptHeader(a="", b="Raporun yazdırma dilini döndürür (tr, en, ar ...).")
	public String language();
	
}

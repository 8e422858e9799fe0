/*
 * Declares read-only queries over a report's defined filter conditions, each returning an
 * IFilterCondition array. Overloads select all filters or those starting with a property path, and
 * can optionally drop filters named in an excludes string. The map variants rewrite the matched
 * paths onto a new property path, and the sub variant builds a subquery filter from them, as its
 * header describes.
 */
package com.quaneria.reporting;

import com.quaneria.base.filter.IFilterCondition;
import com.quaneria.scripting.GtScriptHeader;
import com.quaneria.scripting.GtScriptResource;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@GtScriptResource(a = "com.quaneria.reporting.i18n.nlsheaders")
@Keep
@KeepClassMembers
@KeepClassMemberNames
public interface IReportFilterContainer {

	@GtScriptHeader(value = "", descr = "Tüm tanımlı filtreleri döndürür")
	IFilterCondition[] getAllFilters();

	/**
	 * Excludes is a single String, not an array, and how several names are separated inside it is
	 * left to the implementation.
	 */
	@GtScriptHeader(value = "excludes", descr = "Verilen filtre adları hariç tüm tanımlı filtreleri döndürür")
	IFilterCondition[] getAllFilters(String excludes);

	@GtScriptHeader(value = "propPath", descr = "Verilen özellik yolu ile başlayan filtreleri döndürür")
	IFilterCondition[] getFilters(String propPath);

	@GtScriptHeader(value = "propPath,excludes", descr = "Verilen özellik yolu ile balayan filtreleri döndürür")
	IFilterCondition[] getFilters(String propPath, String excludes);

	@GtScriptHeader(value = "propPath,newPropPath", descr = "Verilen özellik yolu ile başlayan filtreleri yeni özellik yoluna göre uyarlayarak döndürür")
	IFilterCondition[] mapFilters(String propPath, String newPropPath);

	@GtScriptHeader(value = "propPath,newPropPath,excludes", descr = "Verilen özellik yolu ile başlayan filtreleri yeni özellik yoluna göre uyarlayarak döndürür")
	IFilterCondition[] mapFilters(String propPath, String newPropPath, String excludes);

	/**
	 * Unlike mapFilters, this method has no overload without excludes.
	 */
	@GtScriptHeader(value = "propPath,newPropPath,excludes", descr = "Verilen özellik yolu ile başlayan filtreleri yeni özellik yoluna göre uyarlayarak alt sorgu filtresi oluşturur")
	IFilterCondition[] subFilters(String propPath, String newPropPath, String excludes);

}

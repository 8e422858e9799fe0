/*
 * Declares the built-in functions available to report field expressions: calendar fields taken
 * from a Date, its date-only and time-only parts, the current time, current_date and a null check.
 * Every member is abstract, so the results, including the ranges given in each header, depend on
 * the concrete subclass.
 */
package com.quaneria.reporting;

import com.quaneria.scripting.GtScriptHeader;
import com.quaneria.scripting.GtScriptResource;

import java.util.Date;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@GtScriptResource(a = "com.quaneria.reporting.i18n.nlsheaders")
@Keep
@KeepClassMembers
@KeepClassMemberNames
public abstract class ReportFieldDefaultObject {

	/**
	 * The header documents a range of 0 to 23, which is a 24-hour clock.
	 */
	@GtScriptHeader(value = "date", descr = "Zamana ait saat bilgisini hesaplar (0-23)")
	public abstract int hour(Date value);

	@GtScriptHeader(value = "date", descr = "Zamana ait dakika bilgisini hesaplar (0-23)")
	public abstract int minute(Date value);

	@GtScriptHeader(value = "date", descr = "Tarihe ait gün bilgisini hesaplar (1-31)")
	public abstract int day(Date value);

	@GtScriptHeader(value = "date", descr = "Tarihe ait hafta günü bilgisini hesaplar (1-7)")
	public abstract int dayofweek(Date value);

	@GtScriptHeader(value = "date", descr = "Tarihe ait ay günü bilgisini hesaplar (1-31)")
	public abstract int dayofmonth(Date value);

	@GtScriptHeader(value = "date", descr = "Tarihe ait yıl günü bilgisini hesaplar (1-366)")
	public abstract int dayofyear(Date value);

	/**
	 * The header documents 1 to 12, which is one-based, unlike java.util.Calendar.MONTH, which
	 * counts from 0.
	 */
	@GtScriptHeader(value = "date", descr = "Tarihe ait ay bilgisini hesaplar (1-12)")
	public abstract int month(Date value);

	@GtScriptHeader(value = "date", descr = "Tarihe ait yıl bilgisini hesaplar")
	public abstract int year(Date value);

	/**
	 * The header allows up to 54, leaving room for partial weeks at both ends of a year.
	 */
	@GtScriptHeader(value = "date", descr = "Tarihe ait hafta bilgisini hesaplar (1-54)")
	public abstract int weekofyear(Date value);

	@GtScriptHeader(value = "date", descr = "Zaman değerinin tarih kısmını hesaplar")
	public abstract Date date(Date value);

	@GtScriptHeader(value = "date", descr = "Zaman değerinin saat/dakika kısmını hesaplar")
	public abstract Date time(Date value);

	@GtScriptHeader(value = "", descr = "Çağrıldığı andaki zaman değerini döndürür")
	public abstract Date now();

	@GtScriptHeader(value = "", descr = "Verilen değerin boş olup olmadığını döndürür")
	public abstract Date current_date();

	/**
	 * Takes an Object, so it applies to values of any field type.
	 */
	@GtScriptHeader(value = "value", descr = "Verilen değerin boş olup olmadığını döndürür")
	public abstract boolean isnull(Object value);

}

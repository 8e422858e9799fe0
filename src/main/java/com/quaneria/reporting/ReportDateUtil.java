/*
 * Provides the date helper for reports by extending DateUtilImpl with only a constructor that
 * takes a Locale. The script resource annotation attaches the reporting header bundle to it.
 */
package com.quaneria.reporting;

import com.quaneria.orlang.common.DateUtilImpl;
import com.quaneria.orlang.common.IDateUtil;
import com.quaneria.scripting.GtScriptResource;

import java.util.Locale;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

/**
 * Tarih yardımcı sınıfı
 *
 */
@GtScriptResource(a = "com.quaneria.reporting.i18n.nlsheaders")
@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportDateUtil extends DateUtilImpl implements IDateUtil {

	public ReportDateUtil(Locale locale) {
		super(locale);
	}
}

/*
 * Locale-bound math helper for report scripts; it only passes the locale to its superclass
 * constructor, so all of its behaviour is inherited.
 */
package com.quaneria.reporting;

import com.quaneria.scripting.GtScriptResource;

import java.util.Locale;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

/**
 * Matematik yardımcı sınıfı
 *
 */
@GtScriptResource(a = "com.quaneria.reporting.i18n.nlsheaders")
@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportMathUtil extends com.quaneria.orlang.common.b {

	public ReportMathUtil(Locale locale) {
		super(locale);
	}
}

/*
 * Eclipse NLS message holder: the static initializer hands the class to NLS.initializeMessages,
 * which fills the public static String fields from the messages bundle, and get() returns the one
 * private instance.
 */
package com.quaneria.reporting.i18n;

import org.eclipse.osgi.util.NLS;

/**
 * Raporlama mesajları; metinler messages.properties dosyasından yüklenir (Eclipse NLS).
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.quaneria.reporting.i18n.messages"; //$NON-NLS-1$

	private static final Messages INSTANCE = new Messages();

	/**
	 * Each field name has to match a key in the bundle, because NLS binds texts to fields by name
	 * when the class initializes.
	 */
	public static String ReportDataSourceWrapper_0;
	public static String ReportDataSourceWrapper_1;
	public static String ReportDataSourceWrapper_2;
	public static String ReportExcelFile_0;
	public static String ReportHyperlinkReportParams_0;
	public static String ReportScriptletBase_0;
	public static String ReportScriptletBase_2;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

	public static Messages get() {
		return INSTANCE;
	}
}

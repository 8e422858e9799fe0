package com.quaneria.designer.report;

/**
 * Rapor değişken değerleri: koda göre değer.
 */
public interface e {

	/**
	 * Result type d matches ReportScripletMethods.getDbVariableValue.
	 */
	d a(String code);
}

package com.quaneria.reporting;

/**
 * Özellik tiplerini bilen veri kaynakları.
 */
public interface g {

	/**
	 * Verilen özellik kodunun tipi; bilinmiyorsa null.
	 */
	Class<?> a(String propertyCode);
}

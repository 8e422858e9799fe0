package com.quaneria.reporting;

/**
 * Özellik tiplerini bilen veri kaynakları.
 */
public interface IReportPropertyTypeSource {

	/**
	 * Verilen özellik kodunun tipi; bilinmiyorsa null.
	 */
	Class<?> getPropertyType(String propertyCode);
}

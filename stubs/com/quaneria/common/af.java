// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.common;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Bean property access.
 */
public class af {

	/** The value of a (nested) property of a bean. */
	public static Object a(Object bean, String property) throws Exception {
		return PropertyUtils.getProperty(bean, property);
	}
}

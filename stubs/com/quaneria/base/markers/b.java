// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.markers;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

/**
 * Property reflection helpers.
 */
public class b {

	/** The getter at the end of a dotted property path, or null when a part is not a property. */
	public static Method h(Class<?> type, String path) {
		if (type == null || path == null || path.isEmpty()) {
			return null;
		}
		Method getter = null;
		Class<?> current = type;
		for (String part : path.split("\\.")) {
			getter = getter(current, part);
			if (getter == null) {
				return null;
			}
			current = getter.getReturnType();
		}
		return getter;
	}

	/** The type a getter returns. */
	public static Class<?> b(Method method) {
		return method.getReturnType();
	}

	private static Method getter(Class<?> type, String name) {
		try {
			for (PropertyDescriptor pd : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
				if (pd.getName().equals(name) && pd.getReadMethod() != null) {
					return pd.getReadMethod();
				}
			}
		} catch (IntrospectionException e) {
			// not a bean
		}
		return null;
	}
}

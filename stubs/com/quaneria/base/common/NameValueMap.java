// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.common;

import java.util.LinkedHashMap;

/**
 * Insertion-ordered, serializable name to value map.
 */
public class NameValueMap<V> extends LinkedHashMap<String, V> {

	private static final long serialVersionUID = 1L;

	public void b(String name, V value) {
		put(name, value);
	}
}

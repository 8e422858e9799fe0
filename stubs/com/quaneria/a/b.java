// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.a;

/**
 * A class loader that carries the runtime object of the report it loads.
 */
public class b extends ClassLoader {

	private final Object m_Runtime;

	public b(ClassLoader parent, Object runtime) {
		super(parent);
		m_Runtime = runtime;
	}

	public Object a() {
		return m_Runtime;
	}
}

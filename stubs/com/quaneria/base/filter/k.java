// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.filter;

/**
 * Walks a dotted property path part by part.
 */
public class k {

	private final String[] m_Parts;
	private int m_Index;

	public k(String path) {
		m_Parts = path != null && !path.isEmpty() ? path.split("\\.") : new String[0];
	}

	public boolean hasNext() {
		return m_Index < m_Parts.length;
	}

	public String a() {
		return m_Parts[m_Index++];
	}
}

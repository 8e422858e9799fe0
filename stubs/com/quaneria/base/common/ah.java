// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Growable indexed list: reading past the end gives null, writing past the end grows it.
 */
public class ah<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ArrayList<T> m_Items;

	public ah(int capacity) {
		m_Items = new ArrayList<T>(Math.max(0, capacity));
	}

	public T a(int index) {
		return index >= 0 && index < m_Items.size() ? m_Items.get(index) : null;
	}

	public void b(int index, T value) {
		while (m_Items.size() <= index) {
			m_Items.add(null);
		}
		m_Items.set(index, value);
	}

	@Override
	public String toString() {
		return m_Items.toString();
	}
}

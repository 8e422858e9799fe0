// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.util;

import java.io.Serializable;
import java.util.Objects;

/**
 * A pair usable as a map key.
 */
public class ab<A, B> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final A m_A;
	private final B m_B;

	public ab(A a, B b) {
		m_A = a;
		m_B = b;
	}

	public A a() {
		return m_A;
	}

	public B b() {
		return m_B;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ab)) {
			return false;
		}
		ab<?, ?> other = (ab<?, ?>) obj;
		return Objects.equals(m_A, other.m_A) && Objects.equals(m_B, other.m_B);
	}

	@Override
	public int hashCode() {
		return Objects.hash(m_A, m_B);
	}
}

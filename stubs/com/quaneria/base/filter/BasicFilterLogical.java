// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.filter;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Filters joined by OR or AND, or one filter negated.
 */
public class BasicFilterLogical extends BasicFilter {

	private static final long serialVersionUID = 1L;

	private final String m_Logic;
	private final BasicFilter[] m_Parts;

	private BasicFilterLogical(String logic, BasicFilter... parts) {
		super(null, -1, null);
		m_Logic = logic;
		m_Parts = parts;
	}

	/** OR of two filters. */
	public static BasicFilter a(BasicFilter f1, BasicFilter f2) {
		return new BasicFilterLogical("OR", f1, f2);
	}

	/** AND of two filters. */
	public static BasicFilter b(BasicFilter f1, BasicFilter f2) {
		return new BasicFilterLogical("AND", f1, f2);
	}

	/** NOT of a filter. */
	public static BasicFilter a(BasicFilter f) {
		return new BasicFilterLogical("NOT", f);
	}

	@Override
	public String[] getProperties() {
		Set<String> result = new LinkedHashSet<String>();
		for (BasicFilter part : m_Parts) {
			if (part != null) {
				for (String p : part.getProperties()) {
					result.add(p);
				}
			}
		}
		return result.toArray(new String[0]);
	}

	@Override
	public String toDisplayString() {
		if (m_Parts.length == 1) {
			return m_Logic + " (" + text(m_Parts[0]) + ")";
		}
		return "(" + text(m_Parts[0]) + ") " + m_Logic + " (" + text(m_Parts[1]) + ")";
	}

	private static String text(BasicFilter f) {
		return f != null ? f.toDisplayString() : "";
	}
}

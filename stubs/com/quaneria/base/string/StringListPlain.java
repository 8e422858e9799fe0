// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.string;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of texts with int keys, written by toString as "key=text" lines and read back by the
 * String constructor.
 */
public class StringListPlain implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<Integer> m_Keys = new ArrayList<Integer>();
	private final List<String> m_Texts = new ArrayList<String>();

	public StringListPlain() {
	}

	public StringListPlain(String text) {
		if (text == null) {
			return;
		}
		for (String line : text.split("\n")) {
			int eq = line.indexOf('=');
			if (eq > 0) {
				try {
					a(line.substring(eq + 1).replace("\r", ""), Integer.parseInt(line.substring(0, eq).trim()));
				} catch (NumberFormatException e) {
					// not an entry
				}
			}
		}
	}

	/** Number of entries. */
	public int d() {
		return m_Texts.size();
	}

	/** Text of entry i. */
	public String d(int i) {
		return m_Texts.get(i);
	}

	/** Key of entry i. */
	public int e(int i) {
		return m_Keys.get(i);
	}

	/** Text for a key, or null. */
	public String f(int key) {
		int i = m_Keys.indexOf(key);
		return i >= 0 ? m_Texts.get(i) : null;
	}

	public void a(String text, int key) {
		m_Keys.add(key);
		m_Texts.add(text);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < d(); i++) {
			if (i > 0) {
				sb.append('\n');
			}
			sb.append(e(i)).append('=').append(d(i));
		}
		return sb.toString();
	}
}

// Stand-in for the maker's script language library (outside code, not served by a registry), written from its callers.
package com.quaneria.orlang.java;

import com.quaneria.orlang.common.IScriptConsole;

/**
 * Scriptlet functions with a console.
 */
public abstract class k implements JavaScriptletFunctions {

	private IScriptConsole m_Console;

	public void a(IScriptConsole console) {
		m_Console = console;
	}

	public IScriptConsole a() {
		return m_Console;
	}
}

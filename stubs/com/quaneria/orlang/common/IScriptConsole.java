// Stand-in for the maker's script language library (outside code, not served by a registry), written from its callers.
package com.quaneria.orlang.common;

/**
 * Where a script writes its messages.
 */
public interface IScriptConsole {

	void error(String message);

	void println(String message);
}

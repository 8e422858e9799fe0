// Stand-in for the maker's script language library (outside code, not served by a registry), written from its callers.
package com.quaneria.orlang.java;

/**
 * What a Java script reads from the report it runs in.
 */
public interface JavaScriptletFunctions {

	Object getField(String name);

	Object getVariable(String name);

	Object getParameter(String name);

	Object getCtxConstant(String name);
}

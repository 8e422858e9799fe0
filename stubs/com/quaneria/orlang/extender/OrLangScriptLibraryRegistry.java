// Stand-in for the maker's script language library (outside code, not served by a registry), written from its callers.
package com.quaneria.orlang.extender;

import java.lang.reflect.Modifier;

/**
 * Finds script libraries.
 */
public class OrLangScriptLibraryRegistry {

	public static final OrLangScriptLibraryRegistry a = new OrLangScriptLibraryRegistry();

	/** A new instance of a concrete implementation class, else null. */
	public Object a(IOrLangLibrary library, Class<?> implClass, Object context) {
		if (implClass == null || implClass.isInterface() || Modifier.isAbstract(implClass.getModifiers())) {
			return null;
		}
		try {
			return implClass.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			return null;
		}
	}
}

// Stand-in for the maker's scripting library (outside code, not served by a registry), written from its callers.
package com.quaneria.scripting;

import java.util.LinkedHashMap;

/**
 * An ordered map a script fills and reads.
 */
public class ScriptDictionary extends LinkedHashMap<Object, Object> {

	private static final long serialVersionUID = 1L;
}

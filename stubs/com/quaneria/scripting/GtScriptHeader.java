// Stand-in for the maker's scripting library (outside code, not served by a registry), written from its callers.
package com.quaneria.scripting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Script help: value the parameter names, descr the description.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface GtScriptHeader {

	String value();

	String descr();
}

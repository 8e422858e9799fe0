// Stand-in for the maker's script language library (outside code, not served by a registry), written from its callers.
package com.quaneria.orlang.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Script help: a the parameter names, b the description.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface GtScriptHeader {

	String a();

	String b();
}

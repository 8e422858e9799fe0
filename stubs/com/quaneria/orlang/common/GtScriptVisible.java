// Stand-in for the maker's script language library (outside code, not served by a registry), written from its callers.
package com.quaneria.orlang.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type whose members scripts may reach.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface GtScriptVisible {
}

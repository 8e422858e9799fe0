// Stand-in for the maker's scripting library (outside code, not served by a registry), written from its callers.
package com.quaneria.scripting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Keeps a member out of script access.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface GtScriptHidden {
}

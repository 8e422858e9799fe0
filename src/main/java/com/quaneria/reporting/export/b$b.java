/*
 * Declares an empty public interface in the export package with no methods or constants.
 */
package com.quaneria.reporting.export;

public interface b$b {
}

/*
 * Declares an empty public abstract class in the export package, which cannot be instantiated
 * directly.
 */
package com.quaneria.reporting.export;

public abstract class e {
}

/*
 * Declares an empty public class in the export package with no declared fields or methods.
 */
package com.quaneria.reporting.export;

public class e$a {
}

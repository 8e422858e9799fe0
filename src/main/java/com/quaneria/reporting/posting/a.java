/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.quaneria.reporting.posting;

public class a {
}

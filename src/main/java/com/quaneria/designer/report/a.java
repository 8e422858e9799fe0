/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.quaneria.designer.report;

public class a {}

/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.quaneria.designer.compiler;

public class Report {}

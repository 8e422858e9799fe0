/*
 * An empty public class with no fields, constructors or methods declared.
 */
package com.quaneria.designer.compiler;

public class b$a {}

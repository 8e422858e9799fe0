/*
 * An empty public class with no fields, constructors or methods declared.
 */
package com.quaneria.designer.model;

public class FormImageModel {}

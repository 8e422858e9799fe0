/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.quaneria.designer.model;

public class FormShapeBaseModel {}

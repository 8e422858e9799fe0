/*
 * An empty public class with no members, so nothing in it runs.
 */
package com.quaneria.designer.model;

public class Barcode1DModel {}

/*
 * Declares an empty public class that holds no state and no behaviour.
 */
package com.quaneria.designer.model;

public class Barcode2DMatrixModel {}

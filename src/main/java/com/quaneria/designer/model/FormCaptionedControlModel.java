/*
 * An empty class implementing interfaces b and d, which declare no methods.
 */
package com.quaneria.designer.model;

public class FormCaptionedControlModel implements b, d {}

/*
 * Abstract barcode4j canvas provider declaring no members, so subclasses supply every provider
 * method.
 */
package com.quaneria.designer.model;

import org.krysalis.barcode4j.output.CanvasProvider;

public abstract class e implements CanvasProvider {}

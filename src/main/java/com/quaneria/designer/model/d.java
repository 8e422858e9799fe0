/*
 * An empty public interface with no methods, so implementers add nothing.
 */
package com.quaneria.designer.model;

public interface d {}

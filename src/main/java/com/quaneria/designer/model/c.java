/*
 * Declares an empty public interface that has no methods or constants.
 */
package com.quaneria.designer.model;

public interface c {}

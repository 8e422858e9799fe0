/*
 * An empty public interface; implementing it requires no methods at all.
 */
package com.quaneria.designer.report;

public interface b {}

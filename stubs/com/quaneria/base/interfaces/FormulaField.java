// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.interfaces;

/**
 * A computed field known by its alias.
 */
public interface FormulaField {

	String getAlias();
}

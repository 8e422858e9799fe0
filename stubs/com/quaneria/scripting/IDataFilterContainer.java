// Stand-in for the maker's scripting library (outside code, not served by a registry), written from its callers.
package com.quaneria.scripting;

/**
 * Something a script can add record filters to.
 */
public interface IDataFilterContainer {

	boolean addFilter(String property, String operator, Object value);
}

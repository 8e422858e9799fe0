// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.reflection;

/**
 * Reads values of a bean by property path.
 */
public interface y {

	Object a(String propertyPath);
}

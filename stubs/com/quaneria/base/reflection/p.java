// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.reflection;

/**
 * Marker interface.
 */
public interface p {
}

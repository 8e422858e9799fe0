// Stand-in for the maker's scripting library (outside code, not served by a registry), written from its callers.
package com.quaneria.scripting;

/**
 * Something a script can add feature filters to.
 */
public interface IFeatureFilterContainer {
}

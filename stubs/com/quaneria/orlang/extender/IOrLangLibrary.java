// Stand-in for the maker's script language library (outside code, not served by a registry), written from its callers.
package com.quaneria.orlang.extender;

/**
 * A library of functions a script may use.
 */
public interface IOrLangLibrary {
}

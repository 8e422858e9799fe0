// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.interfaces;

/**
 * A persistent object with a reference (primary key).
 */
public interface IDataObject {

	Object getReference();
}

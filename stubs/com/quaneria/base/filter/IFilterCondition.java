// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.filter;

import java.io.Serializable;

/**
 * A record filter on one or more properties.
 */
public interface IFilterCondition extends Serializable {

	String[] getProperties();
}

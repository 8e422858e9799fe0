// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.filter;

import java.io.Serializable;

/**
 * A filter on object features, compiled into record filters by the data source.
 */
public interface IFeatureFilterCondition extends Serializable {
}

// Stand-in for the maker's script language library (outside code, not served by a registry), written from its callers.
package com.quaneria.orlang.common;

/**
 * Object helpers for scripts.
 */
public interface IObjectUtil {
}

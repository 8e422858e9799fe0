// Stand-in for the maker's script language library (outside code, not served by a registry), written from its callers.
package com.quaneria.orlang.common;

/**
 * Date helpers for scripts.
 */
public interface IDateUtil {
}

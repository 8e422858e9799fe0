// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.bui.meta;

/**
 * The context of the signed-in user, handed in by the host.
 */
public interface IUserContext {
}

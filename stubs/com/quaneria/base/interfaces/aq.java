// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.interfaces;

/**
 * The user's environment: a() the user name, b() the full name.
 */
public interface aq {

	String a();

	String b();
}

// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.acl;

/**
 * Application-wide switches.
 */
public class ApplicationConfiguration {

	/** Debug logging; off unless the host turns it on. */
	public static boolean aS = false;
}

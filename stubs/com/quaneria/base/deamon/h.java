// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.deamon;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * A progress monitor that reports nowhere.
 */
public class h extends NullProgressMonitor {

	public static h c() {
		return new h();
	}
}

// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.e;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ProgressMonitorWrapper;

/**
 * A progress monitor that forwards to the given one.
 */
public class a extends ProgressMonitorWrapper {

	public a(IProgressMonitor monitor) {
		super(monitor);
	}
}

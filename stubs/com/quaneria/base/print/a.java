// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.print;

import java.net.URL;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * An image library: images by object binding or by library reference.
 */
public interface a {

	URL a(IProgressMonitor monitor, Object binding, int classDefRef) throws Exception;

	URL a(IProgressMonitor monitor, long reference) throws Exception;
}

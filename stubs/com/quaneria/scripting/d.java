// Stand-in for the maker's scripting library (outside code, not served by a registry), written from its callers.
package com.quaneria.scripting;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * The stream a script console writes to.
 */
public class d extends PrintStream {

	public d(OutputStream out) {
		super(out, true, StandardCharsets.UTF_8);
	}
}

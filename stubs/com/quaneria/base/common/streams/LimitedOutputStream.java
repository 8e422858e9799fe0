// Stand-in for the maker's base library (outside code, not served by a registry), written from its callers.
package com.quaneria.base.common.streams;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes bytes on until more than the limit would be written, then fails with an IOException.
 */
public class LimitedOutputStream extends FilterOutputStream {

	private final long m_Limit;
	private long m_Written;

	public LimitedOutputStream(OutputStream out, long limit) {
		super(out);
		m_Limit = limit;
	}

	@Override
	public void write(int b) throws IOException {
		check(1);
		out.write(b);
		m_Written++;
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		check(len);
		out.write(b, off, len);
		m_Written += len;
	}

	private void check(long len) throws IOException {
		if (m_Written + len > m_Limit) {
			throw new IOException("output limit of " + m_Limit + " bytes exceeded");
		}
	}
}

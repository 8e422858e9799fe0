/*
 * Sends each script message to the first available of three sinks, so a console given to setParent
 * hides any stream set with setStream, whichever was set first. Either setter can take null to
 * drop back to the next sink.
 */
package com.quaneria.designer.report;

import com.quaneria.orlang.common.IScriptConsole;

import org.slf4j.LoggerFactory;

/**
 * Rapor betik konsolu: mesajlar üst konsola, yoksa akışa (stream), o da yoksa loga yazılır.
 */
public class ReportScriptConsole implements IScriptConsole {

	private IScriptConsole m_Parent;
	private com.quaneria.scripting.d m_Stream;

	public void setParent(IScriptConsole parent) {
		m_Parent = parent;
	}

	public void setStream(com.quaneria.scripting.d stream) {
		m_Stream = stream;
	}

	@Override
	public void error(String message) {
		if (m_Parent != null) {
			m_Parent.error(message);
		} else if (m_Stream != null) {
			// On the stream, errors are printed the same way as ordinary lines, with no marking.
			m_Stream.println(message);
		} else {
			// Only the logger fallback tells errors apart, logging them at error level rather than
			// info.
			LoggerFactory.getLogger(getClass()).error(message);
		}
	}

	@Override
	public void println(String message) {
		if (m_Parent != null) {
			m_Parent.println(message);
		} else if (m_Stream != null) {
			m_Stream.println(message);
		} else {
			LoggerFactory.getLogger(getClass()).info(message);
		}
	}
}

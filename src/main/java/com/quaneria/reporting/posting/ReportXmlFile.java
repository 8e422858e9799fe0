/*
 * Builds an XML document from elements kept in call order and returns it as bytes in the
 * configured encoding. Callers get elements from element(), fill them in, then call saveToBytes,
 * which writes an optional declaration, then the root tag, then each element on its own line, and
 * finally encodes the text.
 */
package com.quaneria.reporting.posting;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.osgi.util.NLS;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportXmlFile implements IReportFileSource {

	private String m_FileName;
	private String m_Encoding;
	private boolean m_Formatted;
	private boolean m_Preamble;
	/**
	 * Output order is insertion order; 128 is only the starting capacity.
	 */
	private List<ReportXmlElement> m_Elements = new ArrayList<ReportXmlElement>(128);
	private String m_RootTag;

	public ReportXmlFile(String aFileName, String aRootTag, String aEncoding, boolean aPreamble, boolean aFormatted) {
		m_FileName = aFileName;
		m_Formatted = aFormatted;
		m_Preamble = aPreamble;
		m_Encoding = aEncoding;
		m_RootTag = aRootTag;
	}

	public String getEncoding() {
		return m_Encoding;
	}

	/**
	 * The stored element is returned, so changes made to it before saveToBytes are written out.
	 */
	public ReportXmlElement element(String aName) {
		ReportXmlElement e = new ReportXmlElement(aName);
		m_Elements.add(e);
		return e;

	}

	@Override
	public void dispose() {
	}

	@Override
	public byte[] saveToBytes() throws Exception {
		StringWriter w = new StringWriter();
		if (m_Preamble) {
			// The declaration names the same encoding that getBytes uses below, so the header
			// matches the bytes.
			w.append(NLS.bind("<?xml version=\"1.0\" encoding=\"{0}\"?>\n", m_Encoding));
		}
		// A null or empty root gives, with no elements and no preamble, "<elements>\n</elements>".
		String rtag = m_RootTag != null && m_RootTag.length() > 0 ? m_RootTag : "elements";
		w.append('<').append(rtag).append('>');
		for (ReportXmlElement e : m_Elements) {
			w.append('\n');
			// Indent level 1 when formatted, -1 otherwise.
			e.writeToStream(w, m_Formatted ? 1 : -1);
		}
		w.append('\n');
		w.append("</").append(rtag).append('>');

		return w.toString().getBytes(m_Encoding);
	}

	@Override
	public int getFileType() {
		return FILE_TYPE_XML;
	}

	@Override
	public String getFileName() {
		return m_FileName;
	}

}

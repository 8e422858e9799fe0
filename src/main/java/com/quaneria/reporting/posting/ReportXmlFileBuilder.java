/*
 * Holds settings for an XML report file and creates ReportXmlFile instances from them through
 * toFile. The defaults are UTF-8, a declaration and formatted output.
 */
package com.quaneria.reporting.posting;

import java.nio.charset.Charset;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportXmlFileBuilder {

	private String m_FileName;
	private String m_Encoding = "utf-8";
	private boolean m_Preamble = true;
	private boolean m_Formatted = true;
	/**
	 * Null by default, which ReportXmlFile writes as the root tag elements.
	 */
	private String m_RootTag;

	public ReportXmlFileBuilder(String aFileName) {
		m_FileName = aFileName;
	}

	public String getFileName() {
		return m_FileName;
	}

	public void setFileName(String aFileName) {
		m_FileName = aFileName;
	}

	public boolean isPreamble() {
		return m_Preamble;
	}

	public void setPreamble(boolean aPreamble) {
		m_Preamble = aPreamble;
	}

	public boolean isFormatted() {
		return m_Formatted;
	}

	public void setFormatted(boolean aFormatted) {
		m_Formatted = aFormatted;
	}

	public String getEncoding() {
		return m_Encoding;
	}

	/**
	 * Charset.forName throws for null or unknown names, and the catch then keeps the previous
	 * encoding.
	 */
	public void setEncoding(String aEncoding) {
		try {
			Charset.forName(aEncoding);
			m_Encoding = aEncoding;
		} catch (Exception e) {
			// unsupported encoding: keep the current one
		}
	}

	public String getRootTag() {
		return m_RootTag;
	}

	public void setRootTag(String aRootTag) {
		m_RootTag = aRootTag;
	}

	/**
	 * Copies the current settings, so later setter calls don't change files already built; each
	 * new file starts with no elements.
	 */
	public ReportXmlFile toFile() {
		return new ReportXmlFile(m_FileName, m_RootTag, m_Encoding, m_Preamble, m_Formatted);
	}

}

/*
 * Mutable settings for a CSV file, defaulting to a comma separator, a double-quote, a backslash
 * escape, CRLF line ends and utf-8. toFile hands the current values to a new ReportCsvFile, so
 * setters called afterwards do not affect files already built.
 */
package com.quaneria.reporting.posting;

import java.nio.charset.Charset;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportCsvFileBuilder {
    private String m_FileName;
    private char m_Separator = ',';
    private char m_QuoteChar = '"';
    private char m_Escape = '\\';
    private String m_NewLine = "\r\n";
    private String m_Encoding = "utf-8";

    public ReportCsvFileBuilder(String vFileName) {
        m_FileName = vFileName;
    }

    public String getFileName() {
        return m_FileName;
    }

    public void setFileName(String value) {
        m_FileName = value;
    }

    public char getSeparator() {
        return m_Separator;
    }

    public void setSeparator(char value) {
        m_Separator = value;
    }

    public char getQuoteChar() {
        return m_QuoteChar;
    }

    public void setQuoteChar(char value) {
        m_QuoteChar = value;
    }

    public char getEscape() {
        return m_Escape;
    }

    public void setEscape(char value) {
        m_Escape = value;
    }

    public String getNewLine() {
        return m_NewLine;
    }

    public void setNewLine(String value) {
        m_NewLine = value;
    }

    public String getEncoding() {
        return m_Encoding;
    }

    public void setEncoding(String value) {
        // unknown or invalid charset names are ignored and the previous encoding is kept
        try {
            // Example: setEncoding("no-such-charset") throws inside forName and keeps utf-8; a
            // null name throws as well, so m_Encoding is never null.
            Charset.forName(value);
            m_Encoding = value;
        } catch (Exception e) {

        }
    }

    /**
     * Each call creates a separate ReportCsvFile with its own empty buffer.
     */
    public ReportCsvFile toFile() {
        return new ReportCsvFile(m_FileName, m_Separator, m_QuoteChar,
                m_Escape, m_NewLine, m_Encoding);
    }
}

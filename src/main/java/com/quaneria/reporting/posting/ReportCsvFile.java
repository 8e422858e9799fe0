/*
 * Builds CSV text in memory. writeField and writeFieldQuoted append values to the current line and
 * put the separator only before the second and later fields, while writeLine and newLine end the
 * line and reset that count. Text passes through an OutputStreamWriter in the chosen encoding into
 * a ByteArrayOutputStream. saveToBytes flushes the writer before copying the buffer out, and
 * dispose simply calls close.
 */
package com.quaneria.reporting.posting;

import com.quaneria.base.acl.ApplicationConfiguration;
import com.quaneria.base.util.r;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStreamWriter;

import org.slf4j.LoggerFactory;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportCsvFile implements IReportFileSource, Closeable {
    private final String m_FileName;
    private final String m_Separator;
    private final String m_QuoteChar;
    private final char m_Escape;
    private final String m_NewLine;
    private ByteArrayOutputStream m_Bos;
    private OutputStreamWriter m_Writer;
    /**
     * Number of fields written on the current line; zero means the next field gets no leading
     * separator.
     */
    private int m_LineFieldCount;

    public ReportCsvFile(String vFileName, char vSeparator, char vQuoteChar, char vEscape, String vNewLine, String vEncoding) {
        m_FileName = vFileName;
        // Separator and quote are kept as one-character strings so write() can emit them directly;
        // escapeQuote reads the quote back with charAt(0).
        m_Separator = Character.toString(vSeparator);
        m_QuoteChar = Character.toString(vQuoteChar);
        m_Escape = vEscape;
        m_NewLine = vNewLine;
        m_LineFieldCount = 0;
        m_Bos = new ByteArrayOutputStream(8192);

        try {
            m_Writer = new OutputStreamWriter(m_Bos, vEncoding);
        } catch (Exception ex) {
        }

    }

    @Override
    public void close() {
        r.a(m_Writer);
        r.a(m_Bos);
        m_Writer = null;
    }

    @Override
    public void dispose() {
        close();
    }

    public void writeField(String value) {
        if (m_LineFieldCount > 0) {
            write(m_Separator);
        }
        // A null or empty value writes nothing but still counts as a field, so the separators
        // remain: fields "a", null, "b" give a,,b.
        write(value);
        m_LineFieldCount++;
    }

    public void writeFieldQuoted(String value) {
        if (m_LineFieldCount > 0) {
            write(m_Separator);
        }

        write(m_QuoteChar);
        // Null or empty values still produce a pair of quotes, so with the default quote the
        // output is two double quotes.
        if (value != null && value.length() > 0) {
            write(escapeQuote(value));
        }
        write(m_QuoteChar);
        m_LineFieldCount++;
    }

    public void writeLine(String line) {
        write(line);
        write(m_NewLine);
        m_LineFieldCount = 0;
    }

    public void newLine() {
        write(m_NewLine);
        m_LineFieldCount = 0;
    }

    private void write(String value) {
        // m_Writer is null once close() has run or when the encoding name was rejected, and every
        // write then does nothing.
        if (value == null || value.length() == 0 || m_Writer == null) {
            return;
        }
        try {
            m_Writer.write(value);
        } catch (IOException e) {
            if (ApplicationConfiguration.aS) {
                LoggerFactory.getLogger(getClass()).error("write:", e);
            }
        }
    }

    private String escapeQuote(String value) {
        if (value == null || value.length() == 0) {
            return "";
        }

        char quote = m_QuoteChar.charAt(0);
        StringBuilder sb = new StringBuilder(value.length());

        // Each quote character gets the escape char in front: with quote " and escape \, the value
        // say "hi" becomes say \"hi\".
        for (char ch : value.toCharArray()) {
            if (ch == quote) {
                sb.append(m_Escape);
            }
            sb.append(ch);
        }

        return sb.toString();
    }

    @Override
    public String getFileName() {
        return m_FileName;
    }

    @Override
    public byte[] saveToBytes() {
        try {
            // Flushing pushes characters still held by the writer's encoder into the byte buffer;
            // without it the end of the output could be missing.
            m_Writer.flush();
        } catch (Exception ex) {
        }
        // toByteArray returns a copy, so later writes do not change bytes already handed out.
        return m_Bos.toByteArray();
    }

    @Override
    public int getFileType() {
        return FILE_TYPE_CSV;
    }
}

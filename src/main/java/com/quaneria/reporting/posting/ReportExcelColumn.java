/*
 * Holds per-column settings for a ReportExcelSheet: caption, character width, alignment and data
 * type, plus a free integer tag and a context object for callers. Alignment and data type are
 * stored after ae.toAscii, and the package-private calc methods turn them into integer codes, with
 * 0 for anything they do not recognize.
 */
package com.quaneria.reporting.posting;

import com.quaneria.base.string.ae;
import com.quaneria.orlang.common.GtScriptHeader;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportExcelColumn {
    private final ReportExcelSheet m_Sheet;
    private String m_Caption = null;
    private int m_CharWidth;
    private String m_TextAlignment;
    private String m_DataType;


    /**
     * m_Tag and m_ContextData are only stored and returned; nothing else in this class reads them.
     */
    private int m_Tag;
    private Object m_ContextData;

    public ReportExcelColumn(ReportExcelSheet vSheet, int index) {
        m_Sheet = vSheet;
    }

    ReportExcelSheet getSheet() {
        return m_Sheet;
    }

    @GtScriptHeader(a = "", b = "Sütün başlığı döndürülür.")
    public String getCaption() {
        return m_Caption;
    }

    @GtScriptHeader(a = "caption", b = "Sütün başlığı güncellenir.")
    public void setCaption(String value) {
        m_Caption = value;
    }

    @GtScriptHeader(a = "", b = "Sütün genişliği döndürülür.")
    public int getCharWidth() {
        return m_CharWidth;
    }

    @GtScriptHeader(a = "charWidth", b = "Sütün genişliği güncellenir.")
    public void setCharWidth(int value) {
        m_CharWidth = value;
    }

    @GtScriptHeader(a = "", b = "Metin yatay yerleşimi döndürülür.")
    public String getTextAlignment() {
        return m_TextAlignment;
    }

    @GtScriptHeader(a = "textAlignment", b = "Metin yatay yerleşimi güncellenir (l,c,r).")
    public void setTextAlignment(String value) {
        // Passing null clears the alignment, and calcTextAlignment then reports 0 for it.
        m_TextAlignment = value != null ? ae.toAscii(value) : null;
    }

    @GtScriptHeader(a = "", b = "Veri tipi döndürülür.")
    public String getDataType() {
        return m_DataType;
    }

    @GtScriptHeader(a = "dataType", b = "Veri tipi güncellenir (date,number, v.b.)")
    public void setDataType(String value) {
        // Passing null clears the type, and calcDataType then returns 0.
        m_DataType = value != null ? ae.toAscii(value) : null;
    }


    // 2 = right, 1 = center, 0 = anything else
    int calcTextAlignment() {
        // Matching is exact and case-sensitive, so "Right" or "R" gives 0, as does a null
        // alignment.
        if ("right".equals(m_TextAlignment) || "r".equals(m_TextAlignment)) {
            return 2;
        } else if ("center".equals(m_TextAlignment) || "c".equals(m_TextAlignment)) {
            return 1;
        }
        return 0;
    }

    int calcDataType() {
        return calcDataType(m_DataType);
    }

    // maps a data type name or its short form to a numeric type code; 0 when unknown
    static int calcDataType(String type) {
        // Example: "dt" gives 7 and "n" gives 5. "date" has no short form, so "d" falls through to
        // 0, as does null.
        if ("date".equals(type)) {
            return 6;
        } else if ("datetime".equals(type) || "dt".equals(type)) {
            return 7;
        } else if ("time".equals(type) || "t".equals(type)) {
            return 8;
        } else if ("number".equals(type) || "n".equals(type)) {
            return 5;
        } else {
            return 0;
        }
    }

    public int getTag() {
        return m_Tag;
    }

    public void setTag(int value) {
        m_Tag = value;
    }

    public Object getContextData() {
        return m_ContextData;
    }

    public void setContextData(Object value) {
        m_ContextData = value;
    }
}

/*
 * Holds the settings of one column group on a report sheet: its caption, its horizontal text
 * alignment, the column index where the group starts, and the columns it contains. The owning
 * sheet and the start index are fixed when the group is created. The stored alignment text is
 * turned into a numeric code by calcTextAlignment.
 */
package com.quaneria.reporting.posting;

import com.quaneria.base.string.AsciiUtils;
import com.quaneria.orlang.common.GtScriptHeader;

import java.util.ArrayList;
import java.util.List;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportExcelColumnGroup {
	private final ReportExcelSheet m_Sheet;
	private String m_Caption = null;
	private String m_TextAlignment;
	/**
	 * Starts empty. getColumns returns this list itself, so anything a caller adds to or removes
	 * from it changes the group's columns.
	 */
	private List<ReportExcelColumn> m_Columns;
	private int m_StartIndex;
	
	public ReportExcelColumnGroup(ReportExcelSheet sheet, int columnStart) {
		m_Sheet = sheet;
		m_StartIndex = columnStart;
		m_Columns = new ArrayList<>(2);
	}
	
	public int getStartIndex() {
		return m_StartIndex;
	}
	public List<ReportExcelColumn> getColumns() {
		return m_Columns;
	}
	
	ReportExcelSheet getSheet() {
		return m_Sheet;
	}
	
	@GtScriptHeader(
			a = "", 
			b = "Sütün başlığı döndürülür."
			)	
	public String getCaption() {
		return m_Caption;
	}

	@GtScriptHeader(
			a = "caption", 
			b = "Sütün başlığı güncellenir."
			)	
	public void setCaption(String caption) {
		m_Caption = caption;
	}

	@GtScriptHeader(
			a = "", 
			b = "Metin yatay yerleşimi döndürülür."
			)	
	public String getTextAlignment() {
		return m_TextAlignment;
	}

	@GtScriptHeader(
			a = "textAlignment", 
			b = "Metin yatay yerleşimi güncellenir (l,c,r)."
			)	
	public void setTextAlignment(String textAlignment) {
		// The text is passed through AsciiUtils.toAscii before it is stored, and null stays null,
		// which calcTextAlignment then maps to 0.
		m_TextAlignment = textAlignment != null ? AsciiUtils.toAscii(textAlignment) : null;
	}
	// 0 = default, 1 = center, 2 = right
	int calcTextAlignment() {
		// The comparisons are exact string matches, so any value other than these four, including
		// null, falls through to 0.
		if("right".equals(m_TextAlignment) || "r".equals(m_TextAlignment)) {
			return 2;
		}
		
		if("center".equals(m_TextAlignment) || "c".equals(m_TextAlignment)) {
			return 1;
		}
			
		return 0;
	}
	
	int calcDataType() {
		return 0;
	}
	
	static int calcDataType(String dataType) {
		return 0;
	}
}

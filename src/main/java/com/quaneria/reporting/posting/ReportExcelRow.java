/*
 * Wraps one POI row together with its owning sheet and its row index. cell hands out
 * ReportExcelCell wrappers for positions in that row, and each call builds a new wrapper, so two
 * calls for the same index give distinct objects over the same POI cell.
 */
package com.quaneria.reporting.posting;

import com.quaneria.orlang.common.GtScriptHeader;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportExcelRow {
	private final Row m_Row;
	private final ReportExcelSheet m_Sheet;
	private final int m_Index;
	
	public ReportExcelRow(ReportExcelSheet sheet, Row row, int rowIndex) {
		m_Row = row;
		m_Index = rowIndex;
		m_Sheet = sheet;
	}
	
	@GtScriptHeader(
			a = "", 
			b = "Satır endeks değeri döndürülür."
			)		
	public int getIndex() {
		return m_Index;
	}
	
	@GtScriptHeader(
			a = "index", 
			b = "Verilen endeksteki hücre döndürülür."
			)		
	public ReportExcelCell cell(int index) {
		// CREATE_NULL_AS_BLANK makes POI create a blank cell when none exists. The createCell
		// branch is therefore reached only if getCell still returns null.
		Cell cell = m_Row.getCell(index, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
		if(cell == null) {
			return new ReportExcelCell(this, m_Row.createCell(index), index);
		}
		else return new ReportExcelCell(this, cell, index);
	}

	@GtScriptHeader(
			a = "", 
			b = "Satırın yer aldığı çalışma sayfası döndürülür."
			)		
	public ReportExcelSheet getSheet() {
		return m_Sheet;
	}
}

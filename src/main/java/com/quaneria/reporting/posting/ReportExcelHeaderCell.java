package com.quaneria.reporting.posting;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

/**
 * A column with its header row and header cell; both are null when no header row was created.
 */
@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportExcelHeaderCell {

    private final ReportExcelColumn m_Column;
    private final Row m_Row;
    private final Cell m_Cell;

    /**
     * Row and cell are both null when no header row was made, so check getCell before writing a
     * header value.
     */
    public ReportExcelHeaderCell(ReportExcelColumn column, Row row, Cell cell) {
        m_Column = column;
        m_Row = row;
        m_Cell = cell;
    }

    public ReportExcelColumn getColumn() {
        return m_Column;
    }

    public Row getRow() {
        return m_Row;
    }

    public Cell getCell() {
        return m_Cell;
    }
}

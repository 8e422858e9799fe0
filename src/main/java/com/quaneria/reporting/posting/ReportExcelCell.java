/*
 * Script-facing wrapper around one Apache POI Cell that remembers its owning ReportExcelRow and
 * its column index. The value setters write straight to the POI cell. Span and data-type changes
 * go to the row's sheet, passing the row index and this cell's index. setValue picks the POI
 * overload from the runtime type of its argument.
 */
package com.quaneria.reporting.posting;

import com.quaneria.base.util.ak;
import com.quaneria.orlang.common.GtScriptHeader;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.poi.ss.usermodel.Cell;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportExcelCell {
    private final ReportExcelRow m_Row;
    private final Cell m_Cell;
    private final int m_Index;

    public ReportExcelCell(ReportExcelRow vRow, Cell vCell, int vIndex) {
        m_Row = vRow;
        m_Index = vIndex;
        m_Cell = vCell;
    }

    @GtScriptHeader(a = "value", b = "Hücre metin değeri ile güncellenir.")
    public void setString(String value) {
        m_Cell.setCellValue(value);
    }

    @GtScriptHeader(a = "value", b = "Hücre sayısal değer ile güncellenir.")
    public void setNumber(Number value) {
        // A null number is stored as 0 rather than leaving the cell untouched.
        m_Cell.setCellValue(value != null ? value.doubleValue() : 0);
    }

    @GtScriptHeader(a = "value", b = "Hücre mantık değeri ile güncellenir.")
    public void setBoolean(boolean value) {
        m_Cell.setCellValue(value);
    }

    @GtScriptHeader(a = "value", b = "Hücre tarih değeri ile güncellenir.")
    public void setDate(Date value) {
        m_Cell.setCellValue(value);
    }

    @GtScriptHeader(a = "span", b = "Hücrenin kapladığı sütun sayısı güncellenir.")
    public void setCellSpan(int value) {
        // A span of zero or less returns here without calling the sheet.
        if (value <= 0) {
            return;
        }
        m_Row.getSheet().setCellSpan(m_Row.getIndex(), m_Index, value);
    }

    @GtScriptHeader(a = "dataType", b = "Hücrenin veri türü güncellenir (date,number,v.b.)")
    public void setDataType(String value) {
        m_Row.getSheet().setDataType(value, m_Cell, m_Index);
    }

    @GtScriptHeader(a="", b="Hücrenin yer aldığı satır nesnesi döndürülür.")
    public ReportExcelRow getRow(){
        return m_Row;
    }

    Cell accCell() {
        return m_Cell;
    }

    public void setValue(Object value) {
        // BigDecimal has to be tested before Number because it is a Number; it takes its own
        // conversion call instead of doubleValue().
        if (value instanceof BigDecimal) {
            m_Cell.setCellValue(com.quaneria.base.math.a.p((BigDecimal) value));
        } else if (value instanceof Number) {
            m_Cell.setCellValue(((Number) value).doubleValue());
        } else if (value instanceof Date) {
            m_Cell.setCellValue((Date) value);
        } else if (value instanceof Boolean) {
            m_Cell.setCellValue((boolean) value);
        } else {
            // Any other non-null object is turned into text by ak.formatDefault before being
            // stored as a string.
            m_Cell.setCellValue(value != null ? ak.formatDefault(value) : null);
        }

    }
}

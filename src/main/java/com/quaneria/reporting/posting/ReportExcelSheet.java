/*
 * Wraps one POI sheet for report export: it hands out rows in sequence, keeps column definitions
 * by index, and turns those definitions into a header row, column widths and default column
 * styles. Callers first configure columns through getColumn, the groups, the number formats and
 * the fill colour. They then call createGroups or createHeader, then append data rows with addRow.
 * m_NextRowIndex is the shared cursor that title, group, header and data rows take their index
 * from, so the order of calls decides the row layout.
 */
package com.quaneria.reporting.posting;

import com.quaneria.base.string.ae;
import com.quaneria.orlang.common.GtScriptHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.BuiltinFormats;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportExcelSheet {

    private final Sheet m_Sheet;
    /**
     * Index the next appended row receives; addRow, createHeaderAndReturn and createGroups advance
     * it, getRow never does.
     */
    private int m_NextRowIndex;
    private List<ReportExcelColumnGroup> m_Groups;
    /**
     * Filled lazily by getColumn, so only columns that were asked for take part in header
     * building.
     */
    private Map<Integer, ReportExcelColumn> m_Columns = null;
    private ReportExcelFile m_File;
    /**
     * Format strings used by createHeaderAndReturn, this one for data type codes 5 and 11,
     * m_FormatInt for codes 1 and 4.
     */
    private String m_FormatDecimal;
    private String m_FormatInt;

    /**
     * Name of a predefined POI colour, matched case-insensitively when the header is built; null
     * or an unknown name leaves header cells unfilled.
     */
    private String m_HeaderFillColor;

    private Font m_BoldFont;
    private CellStyle m_StyleBoldLeft;
    private CellStyle m_StyleBoldRight;

    public ReportExcelSheet(ReportExcelFile oFile, Sheet sheet) {
        m_File = oFile;
        m_Sheet = sheet;
        // getLastRowNum is clamped to 0 and advanced only when rows exist: an empty sheet starts
        // at 0, a sheet holding rows 0 to 4 starts at 5.
        m_NextRowIndex = Math.max(sheet.getLastRowNum(), 0);
        if (sheet.getPhysicalNumberOfRows() > 0)
            m_NextRowIndex++;

        // sütunlar endeks sırasına göre tutulur
        m_Columns = new TreeMap<Integer, ReportExcelColumn>();
        m_Groups = new ArrayList<ReportExcelColumnGroup>(2);
    }

    public Sheet getSheet() {
        return m_Sheet;
    }

    public List<ReportExcelColumnGroup> getGroups() {
        return m_Groups;
    }

    @GtScriptHeader(a = "index", b = "Verilen endekse ait sütun tanımını döndürür (0 tabanlı)")
    public ReportExcelColumn getColumn(int index) {
        // Indexes outside 0 to 1024 inclusive give null; any other index is created on first
        // request and the same instance is returned afterwards, so changes made on it show up when
        // the header is built.
        if (index < 0 || index > 1024)
            return null;

        ReportExcelColumn oColumn = m_Columns.get(index);
        if (oColumn == null) {
            oColumn = new ReportExcelColumn(this, index);
            m_Columns.put(index, oColumn);
        }
        return oColumn;
    }

    @GtScriptHeader(a = "fontSize,colSpan", b = "Verilen yazı tipi ve hücre sayısı ile başlık hücresi döndürür.")
    public ReportExcelCell createTitle(double fontSize, int colSpan) {

        ReportExcelCell oCell = addRow().cell(0);
        oCell.setCellSpan(colSpan);

        Workbook oBook = m_Sheet.getWorkbook();

        CellStyle oStyle = oBook.createCellStyle();
        oStyle.setAlignment(HorizontalAlignment.CENTER);

        Font oFont = oBook.createFont();
        oFont.setBold(true);
        // POI font height is in twentieths of a point, so fontSize 14 becomes 280; the cast
        // truncates fractions, so 10.53 gives 210.
        oFont.setFontHeight((short) (fontSize * 20));
        oStyle.setFont(oFont);

        oCell.accCell().setCellStyle(oStyle);

        return oCell;
    }

    @GtScriptHeader(a = "createHeader", b = "Sütün bilgileri sayfaya uygulanır ve başlık satırı oluşturulur.")
    public void createHeader(boolean bAutoCreateHeadingRow) {
        createHeaderAndReturn(bAutoCreateHeadingRow);
    }

    /**
     * Returns one entry per defined column holding the column and, when a heading row was
     * requested, that row and the header cell; without one both are null and only widths and
     * column styles are applied.
     */
    public List<ReportExcelHeaderCell> createHeaderAndReturn(boolean bAutoCreateHeadingRow) {

        List<ReportExcelHeaderCell> oResult = new ArrayList<ReportExcelHeaderCell>(16);

        Workbook oBook = m_Sheet.getWorkbook();

        Font oFont = createBoldFont();

        // -1 means no matching colour, and updateFillColorForStyle then leaves the three header
        // styles unfilled.
        int iFillColor = calcFillBackgroundColorFromName(m_HeaderFillColor);

        // Header styles share a double top border, a thin bottom border, the cached bold font and
        // the optional fill, and differ only in alignment.
        CellStyle oStyleLeft = oBook.createCellStyle();
        oStyleLeft.setBorderTop(BorderStyle.DOUBLE);
        oStyleLeft.setBorderBottom(BorderStyle.THIN);
        updateFillColorForStyle(oStyleLeft, iFillColor);
        oStyleLeft.setFont(oFont);

        CellStyle oStyleRight = oBook.createCellStyle();
        oStyleRight.setBorderTop(BorderStyle.DOUBLE);
        oStyleRight.setBorderBottom(BorderStyle.THIN);
        oStyleRight.setAlignment(HorizontalAlignment.RIGHT);
        updateFillColorForStyle(oStyleRight, iFillColor);
        oStyleRight.setFont(oFont);

        CellStyle oStyleCenter = oBook.createCellStyle();
        oStyleCenter.setBorderTop(BorderStyle.DOUBLE);
        oStyleCenter.setBorderBottom(BorderStyle.THIN);
        oStyleCenter.setAlignment(HorizontalAlignment.CENTER);
        updateFillColorForStyle(oStyleCenter, iFillColor);
        oStyleCenter.setFont(oFont);

        // These alignment-only styles become column defaults, so data cells get the alignment
        // without the header borders.
        CellStyle oStyleRightPlain = oBook.createCellStyle();
        oStyleRightPlain.setAlignment(HorizontalAlignment.RIGHT);

        CellStyle oStyleCenterPlain = oBook.createCellStyle();
        oStyleCenterPlain.setAlignment(HorizontalAlignment.CENTER);

        Row oHeader = null;

        if (bAutoCreateHeadingRow)
            oHeader = m_Sheet.createRow(m_NextRowIndex++);

        for (Map.Entry<Integer, ReportExcelColumn> oEntry : m_Columns.entrySet()) {

            if (oEntry == null || oEntry.getKey() == null)
                continue;

            int iIndex = oEntry.getKey();
            Cell oHeaderCell = null;

            ReportExcelColumn oColumn = oEntry.getValue();

            if (oHeader != null) {
                oHeaderCell = oHeader.createCell(iIndex);
                oHeaderCell.setCellValue(ae.nonNull(oColumn.getCaption()));
            }

            // Widths are in 1/256 of a character and capped at 255 characters: charWidth 20 gives
            // 5120, charWidth 300 is capped at 65280; zero or less keeps the current width.
            if (oColumn.getCharWidth() > 0)
                m_Sheet.setColumnWidth(iIndex, Math.min(256 * oColumn.getCharWidth(), 256 * 255));

            // Alignment must come before the data type, because each configure method clones the
            // column's current default style; setting the aligned style first lets the number or
            // date style keep it. Left-aligned columns set no default here.
            switch (oColumn.calcTextAlignment()) {
                case 1: // ortalı
                    if (oHeaderCell != null)
                        oHeaderCell.setCellStyle(oStyleCenter);
                    m_Sheet.setDefaultColumnStyle(iIndex, oStyleCenterPlain);
                    break;

                case 2: // sağa hizalı
                    if (oHeaderCell != null)
                        oHeaderCell.setCellStyle(oStyleRight);
                    m_Sheet.setDefaultColumnStyle(iIndex, oStyleRightPlain);
                    break;

                // default sol hizalı
                default:
                    if (oHeaderCell != null)
                        oHeaderCell.setCellStyle(oStyleLeft);
                    break;
            }

            // Codes choose the default format: 0 text, 1 and 4 the integer format, 5 and 11 the
            // decimal format, 6 date, 7 date-time, 8 time. Any other code keeps only the alignment
            // style, as do number codes whose format string is not set.
            switch (oColumn.calcDataType()) {
                case 0:
                    m_Sheet.setDefaultColumnStyle(iIndex, configureText(oBook, iIndex));
                    break;

                case 1:
                case 4:
                    if (!ae.isEmpty(m_FormatInt))
                        m_Sheet.setDefaultColumnStyle(iIndex, configureNumber(oBook, iIndex, m_FormatInt));
                    break;

                case 5:
                case 11:
                    if (!ae.isEmpty(m_FormatDecimal))
                        m_Sheet.setDefaultColumnStyle(iIndex, configureNumber(oBook, iIndex, m_FormatDecimal));
                    break;

                case 6:
                    m_Sheet.setDefaultColumnStyle(iIndex, configureDate(oBook, iIndex));
                    break;

                case 7:
                    m_Sheet.setDefaultColumnStyle(iIndex, configureDateTime(oBook, iIndex));
                    break;

                case 8:
                    m_Sheet.setDefaultColumnStyle(iIndex, configureTime(oBook, iIndex));
                    break;
            }

            oResult.add(new ReportExcelHeaderCell(oColumn, oHeader, oHeaderCell));

        }

        return oResult;
    }

    /**
     * A negative index means no colour; otherwise it feeds both fill colours with a solid pattern,
     * since POI paints a solid fill with the foreground colour.
     */
    private void updateFillColorForStyle(CellStyle oStyle, int iFillColor) {
        if (iFillColor < 0)
            return;

        oStyle.setFillBackgroundColor((short) iFillColor);
        oStyle.setFillForegroundColor((short) iFillColor);
        oStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
    }

    /**
     * Writes a group caption row and then the column headers beneath it; the group row is always
     * created, the flag only controls the column header row. A group starting at column 2 with 3
     * columns puts its caption in column 2, merged over columns 2 to 4.
     */
    public void createGroups(boolean bAutoCreateHeadingRow) {

        Workbook oBook = m_Sheet.getWorkbook();
        Font oFont = createBoldFont();

        CellStyle oStyleLeft = oBook.createCellStyle();
        oStyleLeft.setBorderBottom(BorderStyle.THIN);
        oStyleLeft.setFont(oFont);

        CellStyle oStyleRight = oBook.createCellStyle();
        oStyleRight.setBorderBottom(BorderStyle.THIN);
        oStyleRight.setAlignment(HorizontalAlignment.RIGHT);
        oStyleRight.setFont(oFont);

        CellStyle oStyleCenter = oBook.createCellStyle();
        oStyleCenter.setBorderBottom(BorderStyle.THIN);
        oStyleCenter.setAlignment(HorizontalAlignment.CENTER);
        oStyleCenter.setFont(oFont);

        Row oHeading = m_Sheet.createRow(m_NextRowIndex++);

        for (ReportExcelColumnGroup oGroup : m_Groups) {

            int iIndex = oGroup.getStartIndex();
            Cell oHeadingCell = oHeading.createCell(iIndex);

            oHeadingCell.setCellValue(ae.nonNull(oGroup.getCaption()));
            // A group of one or zero columns is not merged; setCellSpan instead drops any merged
            // region already starting at that cell.
            setCellSpan(oHeading.getRowNum(), iIndex, oGroup.getColumns().size());

            switch (oGroup.calcTextAlignment()) {
                case 1: // ortalı
                    oHeadingCell.setCellStyle(oStyleCenter);
                    break;

                case 2: // sağa hizalı
                    oHeadingCell.setCellStyle(oStyleRight);
                    break;

                // default sol hizalı
                default:
                    oHeadingCell.setCellStyle(oStyleLeft);
                    break;
            }
        }

        createHeader(bAutoCreateHeadingRow);

    }

    /**
     * Used for single cells: for the date, date-time and time codes the cell gets a fresh style
     * cloned from its column default with the matching format; any other type leaves the cell
     * style untouched.
     */
    void setDataType(String sDataType, Cell oCell, int iColIndex) {
        Workbook oBook = m_Sheet.getWorkbook();

        switch (ReportExcelColumn.calcDataType(sDataType)) {
            case 6:
                oCell.setCellStyle(configureDate(oBook, iColIndex));
                break;

            case 7:
                oCell.setCellStyle(configureDateTime(oBook, iColIndex));
                break;

            case 8:
                oCell.setCellStyle(configureTime(oBook, iColIndex));
                break;
        }
    }

    /**
     * This and the other configure methods copy the column's current default style, if one exists,
     * into a new workbook style and change only its data format, so earlier alignment survives;
     * every call adds a style to the workbook.
     */
    private CellStyle configureDateTime(Workbook oBook, int iColIndex) {

        CellStyle oDateTimeStyle = m_Sheet.getColumnStyle(iColIndex);
        CellStyle oNewDateTimeStyle = oBook.createCellStyle();

        if (oDateTimeStyle != null)
            oNewDateTimeStyle.cloneStyleFrom(oDateTimeStyle);

        oNewDateTimeStyle.setDataFormat(oBook.getCreationHelper().createDataFormat().getFormat("dd.MM.yyyy hh:mm")); // date formatı ayarlı

        return oNewDateTimeStyle;
    }

    private CellStyle configureDate(Workbook oBook, int iColIndex) {

        CellStyle oDateStyle = m_Sheet.getColumnStyle(iColIndex);
        CellStyle oNewDateStyle = oBook.createCellStyle();

        if (oDateStyle != null)
            oNewDateStyle.cloneStyleFrom(oDateStyle);

        oNewDateStyle.setDataFormat(oBook.getCreationHelper().createDataFormat().getFormat("dd.MM.yyyy")); // date formatı ayarlı

        return oNewDateStyle;
    }

    private CellStyle configureTime(Workbook oBook, int iColIndex) {

        CellStyle oTimeStyle = m_Sheet.getColumnStyle(iColIndex);
        CellStyle oNewTimeStyle = oBook.createCellStyle();

        if (oTimeStyle != null)
            oNewTimeStyle.cloneStyleFrom(oTimeStyle);

        DataFormat oFormat = oBook.getCreationHelper().createDataFormat();

        oNewTimeStyle.setDataFormat(oFormat.getFormat("hh:mm")); // saat formatı ayarlı

        return oNewTimeStyle;
    }

    private CellStyle configureNumber(Workbook oBook, int iColIndex, String sFormat) {

        CellStyle oNumericStyle = m_Sheet.getColumnStyle(iColIndex); // sütunun mevcut stili alınır
        CellStyle oNewNumericStyle = oBook.createCellStyle();

        if (oNumericStyle != null)
            oNewNumericStyle.cloneStyleFrom(oNumericStyle);

        DataFormat oFormat = oBook.getCreationHelper().createDataFormat();

        // A format POI knows as builtin uses its fixed index, so "0.00" maps to 2; any other
        // string is registered as a custom workbook format.
        int iFormatIndex = BuiltinFormats.getBuiltinFormat(sFormat);
        if (iFormatIndex >= 0)
            oNewNumericStyle.setDataFormat((short) iFormatIndex);
        else
            oNewNumericStyle.setDataFormat(oFormat.getFormat(sFormat));

        return oNewNumericStyle;
    }

    private CellStyle configureText(Workbook oBook, int iColIndex) {
        CellStyle oTextStyle = m_Sheet.getColumnStyle(iColIndex);
        CellStyle oNewTextStyle = oBook.createCellStyle();

        if (oTextStyle != null)
            oNewTextStyle.cloneStyleFrom(oTextStyle);

        DataFormat oFormat = oBook.getCreationHelper().createDataFormat();

        // "@" is the text format and POI lists it as builtin, so the custom branch is only a
        // fallback.
        int iFormatIndex = BuiltinFormats.getBuiltinFormat("@");
        if (iFormatIndex >= 0)
            oNewTextStyle.setDataFormat((short) iFormatIndex);
        else
            oNewTextStyle.setDataFormat(oFormat.getFormat("@"));

        return oNewTextStyle;
    }

    @GtScriptHeader(a = "", b = "Yeni satır ekler")
    public ReportExcelRow addRow() {
        // Once the cursor reaches 1048576 the file is marked invalid and null is returned instead
        // of a row, so callers must handle null from then on.
        if (m_NextRowIndex >= 1048576) {
            m_File.markInvalid();
            return null;
        }

        Row oRow = this.m_Sheet.createRow(this.m_NextRowIndex);
        ReportExcelRow oResult = new ReportExcelRow(this, oRow, this.m_NextRowIndex);
        this.m_NextRowIndex++;
        return oResult;
    }

    @GtScriptHeader(a = "index", b = "Verilen endeksteki satır nesnesi döndürülür.")
    public ReportExcelRow getRow(int iRowIndex) {
        Row rRow = m_Sheet.getRow(iRowIndex);
        if (rRow == null) {
            rRow = m_Sheet.createRow(iRowIndex);
        }
        return new ReportExcelRow(this, rRow, iRowIndex);
    }

    @GtScriptHeader(a = "index", b = "Verilen endekse sayfa ayracı konur.")
    public void setRowBreak(int iRowIndex) {
        m_Sheet.setRowBreak(iRowIndex);
    }

    @GtScriptHeader(a = "fillColor", b = "Sütun başlıkları arka plan rengini günceller.")
    public void setHeaderFillColor(String sFillColor) {
        m_HeaderFillColor = sFillColor;
    }

    /**
     * A span of 2 or more merges cells within one row: row 3, column 2, span 4 merges columns 2 to
     * 5. A span of 1 or less removes only the first merged region whose top-left cell is this one.
     */
    void setCellSpan(int iRowIndex, int iColIndex, int iSpan) {
        if (iSpan <= 1) {
            List<CellRangeAddress> oRegions = m_Sheet.getMergedRegions();
            if (oRegions == null || oRegions.size() <= 0)
                return;

            for (int iReg = 0; iReg < oRegions.size(); iReg++) {
                CellRangeAddress oReg = oRegions.get(iReg);
                if (oReg == null)
                    continue;

                if (oReg.getFirstRow() == iRowIndex && oReg.getFirstColumn() == iColIndex) {
                    m_Sheet.removeMergedRegion(iReg);
                    break;
                }

            }

            return;
        }

        m_Sheet.addMergedRegion(new CellRangeAddress(iRowIndex, iRowIndex, iColIndex, iColIndex + iSpan - 1));
    }

    public String getFormatDecimal() {
        return m_FormatDecimal;
    }

    public void setFormatDecimal(String formatDecimal) {
        this.m_FormatDecimal = formatDecimal;
    }

    public String getFormatInt() {
        return m_FormatInt;
    }

    public void setFormatInt(String formatInt) {
        this.m_FormatInt = formatInt;
    }

    /**
     * Returns a new list in column index order; changing the list leaves the sheet's map alone,
     * though the column objects are shared.
     */
    public List<ReportExcelColumn> getColumns() {
        return new ArrayList<ReportExcelColumn>(m_Columns.values());
    }

    private Font createBoldFont() {
        if (m_BoldFont == null) {
            Font oFont = m_Sheet.getWorkbook().createFont();
            oFont.setBold(true);
            m_BoldFont = oFont;
        }

        return m_BoldFont;
    }

    /**
     * Built once and cached, so applying it to many cells adds a single workbook style.
     */
    public CellStyle getStyleBoldLeft() {
        if (m_StyleBoldLeft == null) {
            CellStyle oStyle = m_Sheet.getWorkbook().createCellStyle();
            oStyle.setAlignment(HorizontalAlignment.LEFT);
            oStyle.setFont(createBoldFont());
            m_StyleBoldLeft = oStyle;
        }

        return m_StyleBoldLeft;
    }

    public CellStyle getStyleBoldRight() {
        if (m_StyleBoldRight == null) {
            CellStyle oStyle = m_Sheet.getWorkbook().createCellStyle();
            oStyle.setAlignment(HorizontalAlignment.RIGHT);
            oStyle.setFont(createBoldFont());
            m_StyleBoldRight = oStyle;
        }

        return m_StyleBoldRight;
    }

    public void applyStyle(ReportExcelCell oCell, CellStyle oStyle) {
        if (oCell == null)
            return;
        oCell.accCell().setCellStyle(oStyle);
    }

    /**
     * Compares against POI's predefined colour constant names ignoring case, so "red" and "RED"
     * both give the RED index; null or no match gives -1.
     */
    private int calcFillBackgroundColorFromName(String sColorName) {
        if (sColorName == null)
            return -1;

        int iResult = -1;

        for (HSSFColor.HSSFColorPredefined oEnum : HSSFColor.HSSFColorPredefined.values()) {
            if (!sColorName.equalsIgnoreCase(oEnum.name())) {
                continue;
            }
            iResult = oEnum.getIndex();
            break;
        }

        return iResult;
    }
}

/*
 * Wraps an Apache POI workbook, either a binary .xls HSSFWorkbook or a streaming SXSSFWorkbook.
 * Sheets are created and looked up through a map from sheet index to ReportExcelSheet, so repeated
 * lookups of the same index return the same wrapper. The workbook can be saved to a byte array or
 * to a file. Once markInvalid is called, saving is refused, and dispose closes the workbook and
 * drops it.
 */
package com.quaneria.reporting.posting;

import com.quaneria.base.common.streams.LimitedOutputStream;
import com.quaneria.base.reflection.Disposable;
import com.quaneria.base.util.IoUtils;
import com.quaneria.exception.MessageException;
import com.quaneria.orlang.common.GtScriptHeader;
import com.quaneria.reporting.i18n.Messages;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.LoggerFactory;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportExcelFile implements Disposable {
	private String m_FileName;
	private Workbook m_Workbook;	
	private Map<Integer, ReportExcelSheet> m_SheetMap;
	private boolean m_Invalid;
	
	public ReportExcelFile(boolean xls) {
		if(xls) {
			m_Workbook = new HSSFWorkbook();
		}
		else {
			// SXSSF keeps a window of 1024 rows in memory and writes older rows to temporary
			// files, which are compressed here.
			SXSSFWorkbook wb = new SXSSFWorkbook(1024);
			wb.setCompressTempFiles(true);
			m_Workbook = wb;
		}
		
		m_SheetMap = new HashMap<Integer, ReportExcelSheet>(4);
	}
	
	@Override
	public void dispose() {
		// Nulling the workbook makes repeated dispose calls harmless, but createSheet, getSheetAt,
		// getSheetByName and isEmpty will then throw on the null workbook.
		if(m_Workbook != null) {
			IoUtils.close(m_Workbook);				
			m_Workbook = null;
		}
	}
	
	@GtScriptHeader(
			a = "", 
			b = "Yeni çalışma sayfası oluşturur."
			)	
	public ReportExcelSheet createSheet() {
		Sheet internalSheet = m_Workbook.createSheet();
		// A new sheet is appended last. With two existing sheets, the new sheet's index is 2.
		int index = m_Workbook.getNumberOfSheets() - 1;
		ReportExcelSheet sheet = new ReportExcelSheet(this, internalSheet);
		m_SheetMap.put(index, sheet);
		return sheet;
	}
	
	@GtScriptHeader(
			a = "index", 
			b = "Verilen endekse ait çalışma sayfasını döndürür (0 tabanlı)"
			)	
	public ReportExcelSheet getSheetAt(int index) {
		int n = m_Workbook.getNumberOfSheets();
		// A negative index selects the last sheet, so with n = 3 an index of -1 becomes 2. With no
		// sheets it stays -1, misses the map, fails the range check and yields null.
		if(index < 0) {
			index = n - 1;
		}
		
		ReportExcelSheet ws = m_SheetMap.get(index);
		if(ws != null) {
			return ws;
		}
		
		// An index past the last sheet also yields null rather than an exception.
		Sheet sheet = (index >= 0 && index < n) ? m_Workbook.getSheetAt(index) : null;
		if(sheet != null) {
			ws = new ReportExcelSheet(this, sheet);
			m_SheetMap.put(index, ws);
			return ws;
		}
		return null;
	}
	
	@GtScriptHeader(
			a = "name", 
			b = "Verilen isme sahip çalışma sayfasını döndürür."
			)	
	public ReportExcelSheet getSheetByName(String name) {
		Sheet sheet = m_Workbook.getSheet(name);
		// The same wrapper getSheetAt holds, so both handles count one next row.
		return sheet != null ? getSheetAt(m_Workbook.getSheetIndex(sheet)) : null;
	}
	
	@GtScriptHeader(
			a = "", 
			b = "Excel dosya adını döndürür."
			)	
	public String getFileName() {
		return m_FileName;
	}

	@GtScriptHeader(
			a = "fileName", 
			b = "Excel dosya adını günceller."
			)	
	public void setFileName(String fileName) {
		m_FileName = fileName;
	}
	
	@GtScriptHeader(
			a = "", 
			b = "Excel içeriği boş ise true değer döndürür."
			)	
	public boolean isEmpty() {
		return m_Workbook.getNumberOfSheets() <= 0;
	}
	
	public byte[] saveToBytes() {
		if(m_Invalid) {
			return null;
		}
		
		if(m_Workbook != null) {
			// The buffer starts at 1 MiB and is wrapped with a 64 MiB cap. A failure while writing
			// is logged and turns into a null result.
			ByteArrayOutputStream baos = new ByteArrayOutputStream(1 * 1024 * 1024);
			LimitedOutputStream los = new LimitedOutputStream(baos, 64 * 1024 * 1024);
			try {
				m_Workbook.write(los);
			} catch(Exception err) {
				LoggerFactory.getLogger(getClass()).error("saveExcel:", err);
				return null;
			}
			finally {
				// Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray
				// below still returns everything written.
				IoUtils.close(baos);
				IoUtils.close(los);
			}
			return baos.toByteArray();
		}
		return null;
	}
	
	public boolean saveToFile(File file) throws MessageException {
		// Unlike saveToBytes, which returns null, this method throws on an invalid file. It
		// returns false after dispose or when the write fails.
		checkInvalid();
				
		if(m_Workbook != null) {
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				m_Workbook.write(fos);
			} catch(Exception err) {
				LoggerFactory.getLogger(getClass()).error("saveExcel:", err);
				return false;
			}
			finally {
				IoUtils.close(fos);
			}
			return true;
		}
		return false;
	}
	
	private void checkInvalid() throws MessageException {
		if(m_Invalid) {
			throw new MessageException(Messages.get().ReportExcelFile_0);
		}		
	}

	/**
	 * The flag is never cleared, so both save methods stay blocked for the rest of this object's
	 * life.
	 */
	public void markInvalid() {
		m_Invalid = true;
	}

	public Workbook getWorkBook() {
		return m_Workbook;
	}
}

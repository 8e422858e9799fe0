/*
 * Exercises the outputs a report script reaches through the scriptlet's script context once a
 * runtime is set. These are one Excel workbook per context, CSV and XML files and builders cached
 * by file name, and email, SMS and fax postings kept in creation order. The CSV test fixes the
 * separator, encoding fallback, quote escaping and CRLF line ends. The XML test covers escaping,
 * indentation and self-closing tags, and checks that the bytes parse back. The Excel tests cover
 * the merged title, header style, date cells, rows continuing across sheet lookups and the
 * row-limit failure.
 */
package com.quaneria.reporting.posting;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quaneria.designer.report.ReportScriptletBase;
import com.quaneria.entity.ReportRuntime;
import com.quaneria.entity.ReportScriptContext;
import com.quaneria.exception.MessageException;
import com.quaneria.reporting.IReportScriptContext;
import com.quaneria.reporting.i18n.Messages;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

public class ReportScriptOutputsTest {

	/** The context a report script reaches through its scriptlet while a runtime is set. */
	private static IReportScriptContext scriptContext() {
		ReportScriptletBase scriptlet = new ReportScriptletBase();
		scriptlet.setRuntime(new ReportRuntime());
		// Returns the runtime's own context, as the first test checks with assertSame.
		return scriptlet.getScriptContext();
	}

	@Test
	public void scriptContextKeepsOneWorkbookAndOneBuilderAndFilePerKey() {
		ReportRuntime runtime = new ReportRuntime();
		ReportScriptletBase scriptlet = new ReportScriptletBase();
		scriptlet.setRuntime(runtime);
		IReportScriptContext ctx = scriptlet.getScriptContext();

		assertSame(runtime.getScriptCtx(), ctx);
		assertSame(ctx.getExcel(), scriptlet.getScriptContext().getExcel());
		// The builder and the file share the key "liste.csv". The separator set on the builder is
		// the one the file writes, so "a" and "b" come out as "a|b".
		ReportCsvFileBuilder csvBuilder = ctx.getFileCsvBuilder("liste.csv");
		csvBuilder.setSeparator('|');
		assertSame(csvBuilder, ctx.getFileCsvBuilder("liste.csv"));
		ReportCsvFile csv = ctx.getFileCsv("liste.csv");
		assertSame(csv, ctx.getFileCsv("liste.csv"));
		assertEquals("liste.csv", csv.getFileName());
		csv.writeField("a");
		csv.writeField("b");
		// No line end follows, because newLine was never called.
		assertEquals("a|b", new String(csv.saveToBytes(), StandardCharsets.UTF_8));
		ReportXmlFile xml = ctx.getFileXml("liste.xml");
		assertSame(xml, ctx.getFileXml("liste.xml"));
		assertEquals("liste.xml", ctx.getFileXmlBuilder("liste.xml").getFileName());
		assertEquals(IReportFileSource.FILE_TYPE_XML, xml.getFileType());
	}

	@Test
	public void csvFileEscapesQuoteInsideQuotedField() throws Exception {
		IReportScriptContext ctx = scriptContext();
		ReportCsvFileBuilder builder = ctx.getFileCsvBuilder("stok.csv");
		builder.setSeparator(';');
		builder.setEncoding("ISO-8859-9");
		// bilinmeyen kodlama adı önceki kodlamayı bırakır
		builder.setEncoding("no-such-encoding");
		assertEquals("ISO-8859-9", builder.getEncoding());

		ReportCsvFile csv = ctx.getFileCsv("stok.csv");
		// Inside a quoted field a quote is escaped with a backslash rather than doubled. A null
		// field writes nothing between separators, and an empty quoted field writes two quotes.
		csv.writeFieldQuoted("5\" disk");
		csv.writeField("x");
		csv.writeField(null);
		csv.writeFieldQuoted("");
		// Records end with CRLF, and writeLine writes its value and ends the line the same way.
		csv.newLine();
		csv.writeLine("şişe");

		assertArrayEquals("\"5\\\" disk\";x;;\"\"\r\nşişe\r\n".getBytes("ISO-8859-9"), csv.saveToBytes());
	}

	@Test
	public void xmlFileWritesAttributesNestedElementsAndSelfClosingTags() throws Exception {
		IReportScriptContext ctx = scriptContext();
		// The root tag set on the builder names the root element. The unknown encoding "bogus"
		// still leaves utf-8 in the declaration.
		ctx.getFileXmlBuilder("cari.xml").setRootTag("kayıtlar");
		ctx.getFileXmlBuilder("cari.xml").setEncoding("bogus");
		ReportXmlFile xml = ctx.getFileXml("cari.xml");
		// Attribute values escape the quote, ampersand, angle brackets and newline (as &#10;), so
		// the parser reads back the exact string.
		ReportXmlElement customer = xml.element("müşteri").attribute("kod", "A\"1 & <2>\n");
		customer.element("ad").text("Çağrı & <Şen>");
		// An element with no text is self-closing, while text("") gives an explicit open and close
		// pair.
		customer.element("boş");
		customer.element("not").text("");

		byte[] bytes = xml.saveToBytes();
		assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<kayıtlar>\n"
				+ "\t<müşteri kod=\"A&quot;1 &amp; &lt;2&gt;&#10;\">\n"
				+ "\t\t<ad>Çağrı &amp; &lt;Şen&gt;</ad>\n"
				+ "\t\t<boş />\n"
				+ "\t\t<not></not>\n"
				+ "\t</müşteri>\n</kayıtlar>", new String(bytes, StandardCharsets.UTF_8));
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(bytes)).getDocumentElement();
		Element parsed = (Element) root.getElementsByTagName("müşteri").item(0);
		assertEquals("A\"1 & <2>\n", parsed.getAttribute("kod"));
		assertEquals("Çağrı & <Şen>", parsed.getElementsByTagName("ad").item(0).getTextContent());

		// With both trailing flags false, the output has no XML declaration and no tab
		// indentation, and the null root tag falls back to "elements".
		ReportXmlFile plain = new ReportXmlFile("p.xml", null, "utf-8", false, false);
		plain.element("a").element("b");
		assertEquals("<elements>\n<a>\n<b />\n</a>\n</elements>", new String(plain.saveToBytes(), StandardCharsets.UTF_8));
	}

	@Test
	public void excelFileWithHeaderRowDateColumnAndMergedTitleReadsBack() throws Exception {
		ReportExcelFile excel = scriptContext().getExcel();
		// Before any sheet exists, index -1 returns null; after createSheet it returns that sheet,
		// so -1 selects the last sheet.
		assertNull(excel.getSheetAt(-1));
		ReportExcelSheet sheet = excel.createSheet();
		assertSame(sheet, excel.getSheetAt(-1));
		sheet.getColumn(0).setCaption("Ad");
		sheet.getColumn(1).setCaption("Tarih");
		sheet.getColumn(1).setDataType("date");
		sheet.getColumn(1).setTextAlignment("r");
		sheet.setHeaderFillColor("yellow");
		// The title goes on row 0, merged across two columns as A1:B1.
		sheet.createTitle(14, 2).setString("Satışlar");
		// The header goes on the next row, with column captions, the yellow fill and right
		// alignment for the date column. Passing true returns the header cells paired with their
		// columns.
		List<ReportExcelHeaderCell> header = sheet.createHeaderAndReturn(true);
		assertEquals("Tarih", header.get(1).getCell().getStringCellValue());
		assertSame(sheet.getColumn(1), header.get(1).getColumn());
		ReportExcelRow row = sheet.addRow();
		row.cell(0).setValue("Ayşe");
		// 86400000 ms is one day after the epoch. Because the column's data type is date, the cell
		// is date-formatted and reads back as the same Date.
		row.cell(1).setValue(new Date(86400000L));
		// adla ve endeksle alınan sayfa son satırdan sonra devam eder
		excel.getSheetByName(sheet.getSheet().getSheetName()).addRow().cell(0).setString("son");
		excel.getSheetAt(0).addRow().cell(0).setString("end");

		try (Workbook book = new XSSFWorkbook(new ByteArrayInputStream(excel.saveToBytes()))) {
			Sheet read = book.getSheetAt(0);
			assertEquals("A1:B1", read.getMergedRegions().get(0).formatAsString());
			assertEquals("Satışlar", read.getRow(0).getCell(0).getStringCellValue());
			assertEquals("Ad", read.getRow(1).getCell(0).getStringCellValue());
			assertEquals(HSSFColor.HSSFColorPredefined.YELLOW.getIndex(), read.getRow(1).getCell(1).getCellStyle().getFillForegroundColor());
			assertEquals(HorizontalAlignment.RIGHT, read.getRow(1).getCell(1).getCellStyle().getAlignment());
			assertEquals("Ayşe", read.getRow(2).getCell(0).getStringCellValue());
			assertTrue(DateUtil.isCellDateFormatted(read.getRow(2).getCell(1)));
			assertEquals(new Date(86400000L), read.getRow(2).getCell(1).getDateCellValue());
			assertEquals("son", read.getRow(3).getCell(0).getStringCellValue());
			assertEquals("end", read.getRow(4).getCell(0).getStringCellValue());
		}
	}

	@Test
	public void excelRowLimitMarksFileInvalid(@TempDir File dir) throws Exception {
		ReportExcelFile excel = scriptContext().getExcel();
		// son satırı dolu bir sayfa
		excel.getWorkBook().createSheet("dolu").createRow(1048575).createCell(0).setCellValue("son satır");

		assertNull(excel.getSheetByName("dolu").addRow());
		// Once a row could not be added the workbook counts as invalid. saveToBytes returns null,
		// and saveToFile throws a MessageException whose message shows the limit, without creating
		// the file.
		assertNull(excel.saveToBytes());
		File file = new File(dir, "dolu.xlsx");
		MessageException error = assertThrows(MessageException.class, () -> excel.saveToFile(file));
		assertEquals(Messages.get().ReportExcelFile_0, error.getMessage());
		assertTrue(error.getMessage().contains("1.048.576"));
		assertFalse(file.exists());
	}

	@Test
	public void columnAlignmentAndDataTypeCodesFoldTurkishLetters() {
		// Alignment codes are 2 for right or "r", 1 for center or "c", and 0 for anything else.
		// Matching is case-sensitive, so "Right" gives 0, while the dotless "ı" is read as "i", so
		// "rıght" still gives 2.
		ReportExcelColumn column = new ReportExcelColumn(null, 0);
		String[] alignments = { "r", "right", "rıght", "c", "center", "Right", "sağ" };
		int[] alignmentCodes = { 2, 2, 2, 1, 1, 0, 0 };
		for (int i = 0; i < alignments.length; i++) {
			column.setTextAlignment(alignments[i]);
			assertEquals(alignmentCodes[i], column.calcTextAlignment(), alignments[i]);
		}
		// Type codes are 6 for "date", 7 for "datetime" or "dt", 8 for "time" or "t", 5 for
		// "number" or "n", and 0 for anything else. "d" is not an alias for date.
		String[] types = { "date", "d", "datetıme", "dt", "tıme", "t", "number", "n", "text" };
		int[] typeCodes = { 6, 0, 7, 7, 8, 8, 5, 5, 0 };
		for (int i = 0; i < types.length; i++) {
			column.setDataType(types[i]);
			assertEquals(typeCodes[i], column.calcDataType(), types[i]);
		}
	}

	@Test
	public void postingsKeepRecipientsReferencesAndBodies() {
		ReportScriptContext ctx = (ReportScriptContext) scriptContext();
		ReportPostingEMail mail = ctx.createEMail();
		mail.addRecipient("ali@example.com");
		mail.addRecipient("veli@example.com");
		// A mail with recipients but no subject still counts as empty. Once the subject and
		// references are set it is no longer empty.
		assertTrue(mail.isEmpty());
		mail.setSubject("Aylık rapor");
		mail.setRefFirmReference(7L);
		mail.setContactReference(9L);
		assertArrayEquals(new String[] { "ali@example.com", "veli@example.com" }, mail.getRecipients());
		assertEquals("Aylık rapor", mail.getSubject());
		assertEquals(Long.valueOf(7), mail.getRefFirmReference());
		assertEquals(Long.valueOf(9), mail.getContactReference());
		assertSame(ReportPostingTypeEnum.EMail, mail.getType());
		assertFalse(mail.isEmpty());
		mail.clearRecipients();
		assertEquals(0, mail.getRecipients().length);

		ReportPostingSms sms = ctx.createSms();
		assertTrue(sms.isEmpty());
		sms.setSmsBody("x".repeat(600));
		// An SMS body longer than 592 characters is cut to 592.
		assertEquals(592, sms.getSmsBody().length());
		assertFalse(sms.isEmpty());
		assertSame(ReportPostingTypeEnum.SMS, sms.getType());
		ReportPostingFax fax = ctx.createFax();
		assertSame(ReportPostingTypeEnum.Fax, fax.getType());
		// The context keeps every created posting, in creation order.
		assertEquals(List.of(mail, sms, fax), ctx.getPostings());
	}
}

/*
 * Declares the environment object a report script runs in. It holds device name and type, a
 * force-output flag, an exclusive key and the output file name as plain get/set pairs. It also
 * gives the active posting type, factories for SMS, e-mail and fax postings, and accessors for
 * Excel, CSV and XML data files. CSV and XML files are looked up by a String key, each with a
 * builder and a file accessor, while Excel has a single accessor with no key.
 */
package com.quaneria.reporting;

import com.quaneria.orlang.common.GtScriptHeader;
import com.quaneria.reporting.posting.ReportCsvFile;
import com.quaneria.reporting.posting.ReportCsvFileBuilder;
import com.quaneria.reporting.posting.ReportExcelFile;
import com.quaneria.reporting.posting.ReportPostingEMail;
import com.quaneria.reporting.posting.ReportPostingFax;
import com.quaneria.reporting.posting.ReportPostingSms;
import com.quaneria.reporting.posting.ReportPostingTypeEnum;
import com.quaneria.reporting.posting.ReportXmlFile;
import com.quaneria.reporting.posting.ReportXmlFileBuilder;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

/**
 * Rapor betiği çalışma ortam nesnesinin arayüzünü tanımlar
 * 
 */
@Keep
@KeepClassMembers
@KeepClassMemberNames
public interface IReportScriptContext {

	/**
	 * The device, force-output and exclusive-key accessors carry no GtScriptHeader, unlike the
	 * members from getFileName on.
	 */
	String getDeviceName();

	void setDeviceName(String deviceName);

	String getDeviceType();

	/**
	 * The parameter is named deviceFormat, yet it pairs with getDeviceType.
	 */
	void setDeviceType(String deviceFormat);

	boolean getForceOutput();

	void setForceOutput(boolean forceOutput);

	String getExclusiveKey();

	void setExclusiveKey(String exclusiveKey);

	@GtScriptHeader(a = "", b = "Rapor dosya adını döndürür.")
	String getFileName();

	@GtScriptHeader(a = "fileName", b = "Rapor dosya adı güncellenir.")
	void setFileName(String fileName);

	@GtScriptHeader(a = "", b = "Aktif gönderi yönetmini döndürür.")
	ReportPostingTypeEnum getPostingType();

	@GtScriptHeader(a = "", b = "SMS gönderi nesnesini döndürür.")
	ReportPostingSms createSms();

	@GtScriptHeader(a = "", b = "E-Posta gönderi nesnesini döndürür.")
	ReportPostingEMail createEMail();

	@GtScriptHeader(a = "", b = "Faks gönderi nesnesini döndürür.")
	ReportPostingFax createFax();

	@GtScriptHeader(a = "", b = "Hazırlanancak Excel veri nesnesini döndürür.")
	ReportExcelFile getExcel();

	@GtScriptHeader(a = "key", b = "Hazırlanancak CSV veri dosyası hazırlık nesnesini döndürür.")
	ReportCsvFileBuilder getFileCsvBuilder(String key);

	@GtScriptHeader(a = "key", b = "Hazırlanancak CSV veri dosyası nesnesini döndürür.")
	ReportCsvFile getFileCsv(String key);
	
	/**
	 * Mirrors the CSV builder and file pair for XML, keyed the same way by a String.
	 */
	@GtScriptHeader(a = "key", b = "Hazırlanancak XML veri dosyası hazırlık nesnesini döndürür.")
	ReportXmlFileBuilder getFileXmlBuilder(String key);

	@GtScriptHeader(a = "key", b = "Hazırlanancak XML veri dosyası nesnesini döndürür.")
	ReportXmlFile getFileXml(String key);

}

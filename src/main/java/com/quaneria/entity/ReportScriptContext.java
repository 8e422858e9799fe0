/*
 * Collects what report scripts produce during a run: output device and file settings, a list of
 * postings in creation order, one lazily created Excel file, and per-key CSV and XML builders and
 * files. Each createX method both constructs a posting and appends it to the list, so callers need
 * not register it separately. ReportRuntime passes one instance to the child runtimes that
 * prepareSubReport creates, so postings and files gathered here accumulate across sub-reports.
 */
package com.quaneria.entity;

import com.quaneria.base.reflection.p;
import com.quaneria.reporting.IReportScriptContext;
import com.quaneria.reporting.posting.IReportPosting;
import com.quaneria.reporting.posting.ReportCsvFile;
import com.quaneria.reporting.posting.ReportCsvFileBuilder;
import com.quaneria.reporting.posting.ReportExcelFile;
import com.quaneria.reporting.posting.ReportPostingEMail;
import com.quaneria.reporting.posting.ReportPostingFax;
import com.quaneria.reporting.posting.ReportPostingSms;
import com.quaneria.reporting.posting.ReportPostingTypeEnum;
import com.quaneria.reporting.posting.ReportXmlFile;
import com.quaneria.reporting.posting.ReportXmlFileBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Rapor betiği çalışma ortamı: cihaz, dosya adı, gönderiler, Excel ve anahtar başına birer CSV/XML
 * dosyası.
 */
public class ReportScriptContext implements p, IReportScriptContext
{
	private String m_DeviceName;
	private String m_DeviceType;
	private boolean m_ForceOutput;
	private String m_ExclusiveKey;
	private String m_FileName;
	private ReportPostingTypeEnum m_PostingType;
	/**
	 * getPostings returns this list itself, so additions made through it are kept alongside those
	 * from the createX methods.
	 */
	private List<IReportPosting> m_Postings = new ArrayList<IReportPosting>();
	private ReportExcelFile m_Excel;
	/**
	 * Linked maps keep keys in first-request order, which is the order in which the builders and
	 * files can be iterated.
	 */
	private Map<String, ReportCsvFileBuilder> m_CsvBuilders = new LinkedHashMap<String, ReportCsvFileBuilder>();
	private Map<String, ReportCsvFile> m_CsvFiles = new LinkedHashMap<String, ReportCsvFile>();
	private Map<String, ReportXmlFileBuilder> m_XmlBuilders = new LinkedHashMap<String, ReportXmlFileBuilder>();
	private Map<String, ReportXmlFile> m_XmlFiles = new LinkedHashMap<String, ReportXmlFile>();

	public String getDeviceName()
	{
		return m_DeviceName;
	}

	public void setDeviceName(String deviceName)
	{
		m_DeviceName = deviceName;
	}

	public String getDeviceType()
	{
		return m_DeviceType;
	}

	public void setDeviceType(String deviceFormat)
	{
		m_DeviceType = deviceFormat;
	}

	public boolean getForceOutput()
	{
		return m_ForceOutput;
	}

	public void setForceOutput(boolean forceOutput)
	{
		m_ForceOutput = forceOutput;
	}

	public String getExclusiveKey()
	{
		return m_ExclusiveKey;
	}

	public void setExclusiveKey(String exclusiveKey)
	{
		m_ExclusiveKey = exclusiveKey;
	}

	public String getFileName()
	{
		return m_FileName;
	}

	public void setFileName(String fileName)
	{
		m_FileName = fileName;
	}

	public ReportPostingTypeEnum getPostingType()
	{
		return m_PostingType;
	}

	public void setPostingType(ReportPostingTypeEnum postingType)
	{
		m_PostingType = postingType;
	}

	/**
	 * Betiğin oluşturduğu gönderiler, oluşturulma sırasıyla.
	 */
	public List<IReportPosting> getPostings()
	{
		return m_Postings;
	}

	public ReportPostingSms createSms()
	{
		ReportPostingSms posting = new ReportPostingSms();
		m_Postings.add(posting);
		return posting;
	}

	public ReportPostingEMail createEMail()
	{
		ReportPostingEMail posting = new ReportPostingEMail();
		m_Postings.add(posting);
		return posting;
	}

	public ReportPostingFax createFax()
	{
		ReportPostingFax posting = new ReportPostingFax();
		m_Postings.add(posting);
		return posting;
	}

	public ReportExcelFile getExcel()
	{
		if (m_Excel == null)
		{
			// Created on the first request; every later call returns the same object.
			m_Excel = new ReportExcelFile(false);
		}
		return m_Excel;
	}

	public ReportCsvFileBuilder getFileCsvBuilder(String key)
	{
		// The first request for a key constructs a builder from that key; later requests with the
		// same key return that builder.
		return m_CsvBuilders.computeIfAbsent(key, ReportCsvFileBuilder::new);
	}

	public ReportCsvFile getFileCsv(String key)
	{
		// toFile runs only once per key, and later requests return the cached file even if the
		// builder changed since. If toFile returns null, nothing is cached and the next call tries
		// again. The mapping function changes only m_CsvBuilders, because HashMap's
		// computeIfAbsent rejects a function that alters the map being computed.
		return m_CsvFiles.computeIfAbsent(key, k -> getFileCsvBuilder(k).toFile());
	}

	public ReportXmlFileBuilder getFileXmlBuilder(String key)
	{
		return m_XmlBuilders.computeIfAbsent(key, ReportXmlFileBuilder::new);
	}

	public ReportXmlFile getFileXml(String key)
	{
		// Follows the same once-per-key caching as getFileCsv, with the XML builder map kept
		// separate from this one for the same reason.
		return m_XmlFiles.computeIfAbsent(key, k -> getFileXmlBuilder(k).toFile());
	}
}

/*
 * Collects the settings for opening a report from a hyperlink: a report guid or numeric reference,
 * a list of BasicFilter conditions, report and data-source parameter maps, a caption, an output
 * device and a print-filters flag. Filters are built with createFilter or the and/or/not helpers
 * and reach m_Filters only through addFilter, addTimeFilter or addFilters. Parameters go into two
 * lazily created NameValueMaps through setParameter and setDataParameter. Consumers then read the
 * state back through the getters, toString for a display summary, and createReportParameters to
 * turn the report parameters into a ReportParameterCollection.
 */
package com.quaneria.designer.report.model;

import com.quaneria.base.common.NameValueMap;
import com.quaneria.base.filter.BasicFilter;
import com.quaneria.base.filter.BasicFilterLogical;
import com.quaneria.base.filter.FilterCondition;
import com.quaneria.base.filter.FilterDateContext;
import com.quaneria.base.filter.IFilterCondition;
import com.quaneria.base.string.ae;
import com.quaneria.base.util.LongList;
import com.quaneria.orlang.common.GtScriptHeader;
import com.quaneria.orlang.common.GtScriptResource;
import com.quaneria.reporting.i18n.Messages;
import com.quaneria.scripting.GtScriptHidden;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@GtScriptResource(a = "com.quaneria.reporting.i18n.nlsheaders")
@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportHyperlinkReportParams implements Serializable
{
	@SuppressWarnings("unused")
	private final static long serialVersionUID = 1L;

	private long m_Reference;
	private String m_ReportGuid;

	/**
	 * Created with the object and never reassigned, so add paths can append without a null check;
	 * every filter-adding method writes here and nowhere else.
	 */
	private ArrayList<BasicFilter> m_Filters = new ArrayList<BasicFilter>();
	/**
	 * Left null until getParameters first runs; createReportParameters reads the field directly,
	 * so a never-touched map counts as no parameters.
	 */
	private NameValueMap<Object> m_Parameters;

	private NameValueMap<Object> m_DataParameters;

	private boolean m_PrintFilters;

	private String m_WPName;

	private String m_Caption;

	private String m_Device;

	public ReportHyperlinkReportParams()
	{
	}

	@GtScriptHidden
	public String getReportGuid()
	{
		return m_ReportGuid;
	}

	@GtScriptHidden
	public void setReportGuid(String reportGuid)
	{
		m_ReportGuid = reportGuid;
	}

	@GtScriptHeader(a = "caption", b = "Rapor başlığı")
	public void setCaption(String caption)
	{
		m_Caption = caption;
	}

	/**
	 * Returns null instead of throwing when propName is null, the operator fails
	 * com.quaneria.base.filter.a.a, or a non-null value is not Serializable; a null value is
	 * accepted. The operator text is converted to an int code with com.quaneria.base.filter.a.c,
	 * and the value passes through normalizeValue before the filter is built.
	 */
	@GtScriptHeader(a = "property,op,value", b = "Filtre oluştur")
	public BasicFilter createFilter(String propName, String operator, Object value)
	{
		if (propName == null || !com.quaneria.base.filter.a.a(operator) || (value != null && !(value instanceof Serializable)))
		{
			return null;
		}

		int iOp = com.quaneria.base.filter.a.c(operator);
		return new BasicFilter(propName, iOp, normalizeValue(value));
	}

	/**
	 * orFilter, andFilter and notFilter only delegate to BasicFilterLogical and return the
	 * combined filter; none of them touches m_Filters, so the result has to be passed to addFilter
	 * to take effect.
	 */
	@GtScriptHeader(a = "filter", b = "İki filtreyi VEYA mantıksal işlemi ile bağlar")
	public BasicFilter orFilter(BasicFilter filt1, BasicFilter filt2)
	{
		return BasicFilterLogical.a(filt1, filt2);
	}

	@GtScriptHeader(a = "filter", b = "İki filtreyi VE mantıksal işlemi ile bağlar")
	public BasicFilter andFilter(BasicFilter filt1, BasicFilter filt2)
	{
		return BasicFilterLogical.b(filt1, filt2);
	}

	@GtScriptHeader(a = "filter", b = "İki filtreyi DEĞİL mantıksal işlemi ile bağlar")
	public BasicFilter notFilter(BasicFilter filt)
	{
		return BasicFilterLogical.a(filt);
	}

	/**
	 * A null filter is rejected with false; the same instance may be added more than once, since
	 * the list does not check for duplicates.
	 */
	@GtScriptHeader(a = "filter", b = "Rapor veri bağlantısına filtre ekle")
	public boolean addFilter(BasicFilter basicFilter)
	{
		if (basicFilter == null)
		{
			return false;
		}

		m_Filters.add(basicFilter);
		return true;
	}

	/**
	 * Applies exactly the checks of createFilter and returns false whenever createFilter yields
	 * null, so a bad operator or a non-Serializable value never reaches the list.
	 */
	@GtScriptHeader(a = "property,op,value", b = "Rapor veri bağlantısına filtre ekle")
	public boolean addFilter(String propName, String operator, Object value)
	{
		BasicFilter basicFilter = createFilter(propName, operator, value);
		if (basicFilter != null)
		{
			m_Filters.add(basicFilter);
			return true;
		}

		return false;
	}

	/**
	 * Same argument checks as createFilter, but the value must end up as a Date; any other outcome
	 * returns false without adding anything.
	 */
	@GtScriptHeader(a = "property,op,time", b = "Rapor veri bağlantısına filtre ekle")
	public boolean addTimeFilter(String propName, String operator, Object value)
	{
		if (propName == null || !com.quaneria.base.filter.a.a(operator) || (value != null && !(value instanceof Serializable)))
		{
			return false;
		}

		int iOp = com.quaneria.base.filter.a.c(operator);
		// A String goes through parseTime and a Long is read as epoch milliseconds; other types
		// are left as they are and reach the Date test unchanged.
		if (value instanceof String)
		{
			value = parseTime((String) value);
		}
		else if (value instanceof Long)
		{
			value = new Date((Long) value);
		}

		// Only a Date survives here: an unparseable string (parseTime gives null), a null value
		// or, for example, an Integer 5 all fail this test and the method returns false. Unlike
		// the other add paths, this one attaches a FilterDateContext to the filter's EditContext.
		if (value instanceof Date)
		{
			BasicFilter basicFilter = new BasicFilter(propName, iOp, (Serializable) value);
			FilterDateContext fdc = new FilterDateContext();
			fdc.TimeStamp = 1;
			basicFilter.EditContext = fdc;

			m_Filters.add(basicFilter);

			return true;
		}

		return false;
	}

	/**
	 * Expects text in the pattern yyyy-MM-dd HH:mm:ss; any parse exception is swallowed and null
	 * is returned, which addTimeFilter turns into a false result. A new SimpleDateFormat is
	 * created per call.
	 */
	private Date parseTime(String strTime)
	{
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			return sdf.parse(strTime);
		}
		catch (Exception ignore)
		{
		}

		return null;
	}

	/**
	 * A LongList value is replaced by what its h() method returns; any other value, including
	 * null, is passed on cast to Serializable, which createFilter has already checked.
	 */
	private Serializable normalizeValue(Object value)
	{
		if (value instanceof LongList)
		{
			LongList ll = (LongList) value;
			return ll.h();
		}
		else
		{
			return (Serializable) value;
		}
	}

	/**
	 * A null or empty array does nothing. Elements that are not FilterCondition instances,
	 * including null elements, are skipped silently, and a FilterCondition whose e() returns null
	 * adds nothing; otherwise every entry of that array is appended in order.
	 */
	@GtScriptHeader(a = "filters", b = "Rapor veri bağlantısına filtre ekle")
	public void addFilters(IFilterCondition[] filters)
	{
		if (filters == null || filters.length <= 0)
		{
			return;
		}

		for (int i = 0; i < filters.length; i++)
		{
			IFilterCondition fc = filters[i];
			if (fc instanceof FilterCondition)
			{
				BasicFilter[] filArray = ((FilterCondition) fc).e();
				if (filArray != null)
				{
					for (int j = 0; j < filArray.length; j++)
					{
						m_Filters.add(filArray[j]);
					}
				}
			}
		}
	}

	/**
	 * Fails only when name is null or the value is non-null and not Serializable; the map is
	 * created on first use by getParameters. setDataParameter below follows the same rule for the
	 * data-source map.
	 */
	@GtScriptHeader(a = "name,value", b = "Rapor parametresine değer ata")
	public boolean setParameter(String name, Object value)
	{
		if (name != null && (value == null || value instanceof Serializable))
		{
			getParameters().b(name, value);
			return true;
		}

		return false;
	}

	@GtScriptHeader(a = "name,value", b = "Rapor veri kaynağı parametresine değer ata")
	public boolean setDataParameter(String name, Object value)
	{
		if (name != null && (value == null || value instanceof Serializable))
		{
			getDataParameters().b(name, value);
			return true;
		}

		return false;
	}

	@GtScriptHeader(a = "printFilters", b = "Rapor filtrelerinin basılıp basılmayacağını düzenler")
	public void setPrintFilters(boolean printFilters)
	{
		m_PrintFilters = printFilters;
	}

	@GtScriptHeader(a = "device", b = "Rapor çıktı tipi verilebilir. (xls, pdf v.b.)")
	public void setDevice(String device)
	{
		m_Device = device;
	}

	@GtScriptHidden
	public String getDevice()
	{
		return m_Device;
	}

	@GtScriptHidden
	public boolean isPrintFilters()
	{
		return m_PrintFilters;
	}

	/**
	 * Hands out the live list, so changes made by the caller show up in this object, including in
	 * toString.
	 */
	@GtScriptHidden
	public ArrayList<BasicFilter> getFilters()
	{
		return m_Filters;
	}

	/**
	 * Creates the map on first call, so after any call here createReportParameters no longer sees
	 * a null field, though it still returns null while the map is empty.
	 */
	@GtScriptHidden
	public NameValueMap<Object> getParameters()
	{
		if (m_Parameters == null)
		{
			m_Parameters = new NameValueMap<Object>();
		}

		return m_Parameters;
	}

	@GtScriptHidden
	public NameValueMap<Object> getDataParameters()
	{
		if (m_DataParameters == null)
		{
			m_DataParameters = new NameValueMap<Object>();
		}

		return m_DataParameters;
	}

	@GtScriptHidden
	public long getReference()
	{
		return m_Reference;
	}

	@GtScriptHidden
	public void setReference(long reference)
	{
		this.m_Reference = reference;
	}

	@GtScriptHidden
	public String getWPName()
	{
		return m_WPName;
	}

	@GtScriptHidden
	public void setWPName(String wpName)
	{
		m_WPName = wpName;
	}

	@GtScriptHidden
	public String getCaption()
	{
		return m_Caption;
	}

	/**
	 * A reference of 0 is treated as absent. With guid "X" and reference 42 the header is the
	 * localized label followed by "(42) X"; with no guid it is the label followed by "42"; with
	 * neither, no header is written. Each filter then adds a newline and its display string.
	 */
	@Override
	@GtScriptHidden
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		if (!ae.isEmpty(m_ReportGuid))
		{
			sb.append(Messages.get().ReportHyperlinkReportParams_0);
			if (m_Reference != 0)
			{
				sb.append('(').append(m_Reference).append(") ");
			}
			sb.append(m_ReportGuid);
		}
		else if (m_Reference != 0)
		{
			sb.append(Messages.get().ReportHyperlinkReportParams_0).append(m_Reference);
		}

		if (m_Filters != null)
		{
			for (int i = 0; i < m_Filters.size(); i++)
			{
				BasicFilter filter = m_Filters.get(i);
				sb.append("\n").append(filter.toDisplayString());
			}
		}

		return sb.toString();
	}

	/**
	 * Returns null, not an empty collection, when no parameters were ever set or the map is empty.
	 * Each key becomes a ReportParameterModel marked as user input, named by the key and given the
	 * stored value as its initial value; the run value stays unset.
	 */
	@GtScriptHidden
	public ReportParameterCollection createReportParameters()
	{
		if (m_Parameters == null || m_Parameters.size() <= 0)
		{
			return null;
		}

		ReportParameterCollection reportParameters = new ReportParameterCollection();
		for(String key : (Set<String>) (Set) m_Parameters.keySet())
		{
			ReportParameterModel rpm = new ReportParameterModel();
			rpm.setUserInput(true);
			rpm.setName(key);
			// The cast holds for values stored through setParameter, which admits only null or
			// Serializable; a value put straight into the map from getParameters() is not checked
			// and would throw ClassCastException here.
			rpm.setInitialValue((Serializable) m_Parameters.get(key));
			reportParameters.add(rpm);
		}

		return reportParameters;
	}
}

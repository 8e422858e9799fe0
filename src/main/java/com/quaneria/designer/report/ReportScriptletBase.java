/*
 * Acts as the Jasper Reports scriptlet that report expressions call into: it overrides
 * JRDefaultScriptlet's lifecycle hooks and value lookups and adds gt-prefixed helpers, cvt
 * converters and library subreport loading. The host configures it before filling through
 * setUserContext, setRuntime, setDataSource, setUserParameters and initializeVariable. Values
 * given before Jasper's fill maps exist are held in m_Parameters and m_Variables, and these are
 * read ahead of Jasper's own values. beforeReportInit rebuilds the locale utilities and the
 * translator, afterReportInit copies held variable seeds into the Jasper variables, and each
 * detail row reassigns every field through gtGetField after a cancellation check. Library
 * subreports get their own scriptlet, registered by name, chained to this console and given a data
 * source prepared here.
 */
package com.quaneria.designer.report;

import com.quaneria.base.acl.ApplicationConfiguration;
import com.quaneria.base.common.aq;
import com.quaneria.base.interfaces.IDataObject;
import com.quaneria.base.string.ae;
import com.quaneria.base.util.LongList;
import com.quaneria.base.util.aa;
import com.quaneria.base.util.ak;
import com.quaneria.base.util.o;
import com.quaneria.bui.meta.IUserContext;
import com.quaneria.common.af;
import com.quaneria.designer.report.model.ReportHyperlinkReportParams;
import com.quaneria.designer.report.model.ReportHyperlinkScriptParams;
import com.quaneria.designer.report.model.ReportParameterModel;
import com.quaneria.entity.ReportDataSourceWrapper;
import com.quaneria.entity.ReportDictionary;
import com.quaneria.entity.ReportRunParameters;
import com.quaneria.entity.ReportRuntimeEntity;
import com.quaneria.entity.ReportRuntimeInfo;
import com.quaneria.orlang.common.INumberUtil;
import com.quaneria.orlang.common.IObjectUtil;
import com.quaneria.orlang.common.IScriptConsole;
import com.quaneria.orlang.common.c;
import com.quaneria.reporting.FieldFormatUtil;
import com.quaneria.reporting.IReportDataSource;
import com.quaneria.reporting.IReportDataSourceWrapper;
import com.quaneria.reporting.IReportFilterContainer;
import com.quaneria.reporting.IReportScriptContext;
import com.quaneria.reporting.IReportingSchemaUtil;
import com.quaneria.reporting.ReportContextValueRegistry;
import com.quaneria.reporting.ReportDateUtil;
import com.quaneria.reporting.ReportMathUtil;
import com.quaneria.reporting.ReportStringUtil;
import com.quaneria.reporting.ds.DynamicSubreportTable;
import com.quaneria.reporting.ds.ReportDataRow;
import com.quaneria.reporting.ds.ReportScriptDatasource;
import com.quaneria.reporting.i18n.Messages;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRDefaultScriptlet;
import net.sf.jasperreports.engine.JRScriptletException;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.fill.JRFillField;
import net.sf.jasperreports.engine.fill.JRFillVariable;

import org.apache.commons.beanutils.DynaBean;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;
import org.slf4j.LoggerFactory;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

/**
 * Interface between jasper reports and normo runtime
 * 
 */
@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportScriptletBase extends JRDefaultScriptlet implements ReportScripletMethods, com.quaneria.reporting.lang.IReportTranslatorProvider {
	/**
	 * Built in beforeReportInit and also published as the current translator; tr and language fall
	 * back when it is still null.
	 */
	private com.quaneria.reporting.lang.ReportTranslator m_Translator;
	/**
	 * Console for script messages; beforeReportInit replaces it when the runtime has a parent
	 * console, and setRuntime or setScriptConsole chain it to a parent.
	 */
	protected ReportScriptConsole m_Console;
	
	/**
	 * Created lazily by getDSWrapper and recreated by setUserContext, so calling setUserContext
	 * after setDataSource leaves the data source on a wrapper that is no longer used.
	 */
	protected ReportDataSourceWrapper m_DSWrapper;	
	
	/**
	 * The constructor builds these locale helpers for the locale it obtains; beforeReportInit
	 * rebuilds the string, date, math and number helpers only for a non-null REPORT_LOCALE, but
	 * rebuilds the formatter in every case.
	 */
	protected ReportStringUtil m_StringUtil;
	protected ReportDateUtil m_DateUtil;
	protected ReportMathUtil m_MathUtil;
	protected com.quaneria.orlang.common.b m_NumberUtil;
	protected c m_ObjectUtil;
	protected FieldFormatUtil m_Formatter;
	
	/**
	 * Advanced only while a monitor is set; it feeds the progress task name.
	 */
	private int m_PageIndex;
	/**
	 * Written by the parent scriptlet when this one serves a library subreport; stays null for a
	 * top-level report.
	 */
	private String m_SubReportName;
	/**
	 * Run values from setUserParameters; getParameterValue checks these before Jasper's
	 * parameters, so they override report parameters of the same name.
	 */
	private Map<String, Object> m_Parameters = new HashMap<>();
	/**
	 * Variable seeds waiting for afterReportInit to copy them into matching Jasper variables;
	 * entries with no matching variable stay here and getVariableValue keeps returning them.
	 */
	private Map<String, Object> m_Variables = new HashMap<>();
	/**
	 * Checked by gtCtxConstant before the shared ReportContextValueRegistry.
	 */
	private Map<String, Object> m_CtxConstants = new HashMap<>();
	/**
	 * Child scriptlets of library subreports keyed by the scriptlet name passed to
	 * gtLibraryReport; loading again under the same name replaces the entry.
	 */
	private Map<String, ReportScriptletBase> m_SubReportScriptlets = new HashMap<>();
	/**
	 * Dictionaries keyed by class definition reference, created on demand by getDictionary and
	 * emptied by clearDictionaries.
	 */
	private Map<Integer, ReportDictionary> m_Dictionaries = new HashMap<>();
	/**
	 * Script data sources keyed by table name in newScriptDataSource, yet gtSubReportDynamicDS and
	 * existingSubReportDynamicDS look them up by subreport name, so the two names must match.
	 */
	private Map<String, ReportScriptDatasource> m_DynamicDatasources = new HashMap<>();
	/**
	 * Tables created by subReportTable, keyed by subreport name; a second call with the same name
	 * replaces the earlier table.
	 */
	private Map<String, DynamicSubreportTable> m_SubreportTables = new HashMap<>();
	
	protected IUserContext m_UserContext;
	protected com.quaneria.entity.ReportRuntime m_Runtime;
	protected ReportRunParameters m_RunParams;
	/**
	 * Optional; when null, page progress reporting and cancellation checks are skipped.
	 */
	protected IProgressMonitor m_Monitor;
	/**
	 * Filled by loadDataVariables and read by getDbVariableValue; stays null when the data source
	 * uses no data variables.
	 */
	protected e m_VariableValues;

	/**
	 * Leaves the scriptlet usable before any report data exists: a fresh console and locale
	 * helpers, with the data source wrapper left for getDSWrapper or setUserContext to create.
	 */
	public ReportScriptletBase() {
		m_Console = new ReportScriptConsole();

		Locale locale = aq.e();

		m_StringUtil = new ReportStringUtil(locale);
		m_DateUtil = new ReportDateUtil(locale);
		m_MathUtil = new ReportMathUtil(locale);
		m_NumberUtil = new com.quaneria.orlang.common.b(locale);
		m_ObjectUtil = new c();
		m_Formatter = new FieldFormatUtil(locale);

		m_DSWrapper = null;
	}

	public IUserContext getUserContext() {
		return m_UserContext;
	}

	public void setUserContext(IUserContext ctx) {
		this.m_UserContext = ctx;
		// A new wrapper carrying this user context and console replaces any earlier one, so this
		// call belongs before setDataSource.
		this.m_DSWrapper = new ReportDataSourceWrapper(this.m_UserContext, this.m_Console);
	}

	/**
	 * Lazy creation means the wrapper holds a null user context when setUserContext has not been
	 * called first.
	 */
	protected ReportDataSourceWrapper getDSWrapper() {
		if (m_DSWrapper == null) {			
			m_DSWrapper = new ReportDataSourceWrapper(this.m_UserContext, this.m_Console);
		}
		return m_DSWrapper;
	}

	public void setDataSource(JRDataSource ds, ReportRuntimeInfo ri, ReportRunParameters params) {
		this.m_RunParams = params;
		// Only sources implementing IReportDataSource reach the wrapper; any other JRDataSource
		// sets it to null, and the runtime info is then not applied.
		IReportDataSource orlangDS = ds instanceof IReportDataSource ? (IReportDataSource) ds : null;
		ReportDataSourceWrapper dsw = getDSWrapper();
		dsw.setDS(orlangDS);
		if (orlangDS != null && ri != null) {
			dsw.setRuntimeInfo(ri);
		}
	}
	
	public IReportDataSource getDataSource() { 
		return getDSWrapper().getDS();
	}
	
	public void compileFeatureFilters() {
		ReportDataSourceWrapper dsw = getDSWrapper();
		if (dsw != null) {
			dsw.compileFeatureFilters();
		}
	}
	
	/**
	 * Rapor tamamlandığında çağrılır.
	 * */
	public void afterReportCompleted() throws JRScriptletException {

	}
	
	public void dataSourceInit() throws JRScriptletException {
	}
	
	/**
	 * Bir alt raporun datasource init 
	 * 
	 * @throws JRScriptletException
	 */
	public void subReportDataSourceInit(String subReportName, IReportDataSourceWrapper ds, IReportFilterContainer filterCtx) throws JRScriptletException {
	}
	
	@Override
	public void beforeReportInit() throws JRScriptletException {
		// Jasper supplies REPORT_LOCALE; when the lookup gives null the helpers built by the
		// constructor stay in place.
		Locale locale = (Locale) aa.as(getParameterValue("REPORT_LOCALE"), Locale.class);
		
		if (locale != null) {
			m_StringUtil = new ReportStringUtil(locale);
			m_DateUtil = new ReportDateUtil(locale);
			m_MathUtil = new ReportMathUtil(locale);
			m_NumberUtil = new com.quaneria.orlang.common.b(locale);
		}
		// Cleared first so that while createTranslator runs, tr falls back to the currently
		// published translator rather than one left from an earlier fill.
		m_Translator = null;
		m_Translator = createTranslator();
		// Published as the current translator, which tr uses whenever m_Translator is null.
		com.quaneria.reporting.lang.ReportTranslator.setCurrent(m_Translator);
		// Unlike the other helpers, the formatter is rebuilt even when locale is null, and it
		// receives this scriptlet.
		m_Formatter = new FieldFormatUtil(locale, this);
		// Reached only when setRuntime was not called: the runtime is then taken from the loader
		// of this class when that loader's type and the value it holds match.
		if (m_Runtime == null) {
			// Jasper bu scriptlet sınıfını bir ClassLoader aracılığıyla çağırıyormuş.
			ClassLoader cl = this.getClass().getClassLoader();
			if (cl instanceof com.quaneria.a.b) {
				com.quaneria.a.b rcl = (com.quaneria.a.b) cl;
				if (rcl.a() instanceof com.quaneria.entity.ReportRuntime) {
					m_Runtime = (com.quaneria.entity.ReportRuntime) rcl.a();
					// A new console replaces the current one, so a stream set earlier through
					// setConsoleStream no longer applies; the new console is chained to the
					// runtime's parent console.
					if (m_Runtime.getParentConsole() != null) {
						m_Console = new ReportScriptConsole();
						m_Console.setParent(m_Runtime.getParentConsole());
					}
				}
			}
		}

		super.beforeReportInit();
	}

	@Override
	public void afterReportInit() throws JRScriptletException {
		// Seeds are applied after Jasper's own initialization, when variablesMap holds the fill
		// variables; a cancelled monitor then stops the fill before the first detail row.
		super.afterReportInit();
		gtInitializeVariables();
		checkMonitor();
	}

	@Override
	public void beforeGroupInit(String groupName) throws JRScriptletException {
		super.beforeGroupInit(groupName);
	}

	@Override
	public void afterPageInit() throws JRScriptletException {
		super.afterPageInit();
		if (m_Monitor != null) {
			// One unit of work per page; the index is incremented first, so the first page reports
			// 1 in the task name.
			m_PageIndex++;
			m_Monitor.worked(1);
			m_Monitor.setTaskName(NLS.bind(Messages.get().ReportScriptletBase_0, new Object[] { m_PageIndex }));
		}
	}

	@Override
	public void afterDetailEval() throws JRScriptletException {
		super.afterDetailEval();
		// Cancellation is checked once per detail row.
		checkMonitor();
		// Each field is reassigned from gtGetField by its name, so the value kept is whatever that
		// method resolves, or null when it cannot.
		if (fieldsMap != null) {
			for (JRFillField fld : fieldsMap.values()) {
				fld.setValue(gtGetField(fld.getName()));
			}
		}
	}

	protected void gtInitializeVariables() {
		// Without fill variables the seeds stay in m_Variables, where getVariableValue still finds
		// them.
		if (variablesMap == null) {
			return;
		}
		// All four value slots are set to the same seed so that old-value and estimated-value
		// reads in the first evaluation already see the seeded value rather than null. A seed in a
		// Jasper variable leaves m_Variables, so scripts then read the variable's live value.
		for (Iterator<String> it = m_Variables.keySet().iterator(); it.hasNext();) {
			String varName = it.next();
			// A seed whose name has no Jasper variable is kept in the map rather than dropped.
			Object value = variablesMap.get(varName);
			if (value instanceof JRFillVariable) {
				JRFillVariable variable = (JRFillVariable) value;
				value = m_Variables.get(varName);
				variable.setEstimatedValue(value);
				variable.setOldValue(value);
				variable.setValue(value);
				variable.setPreviousOldValue(value);
				// Removing through the iterator avoids a ConcurrentModificationException while
				// walking the key set.
				it.remove();
			}
		}
	}

	@Override
	public Object getFieldValue(String fieldName) throws JRScriptletException {
		return gtGetField(fieldName);
	}

	/**
	 * Gives the field's value from the previous row when Jasper holds one; on the first row, for
	 * an unknown field, or when fieldsMap is null, it falls back to the current value through
	 * gtGetField.
	 */
	public Object getFieldValueOld(String fieldName) {
		try {
			JRFillField fld = fieldsMap.get(fieldName);
			if (fld != null) {
				if (fld.getOldValue() != null) {
					return fld.getOldValue();
				}
			}
		} catch (Exception e) {
		}

		return gtGetField(fieldName);
	}

	/**
	 * Lookup order: values from setUserParameters, then Jasper's parameter without requiring it to
	 * be declared, then this scriptlet for REPORT_SCRIPTLET. A null user value falls through to
	 * Jasper, so it cannot hide a report parameter.
	 */
	public Object getParameterValue(String paramName) throws JRScriptletException {
		Object parameterValue = m_Parameters.get(paramName);
		if (parameterValue != null) {
			return parameterValue;
		}
		parameterValue = parametersMap != null ? super.getParameterValue(paramName, false) : null;
		if (parameterValue == null && "REPORT_SCRIPTLET".equals(paramName)) {
			parameterValue = this;
		}

		return parameterValue;
	}

	/**
	 * Lookup order: seeds still in m_Variables, the Jasper variable by name, the same name
	 * prefixed with _gx, and last Jasper's own lookup with one leading underscore removed.
	 * Example: for _total, when neither _total nor _gx_total is in the map, super is asked for
	 * total.
	 */
	@Override
	public Object getVariableValue(String varName) throws JRScriptletException {
		Object value = m_Variables.get(varName);
		if (value != null) {
			return value;
		}
		JRFillVariable variable = variablesMap != null ? variablesMap.get(varName) : null;
		if (variable != null) {
			return variable.getValue();
		}
		variable = variablesMap != null ? variablesMap.get("_gx" + varName) : null;
		if (variable != null) {
			return variable.getValue();
		}
		if (variable == null && varName != null && varName.startsWith("_")) {
			varName = varName.substring(1);
		}
		return super.getVariableValue(varName);
	}

	/**
	 * Script-facing form that turns any failure into a logged error and a null result.
	 */
	public Object gtGetParameter(String paramName) {
		try {
			return getParameterValue(paramName);
		} catch (Exception e) {
			LoggerFactory.getLogger(getClass()).error("getParameter:", e);
			return null;
		}
	}

	/**
	 * Jasper's field value comes first; when the report lacks the field, the runtime's bean
	 * accessor resolves the name instead, for any name whether or not it starts with formula. With
	 * no runtime or accessor the miss is written to the console and null is returned.
	 */
	public Object gtGetField(String fieldName) {
		try {
			return super.getFieldValue(fieldName);
		} catch (JRScriptletException e) {
			if (fieldName.startsWith("formula.")) {

				if (m_Runtime != null && m_Runtime.getBeanAccessor() != null) {					
					return m_Runtime.getBeanAccessor().a(fieldName);
				}
			}
			else {
				if (m_Runtime != null && m_Runtime.getBeanAccessor() != null) {					
					return m_Runtime.getBeanAccessor().a(fieldName);
				}
			}
			m_Console.error("gtGetField: " + NLS.bind("{0} bulunamad\u0131.", fieldName));
			return null;
		} catch (Exception e) {
			m_Console.error("gtGetField:" + e.getMessage());
			if (ApplicationConfiguration.aS) {
				LoggerFactory.getLogger(getClass()).error("gtGetField:", e);
			}
			return null;
		}

	}

	public Object gtGetVarValue(String varName) {
		try {
			return getVariableValue(varName);
		} catch (Exception e) {
			if (ApplicationConfiguration.aS) {
				LoggerFactory.getLogger(getClass()).error("getVarValue:", e);
			}
			return null;
		}
	}
	
	/**
	 * A null local value also falls through to the registry; any exception yields null.
	 */
	public Object gtCtxConstant(String varName) {
		try {
			Object value = this.m_CtxConstants.get(varName);
			if (value == null) {
				value = ReportContextValueRegistry.INSTANCE.getValue(new com.quaneria.base.deamon.h(), varName);
			}			
			return value;
		} catch (Exception e) {
			if (ApplicationConfiguration.aS) {
				LoggerFactory.getLogger(getClass()).error("gtCtxConstant:", e);
			}
			return null;
		}
	}
	
	/**
	 * The value from the single-argument lookup is mapped to targetClass, null included; a mapping
	 * failure is printed to the script console and gives null.
	 */
	public Object gtCtxConstant(String varName, Class targetClass) {
		try {
			return com.quaneria.base.util.f.getMappedValue(gtCtxConstant(varName), targetClass);
		} catch (Exception e) {
			m_Console.println("gtCtxConstant :" + e.getMessage());
			return null;
		}
	}
	

	/**
	 * Names with no Jasper variable, and calls before the fill maps exist, are ignored; unlike
	 * initializeVariable nothing is kept for later.
	 */
	public void gtSetVarValue(String varName, Object value) {
		try {
			JRFillVariable variable = variablesMap != null ? variablesMap.get(varName) : null;
			if (variable == null) {
				return;
			}
			// A value of another type is mapped to the variable's value class first, while a value
			// already of that class is stored as is. If mapping fails, the exception thrown below
			// is caught by the outer handler and only logged, so the variable keeps its previous
			// value.
			if (value != null && !variable.getValueClass().isInstance(value)) {
				try {
					value = com.quaneria.base.util.f.getMappedValue(value, variable.getValueClass());
				} catch (Exception e) {
					String msg = NLS.bind(Messages.get().ReportScriptletBase_2, varName, variable.getValueClassName());
					throw new JRScriptletException(msg);
				}
			}
			variable.setValue(value);
		} catch (Exception e) {
			LoggerFactory.getLogger(getClass()).error("setVarValue:", e);
		}
	}

	/**
	 * The primitive overloads box their argument so scripts can pass literals; each one routes to
	 * the Object version.
	 */
	public void gtSetVarValue(String varName, int value) {
		gtSetVarValue(varName, new Integer(value));
	}

	public void gtSetVarValue(String varName, char value) {
		gtSetVarValue(varName, new Character(value));
	}

	public void gtSetVarValue(String varName, byte value) {
		gtSetVarValue(varName, new Byte(value));
	}

	public void gtSetVarValue(String varName, long value) {
		gtSetVarValue(varName, new Long(value));
	}

	public void gtSetVarValue(String varName, float value) {
		gtSetVarValue(varName, new Float(value));
	}

	public void gtSetVarValue(String varName, double value) {
		gtSetVarValue(varName, new Double(value));
	}

	/**
	 * Anything that is not already a LongList gives null; no conversion is tried.
	 */
	public static LongList cvtLongList(Object o) {
		return o instanceof LongList ? (LongList) o : null;
	}

	/**
	 * These converters pass a fixed default of false or zero to the conversion helpers instead of
	 * failing themselves.
	 */
	public static boolean cvtBoolean(Object o) {
		return com.quaneria.base.util.f.toBoolean(o, false);
	}

	public static byte cvtByte(Object o) {
		return com.quaneria.base.util.f.toByte(o, (byte) 0);
	}

	public static char cvtCharacter(Object o) {
		return com.quaneria.base.util.f.toCharacter(o, (char) 0);
	}

	/**
	 * Converts through int and then narrows, so values outside the short range wrap; for example
	 * 40000 becomes -25536.
	 */
	public static short cvtShort(Object o) {
		return (short) com.quaneria.base.util.f.toInteger(o, 0);
	}

	public static int cvtInteger(Object o) {
		return com.quaneria.base.util.f.toInteger(o, 0);
	}

	public static long cvtLong(Object o) {
		return com.quaneria.base.util.f.toLongDef(o, 0);
	}

	/**
	 * Converts through double and narrows to float, so digits beyond float precision are lost.
	 */
	public static float cvtFloat(Object o) {
		return (float) com.quaneria.base.util.f.toDouble(o, 0.0).doubleValue();
	}

	public static double cvtDouble(Object o) {
		return com.quaneria.base.util.f.toDouble(o, 0.0);
	}

	/**
	 * Bu metodu Jasper Reports Runtime'la uyum icin yaz.
	 */
	public static BigDecimal cvtBigDecimal(Object o) {
		return com.quaneria.base.util.f.toBigDecimalSafe(o);
	}

	/**
	 * Any conversion failure gives null instead of an exception.
	 */
	public static Date cvtDate(Object o) {
		try {
			return com.quaneria.base.util.f.toDate(o);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * A null argument gives an empty string before the conversion helper is reached.
	 */
	public static String cvtString(Object o) {
		if (o == null) {
			return "";
		}
		return com.quaneria.base.util.f.toString(o);
	}

	/**
	 * For a list only the first element is formatted and the rest are ignored; an empty list or
	 * null gives an empty string. Example: a list of 5 and 7 formats just 5.
	 */
	public static String cvtList(Object o) {
		if (o == null) {
			return "";
		}
		if (o instanceof List) {
			List list = (List) o;
			if (!list.isEmpty()) {
				o = list.iterator().next();
				return ak.formatDefault(o);
			} else {
				return "";
			}
		} else {
			return ak.formatDefault(o);
		}
	}

	public int compareDate(Date a, Date b) {
		return com.quaneria.base.util.d.e(a, b);
	}

	public int compareString(String a, String b) {
		return com.quaneria.base.util.d.a(a, b);
	}

	public int compareBD(BigDecimal a, BigDecimal b) {
		return com.quaneria.base.math.a.e(a).compareTo(com.quaneria.base.math.a.e(b));
	}

	/**
	 * Looks the image up in the design context's report library; without a runtime, design context
	 * or library, or on any exception, the result is null. A set monitor is wrapped before being
	 * passed on, otherwise a monitor obtained from the daemon helper is used.
	 */
	public URL gtLibraryImage(long wpRef) {
		try {
			if (m_Runtime == null || m_Runtime.getDesignCtx() == null) {
				return null;
			}
			com.quaneria.base.print.a ril = m_Runtime.getDesignCtx().getReportLibrary();
			if (ril == null) {
				return null;
			}
			return ril.a(m_Monitor != null ? (IProgressMonitor) new com.quaneria.base.e.a(m_Monitor) : com.quaneria.base.deamon.h.c(), wpRef);
		} catch (Exception e) {
			LoggerFactory.getLogger(getClass()).error("library Image:", e);
			return null;
		}
	}

	/**
	 * Prepares a library report as a subreport: the entity is resolved from run parameters first
	 * and otherwise from the runtime's report library, then the child scriptlet is wired to the
	 * child runtime and this console, registered under scriptletName so getSubreportScriptlet can
	 * find it, and given the final sub-report data source.
	 */
	public JasperReport gtLibraryReport(String scriptletName, String wpId, long reportRef) {
		try {
			if (m_Runtime == null) {
				return null;
			}
			com.quaneria.reporting.j rl = m_Runtime.getAnyReportLibrary();
			
			ReportRuntimeEntity entity = null;
			// Run parameter entities take precedence; the runtime's library is consulted only when
			// the run parameters offer no source, not when their lookup returns null.
			if (m_RunParams != null && m_RunParams.d != null) {
				entity = m_RunParams.d.a(null, reportRef, null);
			} else if (rl != null) {				
				entity = rl.a(null, reportRef, null);
			}
			if (entity == null) {
				return null;
			}

			IProgressMonitor monitor = m_Monitor != null ? (IProgressMonitor) new com.quaneria.base.e.a(m_Monitor) : com.quaneria.base.deamon.h.c();
			ReportDataSourceWrapper dsWrapper = getDSWrapper();
			com.quaneria.entity.SubReportProxy proxy = m_Runtime.prepareSubReport(monitor, this.m_UserContext, dsWrapper.getDS(), reportRef, scriptletName, wpId, entity);
			JasperReport jr = proxy.getReport();
			ReportScriptletBase subReportScriptlet = proxy.getScriptlet();
			// The child runtime reports to this console, and setRuntime then chains the child
			// scriptlet's console to it.
			proxy.getRuntime().setParentConsole(m_Console);
			if (subReportScriptlet != null) {
				subReportScriptlet.setRuntime(proxy.getRuntime());
				// Written directly so the child's getSubReportName returns the name it was loaded
				// under.
				subReportScriptlet.m_SubReportName = scriptletName;
			}

			if (jr != null) {
				// The subreport source is read from this runtime after prepareSubReport; when it
				// is null the child gets no data source and is not registered.
				IReportDataSource sb = m_Runtime.getSubReportDS();
				if (sb != null) {
					ReportDataSourceWrapper dsw = new ReportDataSourceWrapper(this.m_UserContext, this.m_Console);
					dsw.setRuntimeInfo(entity.getInfo());
					dsw.setDS(sb);
					if (subReportScriptlet != null) {
						m_SubReportScriptlets.put(scriptletName, subReportScriptlet);
					}
					// The hook sees a wrapper over the subreport source before any rebuild, with
					// filters taken from this report's own data source.
					subReportDataSourceInit(scriptletName, dsw, new ReportFilterContainerWrapper(dsWrapper.getDS()));
					// When this report has a data source and the entity carries data objects, an
					// object-backed source replaces sb and is stored back in the runtime, so
					// gtSubReportDS returns the new one.
					IReportDataSource dataSource = rebuildDataSourceIfNeeded(monitor, dsWrapper.getDS(), sb, entity);
					if (dataSource != sb) {
						// Dolayisiyla rebuild edilen datasource, yeni bir instance;
						// bu alt raporun içsel datasource'u ile degistir.
						m_Runtime.setSubReportDS(dataSource);
					}
					dataSource.prepareConfiguration(); // Simdi DS'ye is yukletmek sirasi.
					if (subReportScriptlet != null) {
						// The child receives the final source along with this report's run
						// parameters.
						subReportScriptlet.setDataSource(dataSource, entity.getInfo(), m_RunParams);
					}
				}
			}
			// Static texts are translated only when this report's translator has translations;
			// otherwise the compiled report is returned unchanged.
			return forPrintLanguage(jr);
		} catch (Exception e) {
			LoggerFactory.getLogger(getClass()).error("library Image:", e);
			return null;
		}
	}

	/**
	 * Inputs come from Jasper's parameters: the compiled report, the parent scriptlet's translator
	 * for subreports, and the report and user languages. The language script is requested only
	 * when no report language is set, and a failing script is logged and ignored. Any other
	 * failure falls back to ReportTranslator.createDefault.
	 */
	private com.quaneria.reporting.lang.ReportTranslator createTranslator() {
		try {
			JasperReport report = (JasperReport) aa.as(getParameterValue("JASPER_REPORT"), JasperReport.class);
			@SuppressWarnings("unchecked")
			Map<String, Object> parameters = (Map<String, Object>) aa.as(getParameterValue("REPORT_PARAMETERS_MAP"), Map.class);
			// Only a parent scriptlet that provides translators contributes a parent translator;
			// any other value gives null.
			Object parentScriptlet = parameters != null ? parameters.get("PARENT_REPORT_SCRIPTLET") : null;
			com.quaneria.reporting.lang.ReportTranslator parentTranslator = parentScriptlet instanceof com.quaneria.reporting.lang.IReportTranslatorProvider
					? ((com.quaneria.reporting.lang.IReportTranslatorProvider) parentScriptlet).getTranslator()
					: null;
			String reportLanguage = parameters != null ? (String) aa.as(parameters.get("GT_REPORT_LANGUAGE"),
					String.class) : null;
			String userLanguage = parameters != null ? (String) aa.as(parameters.get("GT_USER_LANGUAGE"),
					String.class) : null;
			String languageScript = null;
			if (ae.isEmpty(reportLanguage)) {
				try {
					languageScript = gtLanguageScript();
				} catch (Exception e) {
					LoggerFactory.getLogger(getClass()).warn("report language script failed", e);
				}
			}
			return com.quaneria.reporting.lang.ReportLanguageResolver.resolve(report, reportLanguage, userLanguage, parentTranslator, languageScript);
		} catch (Exception e) {
			LoggerFactory.getLogger(getClass()).warn("report language could not be resolved", e);
			return com.quaneria.reporting.lang.ReportTranslator.createDefault();
		}
	}

	protected JasperReport forPrintLanguage(JasperReport report) {
		return report != null && m_Translator != null && m_Translator.hasTranslations()
				? com.quaneria.reporting.lang.ReportStaticTextTranslator.translate(report, m_Translator)
				: report;
	}
	
	/**
	 * Returns null here; createTranslator calls it only when GT_REPORT_LANGUAGE is empty, so a
	 * subclass override can supply a language script.
	 */
	public String gtLanguageScript() {
		return null;
	}
	
	public com.quaneria.reporting.lang.ReportTranslator getTranslator() {
		return m_Translator;
	}

	@Override
	public String tr(String source) {
		// The report's own translator wins; until beforeReportInit sets it the current translator
		// is used, and with neither the source text is returned unchanged.
		com.quaneria.reporting.lang.ReportTranslator translator = m_Translator != null ? m_Translator : com.quaneria.reporting.lang.ReportTranslator.getCurrent();
		return translator != null ? translator.translate(source) : source;
	}

	@Override
	public String language() {
		// Reports the language code "tr" until a translator exists.
		return m_Translator != null ? m_Translator.getLanguage() : "tr";
	}

	/**
	 * Finds a child scriptlet registered by a library report load; a null or unknown name gives
	 * null.
	 */
	public ReportScriptletBase getSubreportScriptlet(String scriptletName) {
		if (scriptletName != null) {
			return m_SubReportScriptlets.get(scriptletName);
		}
		return null;
	}

	/**
	 * Delegates with a null model id.
	 */
	public JasperReport gtLibraryReport2(String scriptletName, String wpId, int wpAttRef, long reportRef) {
		return gtLibraryReport3(scriptletName, wpId, wpAttRef, reportRef, null);
	}
	
	/**
	 * Same flow as gtLibraryReport, but also passes the attribute reference and model id.
	 */
	public JasperReport gtLibraryReport3(String scriptletName, String wpId, int wpAttRef, long reportRef, String modelId) {
		try {
			if (m_Runtime == null) {
				return null;
			}
			com.quaneria.reporting.j rl = m_Runtime.getAnyReportLibrary();
			ReportRuntimeEntity entity = null;
			if (m_RunParams != null && m_RunParams.d != null) {
				entity = m_RunParams.d.a(null, reportRef, null);
			} else if (rl != null) {				
				entity = rl.a(null, reportRef, null);
			}
			if (entity == null) {
				return null;
			}

			IProgressMonitor monitor = m_Monitor != null ? (IProgressMonitor) new com.quaneria.base.e.a(m_Monitor) : com.quaneria.base.deamon.h.c();
			ReportDataSourceWrapper dsWrapper = getDSWrapper();
			// Unlike gtLibraryReport, the model id and attribute reference are passed to
			// prepareSubReport; the steps after this match that method.
			com.quaneria.entity.SubReportProxy proxy = m_Runtime.prepareSubReport(monitor, this.m_UserContext, dsWrapper.getDS(), reportRef, modelId, scriptletName, wpId, wpAttRef, entity);
			JasperReport jr = proxy.getReport();
			ReportScriptletBase subReportScriptlet = proxy.getScriptlet();
			proxy.getRuntime().setParentConsole(m_Console);
			if (subReportScriptlet != null) {
				subReportScriptlet.setRuntime(proxy.getRuntime());
				subReportScriptlet.m_SubReportName = scriptletName;
			}

			if (jr != null) {
				IReportDataSource sb = m_Runtime.getSubReportDS();
				if (sb != null) {
					ReportDataSourceWrapper dsw = new ReportDataSourceWrapper(this.m_UserContext, this.m_Console);
					dsw.setRuntimeInfo(entity.getInfo());
					dsw.setDS(sb);
					if (subReportScriptlet != null) {
						m_SubReportScriptlets.put(scriptletName, subReportScriptlet);
					}
					subReportDataSourceInit(scriptletName, dsw, new ReportFilterContainerWrapper(dsWrapper.getDS()));
					// The object-backed rebuild applies here too, replacing sb in the runtime when
					// it happens.
					IReportDataSource dataSource = rebuildDataSourceIfNeeded(monitor, dsWrapper.getDS(), sb, entity);
					if (dataSource != sb) {
						// Dolayisiyla rebuild edilen datasource, yeni bir instance;
						// bu alt raporun içsel datasource'u ile degistir.
						m_Runtime.setSubReportDS(dataSource);
					}
					dataSource.prepareConfiguration(); // Simdi DS'ye is yukletmek sirasi.
					if (subReportScriptlet != null) {
						subReportScriptlet.setDataSource(dataSource, entity.getInfo(), m_RunParams);
					}
				}
			}
			return forPrintLanguage(jr);
		} catch (Exception e) {
			LoggerFactory.getLogger(getClass()).error("library Image:", e);
			return null;
		}
	}

	/**
	 * Eger subreport, datasourceless ise, bu fonksiyon runtime entity'nin
	 * data objelerinden bir DS uretir. Aksi halde: Varolan subreport datasource
	 * dondurulur
	 * 
	 * @param entity Runtime Entity 
	 */
	private IReportDataSource rebuildDataSourceIfNeeded(IProgressMonitor monitor, IReportDataSource ds, IReportDataSource sb, ReportRuntimeEntity entity) {
		// Rebuilds only when the parent data source is non-null and the entity's info has data
		// objects; the parent source itself is not read. A non-list collection is copied into an
		// ArrayList in its iteration order. Example: a set of three objects becomes an object
		// source over those three; with no data objects sb is returned as is.
		if (ds != null
				&& entity.getInfo().getDataObjects() != null) { // yani datasourceless subreport.
			Collection objects = entity.getInfo().getDataObjects();
			List lObjects = objects instanceof List ? (List)objects : new ArrayList(objects);
			
			return new ReportObjectDataSource(null, lObjects);
		}
		return sb;
	}

	/**
	 * LinkEditor class cagrisi yapan ve sifrelenmis hyperlink stringini donduren
	 * fonksiyonunun quaneria runtime'da register edilmis kodunu cagirir
	 * 
	 * @param jasperObjectPackageName jasper runtime object package name
	 * @param fieldName referans deger field name
	 * @param appendClassName class ismi yazilacak mi?
	 */
	protected String gtLinkEditorEncode(String jasperObjectPackageName, String fieldName, boolean appendClassName) {
		return gtLinkEditorEncodeInternal(jasperObjectPackageName, fieldName, appendClassName, false);
	}

	protected String gtLinkEditorEncodeOld(String jasperObjectPackageName, String fieldName, boolean appendClassName) {
		return gtLinkEditorEncodeInternal(jasperObjectPackageName, fieldName, appendClassName, true);
	}

	/**
	 * Reads the field's current or previous-row value and takes a reference from a data object or
	 * a plain Long; any other value, or a reference of zero, yields null. Example: a field holding
	 * Long 42 passes 42 and the package name on. A reference that is not a Long ends in the catch
	 * and also gives null.
	 */
	protected String gtLinkEditorEncodeInternal(String jasperObjectPackageName, String fieldName, boolean appendClassName, boolean useExist) {
		try {
			Object obj = useExist ? getFieldValueOld(fieldName) : getFieldValue(fieldName);
			long reference = 0;
			if (obj instanceof IDataObject) {
				reference = (Long) ((IDataObject) obj).getReference();
			} else if (obj instanceof Long) {
				reference = ((Long) obj).longValue();
			}
			if (reference == 0) {
				return null;
			}
			return com.quaneria.base.string.g.a(jasperObjectPackageName, reference, appendClassName);
		} catch (Exception e) {
			m_Console.println("linkEditorCode :" + e.getMessage());
			return null;
		}
	}

	/**
	 * Hyperlink Report Params objesini sifreleyip gerekli string kodu dondurur
	 * 
	 * @param wpPackage Report wp package ismi
	 * @param reference referans deger/primaryKey
	 */
	protected String gtLinkReportEncode(ReportHyperlinkReportParams params, String wpPackage, long reference) {
		// Rejects a null params object, a zero reference or an empty package before touching
		// params; params is changed in place, so the caller's object keeps the reference and
		// package name afterwards.
		if (params == null || reference == 0 || ae.isEmpty(wpPackage)) {
			return null;
		}
		try {
			params.setReference(reference);
			params.setWPName(wpPackage);
			return com.quaneria.base.string.g.e(aa.serializeToZipString(params));
		} catch (Exception e) {
			m_Console.println("linkReportCode :" + e.getMessage());
			return null;
		}
	}

	protected String gtLinkScriptEncode(ReportHyperlinkScriptParams params) {
		try {
			// Both the reference and the class hash must be non-zero; a null params object ends in
			// the catch, prints to the console and gives null.
			if (params.getReference() == 0 || params.getClassHash() == 0) {
				return null;
			}
			return com.quaneria.base.string.g.a(params.getClassHash(), params.getReference(), params.isViewOnly());
		} catch (Exception e) {
			m_Console.println("linkScriptCode :" + e.getMessage());
			return null;
		}

	}

	/**
	 * Each call runs the subReportDataSourceInit hook again with a wrapper that is then discarded
	 * and a filter container with no data source, so an override can register a script data source
	 * under the subreport name. That source is returned when found, otherwise a new f instance.
	 */
	public IReportDataSource gtSubReportDynamicDS(String subReportName) {
		ReportDataSourceWrapper dsw = new ReportDataSourceWrapper(this.m_UserContext, this.m_Console);
		ReportFilterContainerWrapper filterContainer = new ReportFilterContainerWrapper(null);
		try {			
			subReportDataSourceInit(subReportName, dsw, filterContainer); 
		} catch (JRScriptletException e) {
			m_Console.println(o.f(e));
			e.printStackTrace();
		}
		ReportScriptDatasource ds = m_DynamicDatasources.get(subReportName);
		if (ds != null) {
			return ds;
		}
		return new f(); 
	}

	/**
	 * Null when no runtime is set.
	 */
	public IReportDataSource gtSubReportDS() {
		if (m_Runtime != null) {
			return m_Runtime.getSubReportDS();
		}
		return null;
	}

	/**
	 * imagebinding objelerini okuyan fonksiyon
	 */
	public URL gtImageBinding(String dsPropName, int classDefRef) {
		try {
			// The image source is the runtime's bean when no property is named, otherwise that
			// property read through the bean accessor; it goes to the report library with the
			// class definition reference. Any exception along the way, including from a missing
			// runtime, ends in null.
			Object rawObj = dsPropName == null ? m_Runtime.getBean() : m_Runtime.getBeanAccessor().a(dsPropName);
			if (rawObj == null || m_Runtime == null || m_Runtime.getDesignCtx() == null) {
				return null;
			}
			com.quaneria.base.print.a ril = m_Runtime.getDesignCtx().getReportLibrary();
			if (ril == null) {
				return null;
			}
			return ril.a(m_Monitor != null ? (IProgressMonitor) new com.quaneria.base.e.a(m_Monitor) : com.quaneria.base.deamon.h.c(), rawObj, classDefRef);
		} catch (Exception e) {
			LoggerFactory.getLogger(getClass()).error("library Image:", e);
			return null;
		}
	}

	public InputStream gtImageBinding(String dsPropName) {
		try {
			Object rawObj = dsPropName == null ? m_Runtime.getBean() : m_Runtime.getBeanAccessor().a(dsPropName);
			// Only a raw byte array becomes a stream; any other value, null included, gives null.
			if (rawObj instanceof byte[]) {
				return new ByteArrayInputStream((byte[]) rawObj);
			}
			return null;
		} catch (Exception e) {
			LoggerFactory.getLogger(getClass()).error("property Image:", e);
			return null;
		}
	}

	public String gtGetUserName() {
		// Null without a runtime or an environment.
		if (m_Runtime != null) {
			com.quaneria.base.interfaces.aq env = m_Runtime.getEnvironment();
			if (env != null) {
				return env.a();
			}
		}
		return null;
	}

	public String gtGetUserFullName() {
		if (m_Runtime != null) {
			com.quaneria.base.interfaces.aq env = m_Runtime.getEnvironment();
			if (env != null) {
				return env.b();
			}
		}
		return null;
	}

	public Date gtCurrentTime() {
		return com.quaneria.base.util.j.b();
	}

	/**
	 * Chains this console to the runtime's parent console when one exists; the console object
	 * itself is kept.
	 */
	public void setRuntime(com.quaneria.entity.ReportRuntime runtime) {
		this.m_Runtime = runtime;
		if (runtime != null && runtime.getParentConsole() != null) {
			m_Console.setParent(runtime.getParentConsole());
		}
	}

	public void setProgressMonitor(IProgressMonitor monitor) {
		this.m_Monitor = monitor;
	}

	/**
	 * Only parameters with an initial value are stored, and the stored value is the run value; a
	 * name that appears twice keeps the later entry. Because getParameterValue skips null values,
	 * a null run value leaves the report parameter in effect.
	 */
	public void setUserParameters(List<ReportParameterModel> userParams) {
		if (userParams == null) {
			return;
		}

		for (int i = 0; i < userParams.size(); i++) {
			ReportParameterModel upm = userParams.get(i);

			if (upm != null && upm.getInitialValue() != null) {
				m_Parameters.put(upm.getName(), upm.getRunValue());
			}
		}
	}

	/**
	 * Once the fill variables exist the Jasper variable is set directly, null included; before
	 * that, or for names Jasper lacks, the value is kept as a seed for afterReportInit, and a null
	 * value removes an earlier seed.
	 */
	public void initializeVariable(String varName, Object varValue) {
		if (varName == null)
			return;
		Object value = variablesMap != null ? variablesMap.get(varName) : null;
		if (value instanceof JRFillVariable) {
			((JRFillVariable) value).setValue(varValue);
		} else {
			if (varValue != null) {
				m_Variables.put(varName, varValue);
			} else {
				m_Variables.remove(varName);
			}
		}
	}

	/**
	 * Keeps the existing console and only redirects its stream, so a data source wrapper given
	 * this console earlier writes to the new stream as well.
	 */
	public void setConsoleStream(com.quaneria.scripting.d cos) {
		if (m_Console == null) {
			m_Console = new ReportScriptConsole();
		}
		this.m_Console.setStream(cos);
	}

	/**
	 * Replaces the console object; a wrapper created before this call keeps the old console, so
	 * this belongs before setUserContext or the first getDSWrapper call.
	 */
	public void setConsole(ReportScriptConsole con) {
		this.m_Console = con != null ? con : new ReportScriptConsole();
	}

	/**
	 * Always replaces the console's target, so a stream set earlier through setConsoleStream is
	 * dropped; the console itself stays, since the data source wrapper writes to it too.
	 */
	public void setScriptConsole(IScriptConsole con) {
		m_Console.setStream(null);
		m_Console.setParent(con);
	}

	/**
	 * Cancellation surfaces as a JRScriptletException wrapping an InterruptedException, which ends
	 * the fill.
	 */
	private void checkMonitor() throws JRScriptletException {
		if (m_Monitor != null && m_Monitor.isCanceled()) {
			throw new JRScriptletException(new InterruptedException());
		}
	}
	
	
	/**
	 * Returns the dictionary for the given key, creating it if missing.
	 */
	@Override
	public ReportDictionary getDictionary(int classDefRef) {
		// The same reference returns the same dictionary until clearDictionaries empties the map.
		Integer DIRef = new Integer(classDefRef);
		ReportDictionary dict = m_Dictionaries.get(DIRef);
		if (dict == null) {
			dict = new ReportDictionary();
			m_Dictionaries.put(DIRef, dict);
		}
		return dict;
	}
	
	/**
	 * Clears dictionary collection
	 *
	 */
	@Override
	public void clearDictionaries() {
		m_Dictionaries.clear();
	}

	@Override
	public IReportFilterContainer getFilterContext() {
		// A new wrapper is built on every call around the current data source.
		return new ReportFilterContainerWrapper(getDSWrapper().getDS());
	}

	@Override
	public int runtimeType() {
		// Reports 0 when no runtime is set.
		return m_Runtime != null ? m_Runtime.getRuntimeType() : 0;
	}

	@Override
	public Object propertyValue(String propertyName) {
	
		try {
			// Reads the data source's current row and resolves the property path in it; any
			// failure, including no data source, gives null.
			Object row = readDataRow(Object.class); 
			return extractPropertyFromRow(row, propertyName);
		}
		catch (Exception e) {
			return null;
		}	
	}

	public static Object extractPropertyFromRow(Object row, String propertyName) throws Exception {
		// An empty name or this returns the row itself, and a DynaBean answers the whole name in
		// one lookup.
		if (ae.isEmpty(propertyName) || "this".equals(propertyName)) {
			return row;
		}
		if (row instanceof DynaBean) {
			return ((DynaBean)row).get(propertyName);
		}
		// The driver yields path steps one at a time; before each step a collection row is
		// replaced by its first element, and an empty collection ends the walk with null. Example:
		// if a step's result is a list of orders, the next step is applied to the first order
		// only.
		com.quaneria.base.filter.k driver = new com.quaneria.base.filter.k(propertyName);

		while (driver.hasNext()) {
			String path = driver.a();
			if (row instanceof Collection) {
				Collection ldo = (Collection) row;
				if (ldo.isEmpty()) {
					return null;
				}
				row = ldo.iterator().next();
			}
			row = af.a(row, path);
		}
		return row;
	}

	@Override
	public IReportScriptContext getScriptContext() {
		// Without a runtime a fresh ReportScriptContext is returned on each call, so nothing
		// stored in one is seen by the next caller.
		return m_Runtime != null ? m_Runtime.getScriptCtx() : new com.quaneria.entity.ReportScriptContext(); 
	}

	public IReportingSchemaUtil getSchemaContext() {
		if (m_Runtime != null && m_Runtime.getDesignCtx() != null) {
			com.quaneria.reporting.j rl = m_Runtime.getDesignCtx().getReportLibrary();
			if (rl != null) return rl;
		}
		// Fallback used without a design context library: a package description is the name as
		// given, a class description is the hash as decimal text, and no enum list exists.
		return new IReportingSchemaUtil() {
			
			@Override
			public String getWPDescription(String workflowPackage) {
				return workflowPackage;
			}
			
			@Override
			public String getClassDescription(long classHash) {
				return Long.toString(classHash);
			}

			@Override
			public ReportDictionary getPropertyEnumList(String attName) {
				return null;
			}
		};
	}
	
	public String getSubReportName() {
		return this.m_SubReportName;
	}
	
	// ----------------------------------------------------------------- //
	// Helper methods
	// ----------------------------------------------------------------- //
	public ReportStringUtil getStringUtil() {
		return m_StringUtil;
	}

	public ReportDateUtil getDateUtil() {
		return m_DateUtil;
	}

	public ReportMathUtil getMathUtil() {
		return m_MathUtil;
	}

	public INumberUtil getNumberUtil() {
		return m_NumberUtil;
	}

	public IObjectUtil getObjectUtil() {
		return m_ObjectUtil;
	}

	public FieldFormatUtil getFormatter() {
		return m_Formatter;
	}

	public <T> T readDataRow(Class<T> requestedClass) {
		ReportDataSourceWrapper dsw = getDSWrapper();
		// Gives null when no class is requested or there is no data source; otherwise the current
		// data row is passed through aa.as with the class and cast to T without a check.
		return (T) (requestedClass != null && dsw != null && dsw.getDS() != null 
				? aa.as(dsw.getDS().getDataRow(), requestedClass)
						: null);
	}
	
	@Override
	public ReportScriptDatasource newScriptDataSource(String sourceTableName, int columnCount) {
		ReportScriptDatasource result = new ReportScriptDatasource(sourceTableName, columnCount);
		// A source with an empty table name is still returned but not registered, so the
		// name-based lookups cannot find it.
		if (!ae.isEmpty(sourceTableName)) {
			m_DynamicDatasources.put(sourceTableName, result);
		}
		return result;
	}

	
	@Override
	public ReportDataRow scriptDataRow() {
		// Row of the wrapper's script data source, or null when there is none.
		ReportDataSourceWrapper dsw = getDSWrapper();
		if (dsw != null) {
			ReportScriptDatasource ds = dsw.getScriptDS();
			if (ds != null) {
				return ds.getDataRow();
			}
		}
		return null;
	}
	
	@Override
	public DynamicSubreportTable subReportTable(String subReportName) {
		// Every call starts a new table under the name, replacing any earlier one; callers fill
		// the returned instance, which is the one the map keeps.
		DynamicSubreportTable result = new DynamicSubreportTable();
		m_SubreportTables.put(subReportName, result);
		return result;
	}
	
	public DynamicSubreportTable existingSubReportTable(String subReportName) {
		return m_SubreportTables.get(subReportName);
	}
	
	public IReportDataSource existingSubReportDynamicDS(String subReportName) {
		// Looks up without running the subReportDataSourceInit hook, unlike gtSubReportDynamicDS.
		ReportScriptDatasource ds = m_DynamicDatasources.get(subReportName);
		if (ds != null) {
			return ds;
		}
		return new f();
	}
	
	/**
	 * Rapor datasource'unun data sorgusunda kullanmakta oldugu variable'lari toplar. Eger varsa.
	 */
	public List<String> collectDataVariables() {
		// Reads m_DSWrapper directly so no wrapper is created here; returns a copy of its variable
		// codes, or null when there is no wrapper or no codes.
		if (m_DSWrapper != null) {
			Set varsByCode = m_DSWrapper.getVarsByCode();
			if (varsByCode != null && !varsByCode.isEmpty()) {
				return new ArrayList<>(varsByCode);
			}
		}
		return null;
	}
	
	/**
	 * Rapor datasource'unun kullandigi variable degerlerini yukler.
	 */
	public void loadDataVariables(IProgressMonitor monitor) throws Exception {
		// Needs a runtime, a report library and at least one data variable; otherwise
		// m_VariableValues keeps whatever an earlier load stored. The codes come from the data
		// source wrapper, so this belongs after setDataSource.
		if (m_Runtime == null) {
			return;
		}
		com.quaneria.reporting.j rli = m_Runtime.getAnyReportLibrary();
		
		if (rli == null) return;
				
		List varsByCode = collectDataVariables();

		if (varsByCode == null || varsByCode.isEmpty()) return;
		
		m_VariableValues = rli.a(monitor, varsByCode);
	}
	
	@Override
	public d getDbVariableValue(String varCode) {
		// Null until loadDataVariables has loaded values.
		return m_VariableValues != null ? m_VariableValues.a(varCode) : null;
	}

	

}

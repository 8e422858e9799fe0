/*
 * Bridges report scriptlets to the script runtime: the rt object answers a script's field,
 * variable, parameter and context-constant lookups by calling back into this scriptlet, and any
 * console set here is pushed into rt as well. The scriptlet also acts as its own script library
 * and exposes the progress monitor kept by its base class.
 */
package com.quaneria.designer.report;

import com.quaneria.orlang.common.IScriptConsole;
import com.quaneria.orlang.extender.IOrLangLibrary;
import com.quaneria.orlang.extender.OrLangScriptLibraryRegistry;
import com.quaneria.orlang.java.JavaScriptletFunctions;
import com.quaneria.orlang.java.c;
import com.quaneria.reporting.IReportDataSourceWrapper;
import com.quaneria.reporting.IReportFilterContainer;

import net.sf.jasperreports.engine.JRScriptletException;

import org.eclipse.core.runtime.IProgressMonitor;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportScriptletLangBase extends ReportScriptletBase implements IOrLangLibrary, c {

	/**
	 * Each lookup calls the enclosing scriptlet's methods, so subclass overrides such as the bean
	 * lookup in ReportScriptletBeanBase reach scripts too.
	 */
	public JavaScriptletFunctions rt = new com.quaneria.orlang.java.k() {
		public Object getField(String name) {
			return ReportScriptletLangBase.this.gtGetFieldValue(name);
		}
		public Object getVariable(String name) {
			return ReportScriptletLangBase.this.gtGetVarValue(name);
		}
		public Object getParameter(String name) {
			// A parameter that cannot be read, for any reason, comes back to the script as null
			// rather than as an exception.
			try {
				return ReportScriptletLangBase.this.getParameterValue(name);
			} catch (Exception e) {
				return null;
			}
		}
		public Object getCtxConstant(String name) {
			return ReportScriptletLangBase.this.gtCtxConstant(name);
		}
	};
	
	@Override
	public void setScriptConsole(IScriptConsole console) {
		// The base stores the console first, then rt gets the same one, so both write to one
		// place.
		super.setScriptConsole(console);
		updateConsole(console);
	}
	
	/**
	 * Casts rt back to k, which holds the console; this relies on rt still being the k instance
	 * created at declaration.
	 */
	public void updateConsole(IScriptConsole console) {
		((com.quaneria.orlang.java.k)rt).a(console);
	}
	
	public IScriptConsole readConsole() {
		return ((com.quaneria.orlang.java.k)rt).a();
	}
	
	/**
	 * A scriptlet exception from the base lookup becomes null, so scripts see a missing field as
	 * null.
	 */
	public Object gtGetFieldValue(String name) {
		try {
			return getFieldValue(name);
		} catch (JRScriptletException e) {
			return null;
		}
	}
	
	@Override
	public void subReportDataSourceInit(String keyValue,
			IReportDataSourceWrapper ds, IReportFilterContainer filters)
			throws JRScriptletException {
		super.subReportDataSourceInit(keyValue, ds, filters);
	}
	
	public IOrLangLibrary getLib() {
		return this;
	}

	public <T> T findLibrary(String id, Class<T> implClzz) {
		// Asks the shared registry for a library of the requested class on behalf of this
		// scriptlet; the result is cast unchecked to T.
		return (T) OrLangScriptLibraryRegistry.a.a(this, implClzz, Object.class);
	}
	
	public IProgressMonitor getProgressMonitor() {
		return m_Monitor;
	}
}

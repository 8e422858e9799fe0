/*
 * Holds the per-run state of a report: parent console, bean, sub-report data source, design
 * context, environment, runtime type, script context and report library. getBeanAccessor hands out
 * a ReportRuntime$1 bound to this runtime, which reads the bean afresh on each call.
 * prepareSubReport builds a child runtime that shares the design context, environment, runtime
 * type, script context and library by reference. The child starts without a console, bean or
 * sub-report data source, and is paired with the sub-report and a freshly loaded scriptlet in a
 * SubReportProxy.
 */
package com.quaneria.entity;

import com.quaneria.base.reflection.y;
import com.quaneria.bui.meta.IUserContext;
import com.quaneria.designer.report.ReportScriptletBase;
import com.quaneria.orlang.common.IScriptConsole;
import com.quaneria.reporting.IReportDataSource;
import com.quaneria.reporting.IReportScriptContext;
import com.quaneria.reporting.IReportRuntime;

import net.sf.jasperreports.engine.JasperReport;

import org.eclipse.core.runtime.IProgressMonitor;
import org.slf4j.LoggerFactory;

/**
 * Report runtime: joins a scriptlet to its host (report library, user environment, design
 * context) and carries the bean, the sub-report data source and the script context.
 */
public class ReportRuntime implements IReportRuntime
{
	private IScriptConsole m_ParentConsole;
	private Object m_Bean;
	/**
	 * Created once with the runtime. Because ReportRuntime$1 calls getBean on every read, it
	 * follows later setBean calls; getBeanAccessor withholds it only while the bean is null.
	 */
	private final y m_BeanAccessor = new ReportRuntime$1( this );
	private IReportDataSource m_SubReportDS;
	private IReportDesignContext m_DesignCtx;
	private com.quaneria.base.interfaces.aq m_Environment;
	private int m_RuntimeType;
	/**
	 * Starts as a fresh ReportScriptContext, so getScriptCtx is non-null unless setScriptCtx is
	 * given null.
	 */
	private IReportScriptContext m_ScriptCtx = new ReportScriptContext();
	private com.quaneria.reporting.j m_ReportLibrary;

	public IScriptConsole getParentConsole()
	{
		return m_ParentConsole;
	}

	public void setParentConsole( IScriptConsole parentConsole )
	{
		m_ParentConsole = parentConsole;
	}

	public Object getBean()
	{
		return m_Bean;
	}

	public void setBean( Object bean )
	{
		m_Bean = bean;
	}

	/**
	 * Reads the bean's property paths; null while there is no bean.
	 */
	public y getBeanAccessor()
	{
		return m_Bean != null ? m_BeanAccessor : null;
	}

	public IReportDataSource getSubReportDS()
	{
		return m_SubReportDS;
	}

	public void setSubReportDS( IReportDataSource subReportDS )
	{
		m_SubReportDS = subReportDS;
	}

	public IReportDesignContext getDesignCtx()
	{
		return m_DesignCtx;
	}

	public void setDesignCtx( IReportDesignContext designCtx )
	{
		m_DesignCtx = designCtx;
	}

	public com.quaneria.base.interfaces.aq getEnvironment()
	{
		return m_Environment;
	}

	public void setEnvironment( com.quaneria.base.interfaces.aq environment )
	{
		m_Environment = environment;
	}

	/**
	 * 0: normal, 1: preview.
	 */
	public int getRuntimeType()
	{
		return m_RuntimeType;
	}

	public void setRuntimeType( int runtimeType )
	{
		m_RuntimeType = runtimeType;
	}

	public IReportScriptContext getScriptCtx()
	{
		return m_ScriptCtx;
	}

	public void setScriptCtx( IReportScriptContext scriptCtx )
	{
		m_ScriptCtx = scriptCtx;
	}

	public com.quaneria.reporting.j getReportLibrary()
	{
		return m_ReportLibrary;
	}

	public void setReportLibrary( com.quaneria.reporting.j reportLibrary )
	{
		m_ReportLibrary = reportLibrary;
	}

	/**
	 * The runtime's own report library, else the design context's.
	 */
	public com.quaneria.reporting.j getAnyReportLibrary()
	{
		if ( m_ReportLibrary != null )
		{
			return m_ReportLibrary;
		}
		return m_DesignCtx != null ? m_DesignCtx.getReportLibrary() : null;
	}

	public SubReportProxy prepareSubReport( IProgressMonitor monitor, IUserContext userContext, IReportDataSource ds, long reportRef,
			String scriptletName, String wpId, ReportRuntimeEntity entity )
	{
		// Delegates with a null modelId and a wpAttRef of 0.
		return prepareSubReport( monitor, userContext, ds, reportRef, null, scriptletName, wpId, 0, entity );
	}

	/**
	 * The entity's report with a child runtime on the same host, the child scriptlet made from the
	 * report's scriptlet class and joined to the user context; this runtime's sub-report data
	 * source becomes the entity's.
	 */
	public SubReportProxy prepareSubReport( IProgressMonitor monitor, IUserContext userContext, IReportDataSource ds, long reportRef,
			String modelId, String scriptletName, String wpId, int wpAttRef, ReportRuntimeEntity entity )
	{
		// entity must be non-null; a null report is allowed and just yields no scriptlet.
		JasperReport report = entity.getReport();

		// The child receives these five values by reference, so it works on the same script
		// context object as this runtime. Its parent console, bean and sub-report data source are
		// left unset.
		ReportRuntime child = new ReportRuntime();
		child.setDesignCtx( m_DesignCtx );
		child.setEnvironment( m_Environment );
		child.setRuntimeType( m_RuntimeType );
		child.setScriptCtx( m_ScriptCtx );
		child.setReportLibrary( m_ReportLibrary );

		ReportScriptletBase scriptlet = createScriptlet( report );
		if ( scriptlet != null )
		{
			scriptlet.setUserContext( userContext );
		}

		// Each call overwrites this runtime's value, so only the data source of the most recently
		// prepared sub-report is kept.
		setSubReportDS( entity.getDataSource() );
		return new SubReportProxy( report, child, scriptlet );
	}

	private ReportScriptletBase createScriptlet( JasperReport report )
	{
		// A null report or a report without a scriptlet class gives null without loading anything.
		String className = report != null ? report.getScriptletClass() : null;
		if ( className == null )
		{
			return null;
		}
		try
		{
			// The thread's context loader is preferred; when it is null, this class's own loader
			// is used instead.
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			// Passing true runs the class's static initializers during loading.
			Class<?> cls = Class.forName( className, true, loader != null ? loader : getClass().getClassLoader() );
			// Classes outside the ReportScriptletBase hierarchy are skipped without a log entry
			// and give null.
			if ( ReportScriptletBase.class.isAssignableFrom( cls ) )
			{
				// Needs an accessible no-argument constructor; reflection failures here are caught
				// below.
				return (ReportScriptletBase) cls.getDeclaredConstructor().newInstance();
			}
		}
		catch ( Exception e )
		{
			// Any exception is logged with the class name and turned into a null scriptlet. Errors
			// such as ExceptionInInitializerError are not caught and propagate to the caller.
			LoggerFactory.getLogger( getClass() ).error( "sub-report scriptlet " + className, e );
		}
		return null;
	}
}

/*
 * Adapts a report data source for scripting. Filters, parameters, the record limit and the
 * distinct-row flag are forwarded to the held IReportDataSource, and most forwarders do nothing
 * while none is set. Before a filter is added, each property code is checked in a fixed order:
 * first against the aliases of the runtime info's custom data source fields, then against formula
 * fields named with a "formula." prefix, then against the data source's schema classes. Problems
 * are only written to the script console and are never thrown. The data source and runtime info
 * must be set before filters are added, or these checks see no fields.
 */
package com.quaneria.entity;

import com.quaneria.base.common.ac;
import com.quaneria.base.filter.IFeatureFilterCondition;
import com.quaneria.base.filter.IFilterCondition;
import com.quaneria.base.interfaces.FormulaField;
import com.quaneria.base.reflection.n;
import com.quaneria.base.string.ae;
import com.quaneria.base.util.aa;
import com.quaneria.bui.meta.IUserContext;
import com.quaneria.designer.report.model.ReportDSField;
import com.quaneria.orlang.common.IScriptConsole;
import com.quaneria.reporting.IReportDataSource;
import com.quaneria.reporting.IReportDataSourceWrapper;
import com.quaneria.reporting.ds.ReportScriptDatasource;
import com.quaneria.reporting.i18n.Messages;
import com.quaneria.scripting.DataFilterContainerBase;
import com.quaneria.scripting.GtScriptHidden;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.osgi.util.NLS;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportDataSourceWrapper extends DataFilterContainerBase implements IReportDataSourceWrapper
{
    /**
     * The active data source that every forwarder uses; setDS and setDataSource both replace it.
     */
    private IReportDataSource m_DS;
    /**
     * Set only by setDataSource, which also makes it the active m_DS; a later setDS leaves this
     * field pointing at the earlier object.
     */
    private ReportScriptDatasource m_ScriptDS;
    /**
     * Created on the first accepted code, so it stays null until useVariableByCode receives a
     * usable String; the set keeps insertion order and drops repeats.
     */
    private Set<String> m_VarsByCode;

    /**
     * Source of the custom data source fields and formula fields used to classify filter
     * properties; without it every code falls through to the schema lookup.
     */
    private ReportRuntimeInfo m_RuntimeInfo;

    /**
     * Every error() call goes here with no null check, so the console must be non-null whenever a
     * validation step can fail.
     */
    private IScriptConsole m_Console;

    public ReportDataSourceWrapper ( IUserContext context, IScriptConsole console )
    {
        super( context );
        m_Console = console;
    }

    @GtScriptHidden
    public IReportDataSource getDS ()
    {
        return m_DS;
    }

    @GtScriptHidden
    public void setDS ( IReportDataSource ds )
    {
        m_DS = ds;
    }

    @GtScriptHidden
    public ReportScriptDatasource getScriptDS ()
    {
        return m_ScriptDS;
    }

    @Override
    public void setDataSource ( ReportScriptDatasource ds )
    {
        m_ScriptDS = ds;
        m_DS = ds;
    }

    @Override
    public void setRecordLimit ( int recordsLimit )
    {
        if ( m_DS != null )
        {
            m_DS.setRecordLimit( recordsLimit );
        }
    }

    @Override
    public void setParameter ( String name, Object value )
    {
        // Values that are not Serializable are dropped without any message; null is passed on
        // because the cast accepts it.
        if ( m_DS != null && ( value == null || value instanceof Serializable ) )
        {
            m_DS.setParameter( name, (Serializable) value );
        }
    }

    public void clearFilter ()
    {
    }

    public boolean addFilter ( IFilterCondition filter )
    {
        if ( filter == null )
        {
            return false;
        }

        String[] properties = filter.getProperties();
        // A filter that reports no properties skips validation entirely and is still added below.
        if ( properties != null && properties.length > 0 )
        {
            for ( int i = 0; i < properties.length; i++ )
            {
                String propertyCode = properties[ i ];
                boolean found = false;
                String error = null;

                // An aggregate alias is reported through the ReportDataSourceWrapper_0 message but
                // still counts as found, so no second message follows for the same code.
                ReportDSField aggField = getAggregateField( propertyCode );
                if ( aggField != null )
                {
                    error = NLS.bind( Messages.get().ReportDataSourceWrapper_0, propertyCode );
                    error( "addFilter: " + error );
                    found = true;
                }

                // formula, e.g. formula.xxx
                if ( !found && getFormulaField( propertyCode ) != null )
                {
                    found = true;
                }

                // Only codes that are neither aggregate nor formula reach the schema lookup; a
                // null type there logs the ReportDataSourceWrapper_1 message.
                if ( !found && getRegularField( propertyCode ) == null )
                {
                    error = NLS.bind( Messages.get().ReportDataSourceWrapper_1, propertyCode );
                    error( "addFilter: " + error );
                }
            }
        }

        // Validation never blocks the filter, and true is returned even when m_DS is null and
        // addFiltersInternal ignores it. For properties {"amount", "qty"} where only amount
        // resolves, one _1 message is logged for qty and the filter is added anyway.
        addFiltersInternal( new IFilterCondition[] { filter } );
        return true;
    }

    @Override
    public void setDataObjects ( Collection<?> dataObjects )
    {
        if ( m_RuntimeInfo != null )
        {
            // A null collection is replaced by an empty list, so the runtime info holds a non-null
            // value after this call; without runtime info the objects are discarded.
            m_RuntimeInfo.setDataObjects( dataObjects != null ? dataObjects : Collections.EMPTY_LIST );
        }
    }

    /**
     * Scans the custom data source's fields in list order; the first field whose alias matches per
     * ae.areEqual wins, so duplicate aliases resolve to the earliest one.
     */
    private ReportDSField getAggregateField ( String propertyCode )
    {
        if ( m_RuntimeInfo == null || m_RuntimeInfo.getCustomDS() == null )
        {
            return null;
        }

        ArrayList<ReportDSField> fields = m_RuntimeInfo.getCustomDS().getFields();
        if ( fields == null )
        {
            return null;
        }

        for ( int i = 0; i < fields.size(); i++ )
        {
            ReportDSField field = fields.get( i );
            if ( ae.areEqual( field.getAlias(), propertyCode ) )
            {
                return field;
            }
        }

        return null;
    }

    private FormulaField getFormulaField ( String propertyCode )
    {
        if ( m_RuntimeInfo == null || propertyCode == null )
        {
            return null;
        }

        // Codes without the exact, case-sensitive "formula." prefix are never treated as formulas.
        if ( !propertyCode.startsWith( "formula." ) )
        {
            return null;
        }

        // For example "formula.total" becomes "total", then n.a is applied, and that result is
        // compared with each formula alias until the first match.
        propertyCode = propertyCode.substring( "formula.".length() );

        FormulaField[] formulas = m_RuntimeInfo.getFormulaFields();
        if ( formulas == null )
        {
            return null;
        }

        propertyCode = n.a( propertyCode );
        for ( int i = 0; i < formulas.length; i++ )
        {
            FormulaField formula = formulas[ i ];
            if ( ae.areEqual( formula.getAlias(), propertyCode ) )
            {
                return formula;
            }
        }

        return null;
    }

    /**
     * Protected hook used by both filter paths; a subclass that overrides it changes what counts
     * as a regular field.
     */
    protected Class<?> getRegularField ( String propertyCode )
    {
        return getPropertyTypeFromSchema( propertyCode );
    }

    /**
     * Tries three sources in order and returns the first non-null type. First is the data source's
     * own lookup, if it implements IReportPropertyTypeSource, then the source schema class, then
     * the schema class.
     */
    protected Class<?> getPropertyTypeFromSchema ( String propertyCode )
    {
        if ( m_DS != null )
        {
            if ( m_DS instanceof com.quaneria.reporting.IReportPropertyTypeSource )
            {
                Class<?> type = ((com.quaneria.reporting.IReportPropertyTypeSource) m_DS).getPropertyType( propertyCode );
                if ( type != null )
                {
                    return type;
                }
            }

            Class<?> sourceType = m_DS.getSourceSchemaClass();
            if ( sourceType != null )
            {
                Method source = com.quaneria.base.markers.b.h( sourceType, propertyCode );
                if ( source != null )
                {
                    return com.quaneria.base.markers.b.b( source );
                }
            }

            // The schema class is consulted only when it differs from the source class already
            // tried and is not Object; otherwise the lookup ends with null.
            Class<?> type = m_DS.getSchemaClass();
            if ( type != sourceType && type != Object.class )
            {
                Method source = com.quaneria.base.markers.b.h( type, propertyCode );
                // Like the source branch: no getter means the property is not found.
                return source != null ? com.quaneria.base.markers.b.b( source ) : null;
            }
        }
        return null;
    }

    @GtScriptHidden
    public void setRuntimeInfo ( ReportRuntimeInfo reportRuntimeInfo )
    {
        m_RuntimeInfo = reportRuntimeInfo;
    }

    @Override
    public void setDistinctRow ( boolean value )
    {
        if ( m_DS != null )
        {
            m_DS.setDistinctRow( value );
        }
        else
        {
            // Unlike the other forwarders, a missing data source is reported to the console here
            // rather than ignored.
            error( "DataSource = null" ); //$NON-NLS-1$
        }
    }

    @Override
    public String getSchemaClass ()
    {
        Class<?> schemaClass = m_DS != null ? m_DS.getSchemaClass() : null;
        // Gives an empty string when there is no data source or no schema class; getCanonicalName
        // yields null for local and anonymous classes, and that null is returned as is.
        return schemaClass != null ? schemaClass.getCanonicalName() : ""; //$NON-NLS-1$
    }

    @Override
    public int getSchemaClassType ()
    {
        return m_DS != null ? m_DS.getSchemaCannonicalType() : Integer.MIN_VALUE;
    }

    @Override
    public long getSchemaHash ()
    {
        return m_DS != null ? ac.a( getSchemaAuthKey() ) : 0;
    }

    private String getSchemaAuthKey ()
    {
        Class<?> schemaClass = m_DS != null ? m_DS.getSchemaClass() : null;
        if ( schemaClass != null )
        {
            return aa.resolveAuthKeyBase( schemaClass, schemaClass.getCanonicalName(), getSchemaClassType() );
        }
        else
        {
            // Reached from getSchemaHash only when m_DS is set but reports no schema class. Then
            // getSchemaClass() gives the empty string, and the type comes from
            // m_DS.getSchemaCannonicalType() rather than Integer.MIN_VALUE.
            return aa.makeAuthKey( getSchemaClass(), getSchemaClassType() );
        }
    }

    public void compileFeatureFilters ()
    {
        if ( m_DS != null )
        {
            m_DS.compileFeatureFilters();
        }
    }

    protected void clearFilters ()
    {
        // Requires m_DS to be set, because it is dereferenced without a check.
        m_DS.replaceFilters( null );
    }

    protected void addFiltersInternal ( IFilterCondition[] filters )
    {
        // Null or empty arrays are not forwarded, so the data source never gets an empty
        // addFilters call from here.
        if ( m_DS != null && filters != null && filters.length > 0 )
        {
            m_DS.addFilters( filters );
        }
    }

    protected void addFeatureFiltersInternal ( IFeatureFilterCondition[] filters )
    {
        if ( m_DS != null && filters != null && filters.length > 0 )
        {
            m_DS.addFeatureFilters( filters );
        }
    }

    /**
     * Builds the property list and common type for a new filter. With silent true, every console
     * message is suppressed but the result is the same. An aggregate or formula code is kept whole
     * with a null type; anything else is split on commas and each entry is trimmed.
     */
    protected FilterProperty processFilterPropertyInternal ( String property, boolean silent )
    {
        String[] properties = new String[] { property };

        Class<?> propertyType = null;

        ReportDSField aggField = getAggregateField( property );

        boolean found = false;
        String error = null;

        if ( aggField != null )
        {
            if ( !silent )
            {
                error = NLS.bind( Messages.get().ReportDataSourceWrapper_0, property );
                error( "createFilter: " + error );
            }
            found = true;
        }

        // formula, e.g. formula.xxx
        if ( !found && getFormulaField( property ) != null )
        {
            found = true;
        }

        // probably a field
        if ( !found )
        {
            properties = property.split( "\\," ); //$NON-NLS-1$

            for ( int i = 0; i < properties.length; i++ )
            {
                properties[ i ] = properties[ i ].trim();
                String propertyCode = properties[ i ];
                Class<?> cls = getRegularField( propertyCode );
                if ( cls == null && !silent )
                {
                    error = NLS.bind( Messages.get().ReportDataSourceWrapper_1, propertyCode );
                    error( "createFilter: " + error ); //$NON-NLS-1$
                }

                // Each entry is compared only with the one before it, because propertyType is
                // overwritten on every pass. For "a, x, b", where a is a String, x is unknown and
                // b is an Integer, x logs both _1 and _2. The comparison then restarts from null,
                // so b logs nothing and the result type is Integer.
                if ( propertyType != null )
                {
                    // multiple filters should have same type
                    if ( cls != propertyType && !silent )
                    {
                        error = NLS.bind( Messages.get().ReportDataSourceWrapper_2, propertyCode );
                        error( "createFilter: " + error ); //$NON-NLS-1$
                    }
                }
                propertyType = cls;
            }
        }

        // PropType is the type of the last entry; it is null for an aggregate, a formula or an
        // unresolved last entry.
        FilterProperty fp = new FilterProperty();
        fp.Properties = properties;
        fp.PropType = propertyType;
        return fp;
    }

    protected void error ( String error )
    {
        m_Console.error( error );
    }

    public IFilterCondition[] buildFilter ()
    {
        // Returns whatever filters the data source holds at this moment; m_DS must be set.
        return m_DS.getFilters();
    }

    @Override
    public void useVariableByCode ( List what )
    {
        if ( what == null || what.isEmpty() )
        {
            return;
        }

        // Non-String items and codes that ae.isEmpty rejects are skipped; for example ["x", 5,
        // "y", "x"] leaves the set holding x, y.
        for ( Object item : what )
        {
            if ( !(item instanceof String) )
            {
                continue;
            }

            String code = (String) item;
            if ( ae.isEmpty( code ) )
            {
                continue;
            }

            if ( m_VarsByCode == null )
            {
                m_VarsByCode = new LinkedHashSet<String>();
            }

            m_VarsByCode.add( code );
        }
    }

    @GtScriptHidden
    public Set<String> getVarsByCode ()
    {
        // Returns the live set rather than a copy, and null until a code has been accepted.
        return m_VarsByCode;
    }

}

/*
 * Collects script-built rows for a report and serves them to JasperReports as a rewindable data
 * source. createRow appends a new ReportDataRow sized to the column count. During fill, next()
 * walks the list with a lazily created iterator, and getFieldValue reads the current row at the
 * index taken from the field's name. moveFirst and prepareConfiguration drop the iterator so the
 * next call to next() starts over. The filter, parameter and limit methods of IReportDataSource
 * store nothing and return null.
 */
package com.quaneria.reporting.ds;

import com.quaneria.base.acl.ApplicationConfiguration;
import com.quaneria.base.filter.IFeatureFilterCondition;
import com.quaneria.base.filter.IFilterCondition;
import com.quaneria.base.util.f;
import com.quaneria.orlang.common.GtScriptVisible;
import com.quaneria.reporting.IReportDataSource;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRewindableDataSource;

import org.slf4j.LoggerFactory;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@GtScriptVisible
@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportScriptDatasource implements IReportDataSource, Iterable<ReportDataRow>, JRRewindableDataSource
{

	private List<ReportDataRow> m_Rows = new ArrayList<ReportDataRow>( 512 );

	private final String m_Id;

	private final int m_ColCount;

	/**
	 * Null means iteration has not started or was rewound; next() creates the iterator on demand.
	 */
	private Iterator<ReportDataRow> m_Navigator;

	/**
	 * Holds the current row during fill. After next() returns false it keeps the last row read.
	 */
	private ReportDataRow m_NavigatorRow;

	public ReportScriptDatasource( String a_Id , int a_ColCount )
	{

		m_Id = a_Id;
		m_ColCount = a_ColCount;
	}

	@Override
	public Iterator<ReportDataRow> iterator()
	{

		return m_Rows.iterator();
	}

	public String getId()
	{

		return m_Id;
	}

	public ReportDataRow createRow()
	{

		// A column count of zero or below falls back to 4 slots.
		ReportDataRow row = new ReportDataRow( m_ColCount <= 0 ? 4 : m_ColCount );
		m_Rows.add( row );
		return row;
	}

	public void clear()
	{

		m_Rows.clear();
	}

	public ReportDataRow getReference( long a_Reference )
	{

		// A linear scan that returns the first row with the given reference, or null. Null entries
		// are skipped, and a duplicate reference after the first match is never returned.
		for ( int i = 0 ; i < m_Rows.size() ; i++ )
		{
			ReportDataRow row = m_Rows.get( i );
			if ( row != null && row.getReference() == a_Reference )
			{
				return row;
			}
		}
		return null;
	}

	@Override
	public boolean next() throws JRException
	{

		// The iterator is created on first use, so every row added before the first call to next()
		// is seen.
		if ( m_Navigator == null )
		{
			m_Navigator = m_Rows.iterator();

		}
		if ( m_Navigator.hasNext() )
		{
			m_NavigatorRow = m_Navigator.next();
			return true;
		}
		return false;
	}

	@Override
	public Object getFieldValue( JRField a_Field ) throws JRException
	{

		try
		{
			// A field named "2", the name newColumn gives the second column, reads getObject(2)
			// from the current row.
			return m_NavigatorRow.getObject( f.toInteger( a_Field.getName() , -1 ) );
		}
		catch ( Exception e )
		{
			// Any failure, such as having no current row because next() was never called, yields
			// null. The failure is logged at debug level only when this flag is set.
			if ( ApplicationConfiguration.aS )
			{
				LoggerFactory.getLogger( getClass() ).debug( "getFieldValue error" , e );
			}
		}
		return null;
	}

	@Override
	public void prepareConfiguration() throws IOException
	{

		// Rewinds the same way moveFirst does, so the next fill starts from the first row.
		m_Navigator = null;
	}

	@Override
	public void addFilters( IFilterCondition[ ] a_Filters )
	{

	}

	@Override
	public void replaceFilters( IFilterCondition[ ] a_Filters )
	{

	}

	@Override
	public void addFeatureFilters( IFeatureFilterCondition[ ] a_Features )
	{

	}

	@Override
	public IFilterCondition[ ] getFilters()
	{

		return null;
	}

	@Override
	public IFeatureFilterCondition[ ] getFeatureFilters()
	{

		return null;
	}

	@Override
	public IFilterCondition[ ] compileFeatureFilters()
	{

		return null;
	}

	@Override
	public Class<?> getSchemaClass()
	{

		return ReportDataRow.class;
	}

	@Override
	public Class<?> getSourceSchemaClass()
	{

		return ReportDataRow.class;
	}

	@Override
	public int getSchemaCannonicalType()
	{

		return 0;
	}

	@Override
	public void setRecordLimit( int a_RecordLimit )
	{

	}

	@Override
	public void setDistinctRow( boolean a_DistinctRow )
	{

	}

	@Override
	public ReportDataRow getDataRow()
	{

		// Returns the row last read by next(), or null before the first call.
		return m_NavigatorRow;
	}

	@Override
	public void setParameter( String a_Param , Serializable a_Parameter )
	{

	}

	@Override
	public Serializable getParameter( String a_Param )
	{

		return null;
	}

	@Override
	public void moveFirst() throws JRException
	{

		m_Navigator = null;
	}
}

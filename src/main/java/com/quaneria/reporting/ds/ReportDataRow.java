/*
 * Holds one row of script-filled report values addressed by column index, an optional numeric
 * reference for lookup, and optional per-column spans. Values go in through set. They come out raw
 * through getObject, which the data source uses for report fields, or through typed getters that
 * pass the stored object to the matching f method, with 0, false or char 0 given as the second
 * argument where one is given. toDisplayString prefixes the reference when it is nonzero.
 */
package com.quaneria.reporting.ds;

import com.quaneria.base.common.ah;
import com.quaneria.base.interfaces.ak;
import com.quaneria.base.util.f;
import com.quaneria.orlang.common.GtScriptVisible;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@GtScriptVisible
@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportDataRow implements ak
{

	private long m_Reference;

	private ah<Object> m_Data;

	private Map<Integer , Integer> m_Spans;

	public ReportDataRow( int a_Size )
	{

		// Passes at least 2 to ah, so a size of 0 or below gives 2.
		m_Data = new ah<Object>( Math.max( 2 , a_Size ) );
	}

	public long getReference()
	{

		return m_Reference;
	}

	public void setReference( long a_Reference )
	{

		m_Reference = a_Reference;
	}


	public void set( int a_Col , Object a_Value )
	{

		m_Data.b( a_Col , a_Value );
	}

	public int getInteger( int a_Col )
	{

		return f.toInteger( m_Data.a( a_Col ) , 0 );
	}

	public String getString( int a_Col )
	{

		return f.toString( m_Data.a( a_Col ) );
	}

	public BigDecimal getBigDecimal( int a_Col )
	{

		return f.toBigDecimalSafe( m_Data.a( a_Col ) );
	}

	public double getDouble( int a_Col )
	{

		return f.toDouble( m_Data.a( a_Col ) , 0d );
	}

	public Date getDate( int a_Col )
	{

		return f.toDateSafe( m_Data.a( a_Col ) );
	}

	public boolean getBoolean( int a_Col )
	{

		return f.toBoolean( m_Data.a( a_Col ) , false );
	}

	public char getChar( int a_Col )
	{

		return f.toCharacter( m_Data.a( a_Col ) , ( char ) 0 );
	}

	public void spanCol( int a_Col , int a_Span )
	{

		// Negative column indexes are ignored.
		if ( a_Col < 0 )
		{
			return;
		}
		// A span of 1 removes any stored entry instead of storing it. Every other value is stored,
		// including 0 and negative values.
		if ( a_Span == 1 )
		{
			if ( m_Spans != null )
			{
				m_Spans.remove( a_Col );
			}
		}
		else
		{
			if ( m_Spans == null )
			{
				// The map is created only when the first span other than 1 is set.
				m_Spans = new HashMap<Integer , Integer>( 4 );
			}
			m_Spans.put( a_Col , a_Span );
		}
	}

	@Override
	public String toString()
	{

		return m_Data.toString();
	}

	Integer getColSpan( int a_Col )
	{

		if ( m_Spans == null )
		{
			return null;
		}
		Integer result = m_Spans.get( a_Col );
		// Stored spans below 1 read back as null, the same as no span. For example, spanCol(2, 0)
		// followed by getColSpan(2) returns null.
		return ( result == null || result < 1 ) ? null : result;
	}

	Object getObject( int a_Col )
	{

		return m_Data.a( a_Col );
	}

	public String toDisplayString()
	{

		// A reference of 0 counts as unset, so only the data is printed.
		if ( m_Reference != 0 )
		{
			StringBuilder sb = new StringBuilder();
			sb.append( "reference=" ).append( m_Reference );
			sb.append( ' ' ).append( toString() );
			return sb.toString();
		}
		return toString();
	}

}

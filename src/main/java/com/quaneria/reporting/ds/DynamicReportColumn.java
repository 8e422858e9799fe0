/*
 * Describes one table column: a caption for its header, optional padding, the row field it shows,
 * a format pattern, a width per span unit, a span clamped to 1..8, and an alignment index. Public
 * setters chain for scripts, and package getters feed the subreport builder. The field name also
 * serves as a column index, which getDataIndex computes lazily and caches until field() changes
 * it.
 */
package com.quaneria.reporting.ds;

import com.quaneria.base.util.f;
import com.quaneria.orlang.common.GtScriptVisible;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@GtScriptVisible
@Keep
@KeepClassMembers
@KeepClassMemberNames
public class DynamicReportColumn
{

	private final DynamicReportCaption m_Title = new DynamicReportCaption();

	private DynamicReportPadding m_Padding;

	private String m_Field;

	private String m_Format;

	private int m_Width = 50;

	private int m_ColSpan = 1;

	/**
	 * This is an index into the builder's ALIGNS array: 0 is left (the default), 1 right, 2 center
	 * and 3 justified.
	 */
	private int m_HorizAlign;

	/**
	 * Integer.MIN_VALUE marks the cached index as not yet computed.
	 */
	private int m_DataIndex = Integer.MIN_VALUE;

	public DynamicReportCaption title()
	{

		return m_Title;
	}

	/**
	 * The padding is created on the first call, so getPadding stays null for a column that never
	 * overrides the table padding.
	 */
	public DynamicReportPadding padding()
	{

		if ( m_Padding == null )
		{
			m_Padding = new DynamicReportPadding();
		}
		return m_Padding;
	}

	public DynamicReportColumn field( String a_Field )
	{

		m_Field = a_Field;
		// Clearing the cache makes getDataIndex recompute the index from the new field.
		m_DataIndex = Integer.MIN_VALUE;
		return this;
	}

	public DynamicReportColumn format( String a_Format )
	{

		m_Format = a_Format;
		return this;
	}

	public DynamicReportColumn width( int a_Width )
	{

		m_Width = a_Width;
		return this;
	}

	public DynamicReportColumn colSpan( int a_ColSpan )
	{

		// Clamps the span into 1..8. For example, 0 becomes 1 and 12 becomes 8. The builder
		// multiplies width by this value.
		m_ColSpan = Math.max( 1 , Math.min( 8 , a_ColSpan ) );
		return this;
	}

	public DynamicReportColumn alignLeft()
	{

		m_HorizAlign = 0;
		return this;
	}

	public DynamicReportColumn alignRight()
	{

		m_HorizAlign = 1;
		return this;
	}

	public DynamicReportColumn alignCenter()
	{

		this.m_HorizAlign = 2;
		return this;
	}

	public DynamicReportColumn alignJustified()
	{

		m_HorizAlign = 3;
		return this;
	}

	int getWidth()
	{

		return m_Width;
	}

	DynamicReportCaption getTitle()
	{

		return m_Title;
	}

	String getField()
	{

		return m_Field;
	}

	String getFormat()
	{

		return m_Format;
	}

	int getColSpan()
	{

		return m_ColSpan;
	}

	DynamicReportPadding getPadding()
	{

		return m_Padding;
	}

	int getHorizAlign()
	{

		return m_HorizAlign;
	}

	int getDataIndex()
	{

		if ( m_DataIndex == Integer.MIN_VALUE )
		{
			m_DataIndex = f.toInteger( m_Field , -1 );
		}
		return m_DataIndex;
	}

}

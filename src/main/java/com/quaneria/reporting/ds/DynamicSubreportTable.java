/*
 * Describes a whole dynamic subreport table: optional title and footer captions, padding that
 * defaults to 2 on each side, odd and even row colors, border settings, and the ordered list of
 * columns. Scripts build it through chaining setters and newColumn, and the builder reads it back
 * through package getters. Title and footer are created on first access, so getTitle or getFooter
 * returns null when the script never touched them.
 */
package com.quaneria.reporting.ds;

import com.quaneria.orlang.common.GtScriptVisible;

import java.util.ArrayList;
import java.util.List;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@GtScriptVisible
@Keep
@KeepClassMembers
@KeepClassMemberNames
public class DynamicSubreportTable
{

	private DynamicReportCaption m_Title;

	private DynamicReportCaption m_Footer;

	/**
	 * Every cell and caption shares this padding. A column's own padding overrides it side by
	 * side.
	 */
	private DynamicReportPadding m_Padding = new DynamicReportPadding( 2 );

	private String m_RowColorOdd;

	private String m_RowColorEven;

	private int m_BorderType;

	private int m_BorderWidth = 1;

	/**
	 * This is the three-digit form; the builder's color() expands it to six digits.
	 */
	private String m_BorderColor = "#000";

	private List<DynamicReportColumn> m_Columns = new ArrayList<DynamicReportColumn>( 4 );

	public DynamicReportCaption title()
	{

		if ( m_Title == null )
		{
			m_Title = new DynamicReportCaption();
		}
		return m_Title;
	}

	public DynamicReportCaption footer()
	{

		if(m_Footer == null) {
			m_Footer = new DynamicReportCaption();
		}
		return m_Footer;
	}
	public DynamicReportPadding padding()
	{

		return m_Padding;
	}

	public DynamicSubreportTable rowColorOdd( String a_Rgb )
	{

		m_RowColorOdd = a_Rgb;
		return this;
	}

	public DynamicSubreportTable rowColorEven( String a_Rgb )
	{

		m_RowColorEven = a_Rgb;
		return this;
	}

	public DynamicSubreportTable borderType( int a_BorderType )
	{

		m_BorderType = a_BorderType;
		return this;
	}

	public DynamicSubreportTable borderWidth( int a_BorderWidth )
	{

		m_BorderWidth = a_BorderWidth;
		return this;
	}

	public DynamicSubreportTable borderColor( String a_Rgb )
	{

		m_BorderColor = a_Rgb;
		return this;
	}

	/**
	 * The column is appended first and then named after the new list size, so columns get fields
	 * "1", "2", "3" in creation order.
	 */
	public DynamicReportColumn newColumn()
	{

		DynamicReportColumn result = new DynamicReportColumn();
		m_Columns.add( result );
		result.field( Integer.toString( m_Columns.size() ) );
		return result;
	}

	DynamicReportCaption getTitle()
	{

		return m_Title;
	}

	DynamicReportCaption getFooter()
	{

		return m_Footer;
	}

	String getRowColorOdd()
	{

		return m_RowColorOdd;
	}

	String getRowColorEven()
	{

		return m_RowColorEven;
	}

	int getBorderType()
	{

		return m_BorderType;
	}

	int getBorderWidth()
	{

		return m_BorderWidth;
	}

	String getBorderColor()
	{

		return m_BorderColor;
	}

	/**
	 * Sums spans rather than counting columns. For example, spans 1, 3 and 2 give 6.
	 */
	int colCount()
	{

		int count = 0;
		for ( DynamicReportColumn column : m_Columns )
		{
			count += column.getColSpan();
		}
		return count;
	}

	List<DynamicReportColumn> getColumns()
	{

		// Returns the list itself, so callers share it with this table.
		return m_Columns;
	}

	/**
	 * Returns true as soon as one column has a non-empty title, so a header row appears even when
	 * the other titles are blank.
	 */
	boolean needsColumnHeaders()
	{

		for ( DynamicReportColumn column : m_Columns )
		{
			if ( !column.getTitle().isEmpty() )
			{
				return true;
			}
		}
		return false;
	}
}

/*
 * Holds a caption's text and look: bold, italic, font name, font size, text color and background
 * color. Scripts set these through chaining setters that return the same instance. Values that are
 * never set stay null, false or zero. isEmpty holds only when ae.isEmpty is true for both the text
 * and the background color, so font or bold settings alone never make a caption count as present.
 */
package com.quaneria.reporting.ds;

import com.quaneria.base.string.ae;
import com.quaneria.orlang.common.GtScriptVisible;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@GtScriptVisible
@Keep
@KeepClassMembers
@KeepClassMemberNames
public class DynamicReportCaption
{

	private String m_Text;

	private boolean m_Bold;

	private boolean m_Italic;

	private String m_FontName;

	/**
	 * The subreport builder treats zero or below as unset: style() skips the size and height()
	 * uses 10 in its place.
	 */
	private int m_FontSize;

	private String m_TextColor;

	private String m_BgColor;

	public String getText()
	{

		return m_Text;
	}

	public DynamicReportCaption text( String a_Text )
	{

		m_Text = a_Text;
		return this;
	}

	public boolean isBold()
	{

		return m_Bold;
	}

	public DynamicReportCaption bold()
	{

		return bold( true );
	}

	public DynamicReportCaption bold( boolean a_Bold )
	{

		m_Bold = a_Bold;
		return this;
	}

	public boolean isItalic()
	{

		return m_Italic;
	}

	public DynamicReportCaption italic()
	{

		return italic( true );
	}

	public DynamicReportCaption italic( boolean a_Italic )
	{

		m_Italic = a_Italic;
		return this;
	}

	public String getFontName()
	{

		return m_FontName;
	}

	public DynamicReportCaption fontName( String a_FontName )
	{

		m_FontName = a_FontName;
		return this;
	}

	public int getFontSize()
	{

		return m_FontSize;
	}

	public DynamicReportCaption fontSize( int a_FontSize )
	{

		m_FontSize = a_FontSize;
		return this;
	}

	public String getTextColor()
	{

		return m_TextColor;
	}

	public DynamicReportCaption textColor( String a_TextColor )
	{

		m_TextColor = a_TextColor;
		return this;
	}

	public String getBgColor()
	{

		return m_BgColor;
	}

	public DynamicReportCaption bgColor( String a_BgColor )
	{

		m_BgColor = a_BgColor;
		return this;
	}

	/**
	 * The builder calls this to decide whether to emit the title, summary and column header bands.
	 * A caption that has only styling still counts as empty here.
	 */
	public boolean isEmpty()
	{

		return ae.isEmpty( m_Text ) && ae.isEmpty( m_BgColor );
	}

}

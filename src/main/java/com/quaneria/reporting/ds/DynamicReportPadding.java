/*
 * Keeps four optional side paddings as nullable Integers, so a side that was never set stays null
 * and differs from an explicit zero. The subreport builder lets each side set on a column override
 * the same side of the table. Setters chain, and both all() and the int constructor fill every
 * side at once.
 */
package com.quaneria.reporting.ds;

import com.quaneria.orlang.common.GtScriptVisible;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@GtScriptVisible
@Keep
@KeepClassMembers
@KeepClassMemberNames
public class DynamicReportPadding
{

	private Integer m_Left;

	private Integer m_Right;

	private Integer m_Top;

	private Integer m_Bottom;

	/**
	 * Every side starts as null.
	 */
	public DynamicReportPadding()
	{
	}

	public DynamicReportPadding( int a_Padding )
	{
		all(a_Padding);
	}

	public DynamicReportPadding all( int a_Padding )
	{

		m_Left = a_Padding;
		m_Right = a_Padding;
		m_Top = a_Padding;
		m_Bottom = a_Padding;
		return this;
	}
	public DynamicReportPadding left( int a_Padding )
	{

		m_Left = a_Padding;
		return this;
	}

	public DynamicReportPadding right( int a_Padding )
	{

		m_Right = a_Padding;
		return this;
	}

	public DynamicReportPadding top( int a_Padding )
	{

		m_Top = a_Padding;
		return this;
	}

	public DynamicReportPadding bottom( int a_Padding )
	{

		m_Bottom = a_Padding;
		return this;
	}

	public Integer getLeft()
	{

		return m_Left;
	}

	public Integer getRight()
	{

		return m_Right;
	}

	public Integer getTop()
	{

		return m_Top;
	}

	public Integer getBottom()
	{

		return m_Bottom;
	}

	/**
	 * Zero or negative sides count the same as unset ones. For example, left=0, top=-3 and the
	 * other two null is empty.
	 */
	public boolean isEmpty()
	{

		return ( m_Left == null || m_Left <= 0 ) &&
			( m_Right == null || m_Right <= 0 ) &&
			( m_Top == null || m_Top <= 0 ) &&
			( m_Bottom == null || m_Bottom <= 0 );
	}
}

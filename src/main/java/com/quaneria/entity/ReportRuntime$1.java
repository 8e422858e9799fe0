package com.quaneria.entity;

import com.quaneria.base.reflection.y;
import com.quaneria.common.af;

/**
 * Bean accessor of a runtime: reads property paths of the runtime's bean; an unreadable path
 * gives null.
 */
class ReportRuntime$1 implements y
{
	private final ReportRuntime m_Runtime;

	ReportRuntime$1( ReportRuntime runtime )
	{
		m_Runtime = runtime;
	}

	@Override
	public Object a( String propertyPath )
	{
		try
		{
			// Any exception gives null, so a caller cannot tell an unreadable path from a null
			// value.
			return af.a( m_Runtime.getBean(), propertyPath );
		}
		catch ( Exception e )
		{
			return null;
		}
	}
}

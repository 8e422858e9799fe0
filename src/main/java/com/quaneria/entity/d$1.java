package com.quaneria.entity;

import com.quaneria.base.reflection.y;
import com.quaneria.common.af;

/**
 * Bean accessor of a runtime: reads property paths of the runtime's bean; an unreadable path
 * gives null.
 */
class d$1 implements y
{
	private final d m_Runtime;

	d$1( d runtime )
	{
		m_Runtime = runtime;
	}

	@Override
	public Object a( String propertyPath )
	{
		try
		{
			return af.a( m_Runtime.getBean(), propertyPath );
		}
		catch ( Exception e )
		{
			return null;
		}
	}
}

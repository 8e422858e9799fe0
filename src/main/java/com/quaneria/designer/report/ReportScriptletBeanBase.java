/*
 * Lets a scriptlet read fields from an attached bean by property path, falling back to the report
 * field lookup of its superclass when no bean is set or the read fails.
 */
package com.quaneria.designer.report;

import com.quaneria.common.af;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportScriptletBeanBase extends ReportScriptletLangBase {

	private Object m_Bean;

	
	@Override
	public Object gtGetFieldValue(String name) {
		// Any exception reading the bean, such as a missing property, is swallowed so the lookup
		// falls through to the report's fields.
		if(m_Bean != null) {
			try {
				return af.a(m_Bean, name);
			} catch (Exception e) {
			}
		}
		return super.gtGetFieldValue(name);
	}

	
	
	public Object getBean() {
		return m_Bean;
	}

	public void setBean(Object bean) {
		m_Bean = bean;
	}
	
	
}

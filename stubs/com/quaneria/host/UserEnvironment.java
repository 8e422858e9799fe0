// Stand-in for the host application's user environment (outside code, not served by a registry), written from its callers.
package com.quaneria.host;

import com.quaneria.base.interfaces.aq;

/**
 * The signed-in user's environment: a() the user name, b() the full name.
 */
public class UserEnvironment implements aq {

	private final String m_Name;
	private final String m_FullName;

	public UserEnvironment(String name, String fullName) {
		m_Name = name;
		m_FullName = fullName;
	}

	@Override
	public String a() {
		return m_Name;
	}

	@Override
	public String b() {
		return m_FullName;
	}
}

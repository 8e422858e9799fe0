/*
 * Stores a class hash, a record reference and a view-only flag that describe an object link;
 * createClassLink sets all three together and is the only writer, so they cannot be changed one at
 * a time. Before it is called the getters return 0, 0 and false, and the object keeps no other
 * state.
 */
package com.quaneria.designer.report.model;

import com.quaneria.orlang.common.GtScriptHeader;
import com.quaneria.orlang.common.GtScriptResource;

import java.io.Serializable;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@GtScriptResource(a = "com.quaneria.reporting.i18n.nlsheaders")
@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportHyperlinkScriptParams implements Serializable
{
	@SuppressWarnings("unused")
	private final static long serialVersionUID = 1L;

	private long m_Reference;

	private long m_ClassHash;

	private boolean m_ViewOnly;

	public ReportHyperlinkScriptParams()
	{
	}

	@GtScriptHeader(a = "classHash,reference,viewOnly", b = "Sınıf özeti ve kayıt numarasından nesne bağlantısı oluşturur")
	public void createClassLink(long classHash, long reference, boolean viewOnly)
	{
		m_ClassHash = classHash;
		this.m_Reference = reference;
		m_ViewOnly = viewOnly;
	}

	public long getReference()
	{
		return m_Reference;
	}

	public long getClassHash()
	{
		return m_ClassHash;
	}

	public boolean isViewOnly()
	{
		return m_ViewOnly;
	}
}

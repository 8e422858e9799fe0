/*
 * Shared state for postings: a recipient list plus two optional reference numbers, all set by
 * callers. Recipients accumulate in insertion order, duplicates and nulls included, until cleared,
 * and getRecipients returns a fresh array on every call. isEmpty here always returns false,
 * leaving subclasses to define emptiness.
 */
package com.quaneria.reporting.posting;

import java.util.ArrayList;
import java.util.List;

public abstract class ReportPostingBase implements IReportPosting {

  private static final long serialVersionUID = 1L;
  private List<String> m_Recipients = new ArrayList<String>();
  private Long m_RefFirmReference;
  private Long m_ContactReference;

  public ReportPostingBase() {
  }

  public boolean isEmpty() {
  	return false;
  }

  public void addRecipient(String recipient) {
    m_Recipients.add(recipient);
  }

  public void clearRecipients() {
    m_Recipients.clear();
  }

  public String[] getRecipients() {
    return m_Recipients.toArray(new String[0]);
  }

  public Long getRefFirmReference() {
    return m_RefFirmReference;
  }

  public void setRefFirmReference(Long refFirmReference) {
    m_RefFirmReference = refFirmReference;
  }

  public Long getContactReference() {
    return m_ContactReference;
  }

  public void setContactReference(Long contactReference) {
    m_ContactReference = contactReference;
  }
}

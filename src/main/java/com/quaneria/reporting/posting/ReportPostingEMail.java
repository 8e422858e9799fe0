/*
 * E-mail posting that adds a subject, a plain-text body, an HTML body, a file name and an HTML
 * template reference to the base recipients and references, and reports the EMail type.
 */
package com.quaneria.reporting.posting;

import com.quaneria.base.string.ae;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportPostingEMail extends ReportPostingBase {

  private static final long serialVersionUID = 1L;

  private String m_Subject;
  private String m_TextBody;
  private String m_HtmlBody;
  private String m_FileName;

  private Long m_HtmlTemplate;

  public ReportPostingEMail() {
  }

  public String getTextBody() {
    return m_TextBody;
  }

  public void setTextBody(String textBody) {
    m_TextBody = textBody;
  }

  public String getFileName() {
    return m_FileName;
  }

  public void setFileName(String fileName) {
    this.m_FileName = fileName;
  }

  public String getSubject() {
    return m_Subject;
  }

  public void setSubject(String oSubject) {
    m_Subject = oSubject;
  }

  public Long getHtmlTemplate() {
    return m_HtmlTemplate;
  }

  public void setHtmlTemplate(Long oHtmlTemplate) {
    this.m_HtmlTemplate = oHtmlTemplate;
  }

  public String getHtmlBody() {
    return m_HtmlBody;
  }

  public void setHtmlBody(String oHtmlBody) {
    this.m_HtmlBody = oHtmlBody;
  }

  @Override
  public boolean isEmpty() {
    // Only subject and text body are checked, and both must be empty; an HTML body, template, file
    // name or recipients alone still leave the posting counted as empty.
    return ae.isEmpty(this.getTextBody()) && ae.isEmpty(this.getSubject());
  }

  @Override
  public ReportPostingTypeEnum getType() {
    return ReportPostingTypeEnum.EMail;
  }
}

/*
 * SMS posting holding one message body, which setSmsBody passes through a string helper before
 * storing, and reporting the SMS type.
 */
package com.quaneria.reporting.posting;

import com.quaneria.base.string.ae;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportPostingSms extends ReportPostingBase {

  private static final long serialVersionUID = 1L;
  private String m_SmsBody;
 
  public ReportPostingSms() {
  }

  public String getSmsBody() {
    return m_SmsBody;
  }

  public void setSmsBody(String oSmsBody) {
    m_SmsBody = ae.truncate(oSmsBody, 592);
  }

  @Override
  public boolean isEmpty() {
    // The base isEmpty always returns false, so the result rests on the body check alone.
    return super.isEmpty() || ae.isEmpty(this.getSmsBody());
  }

  @Override
  public ReportPostingTypeEnum getType() {
    return ReportPostingTypeEnum.SMS;
  }
}

/*
 * Fax posting adding nothing to the base: it reports the Fax type, keeps the base recipients and
 * its isEmpty stays false.
 */
package com.quaneria.reporting.posting;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class ReportPostingFax extends ReportPostingBase {

  private static final long serialVersionUID = 1L;

  public ReportPostingFax() {
  }

  @Override
  public ReportPostingTypeEnum getType() {
    return ReportPostingTypeEnum.Fax;
  }

}

/*
 * Hand-made enumeration whose private constructor allows only these three instances; with no
 * equals override they are compared by identity.
 */
package com.quaneria.reporting.posting;

public final class ReportPostingTypeEnum {

  public static final ReportPostingTypeEnum EMail = new ReportPostingTypeEnum();
  public static final ReportPostingTypeEnum SMS = new ReportPostingTypeEnum();
  public static final ReportPostingTypeEnum Fax = new ReportPostingTypeEnum();

  private ReportPostingTypeEnum() {
  }
}

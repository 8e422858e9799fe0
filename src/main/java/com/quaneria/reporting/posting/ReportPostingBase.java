package com.quaneria.reporting.posting;

/**
 * By default a posting is never empty; subclasses narrow this.
 */
public abstract class ReportPostingBase implements IReportPosting {

  private static final long serialVersionUID = 1L;

  public ReportPostingBase() {
  }

  public boolean isEmpty() {
  	return false;
  }
}

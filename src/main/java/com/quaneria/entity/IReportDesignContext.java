package com.quaneria.entity;

/**
 * Design context: getReportLibrary() is its report library.
 */
public interface IReportDesignContext
{
	/**
	 * ReportRuntime.getAnyReportLibrary uses this when the runtime has no library of its own.
	 */
	com.quaneria.reporting.j getReportLibrary();
}

/*
 * ArrayList of ReportParameterModel entries; createReportParameters in ReportHyperlinkReportParams
 * builds and fills one from its parameter map.
 */
package com.quaneria.designer.report.model;

import java.util.ArrayList;

public class ReportParameterCollection extends ArrayList<ReportParameterModel>
{
	private static final long serialVersionUID = 1L;
}

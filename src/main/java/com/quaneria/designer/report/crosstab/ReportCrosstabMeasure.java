/*
 * Declares serializable ReportCrosstabMeasure implementing t, with no fields or methods.
 */
package com.quaneria.designer.report.crosstab;

import com.quaneria.base.common.t;

import java.io.Serializable;

public class ReportCrosstabMeasure implements t, Serializable
{
}

/*
 * Declares ReportGroupingSectionModel implementing t, with no fields or methods.
 */
package com.quaneria.designer.report.model;

import com.quaneria.base.common.t;

public class ReportGroupingSectionModel implements t
{
}

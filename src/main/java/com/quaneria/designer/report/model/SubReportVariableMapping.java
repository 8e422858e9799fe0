/*
 * Declares serializable SubReportVariableMapping implementing t, with no fields or methods.
 */
package com.quaneria.designer.report.model;

import com.quaneria.base.common.t;

import java.io.Serializable;

public class SubReportVariableMapping implements t, Serializable
{
}

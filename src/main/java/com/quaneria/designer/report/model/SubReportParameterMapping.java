/*
 * Declares serializable SubReportParameterMapping implementing t, with no fields or methods.
 */
package com.quaneria.designer.report.model;

import com.quaneria.base.common.t;

import java.io.Serializable;

public class SubReportParameterMapping implements t, Serializable
{
}

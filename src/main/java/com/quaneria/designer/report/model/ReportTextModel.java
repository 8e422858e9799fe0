/*
 * Declares ReportTextModel implementing interfaces a and b, with no members.
 */
package com.quaneria.designer.report.model;

public class ReportTextModel implements a, b
{
}

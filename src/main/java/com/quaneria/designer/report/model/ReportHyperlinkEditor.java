/*
 * Declares public class ReportHyperlinkEditor with no fields, methods or supertypes.
 */
package com.quaneria.designer.report.model;

public class ReportHyperlinkEditor
{
}

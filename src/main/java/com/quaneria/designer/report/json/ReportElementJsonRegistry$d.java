/*
 * Declares public abstract class ReportElementJsonRegistry$d with no fields or methods.
 */
package com.quaneria.designer.report.json;

public abstract class ReportElementJsonRegistry$d
{
}

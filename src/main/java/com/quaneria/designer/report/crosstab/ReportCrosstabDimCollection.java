/*
 * Declares public class ReportCrosstabDimCollection with no fields, methods or supertypes.
 */
package com.quaneria.designer.report.crosstab;

public class ReportCrosstabDimCollection
{
}

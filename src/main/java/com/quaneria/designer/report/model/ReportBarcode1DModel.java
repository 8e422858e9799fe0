/*
 * Declares public class ReportBarcode1DModel with no fields, methods or supertypes.
 */
package com.quaneria.designer.report.model;

public class ReportBarcode1DModel
{
}

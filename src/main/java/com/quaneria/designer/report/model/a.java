/*
 * Declares interface a with no methods; ReportImageModel and ReportTextModel implement it.
 */
package com.quaneria.designer.report.model;

public interface a
{
}

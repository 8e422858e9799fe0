/*
 * Declares ReportImageModel implementing interface a, with no fields or methods.
 */
package com.quaneria.designer.report.model;

public class ReportImageModel implements a
{
}

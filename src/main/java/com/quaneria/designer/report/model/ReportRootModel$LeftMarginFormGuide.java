/*
 * Declares package-private class ReportRootModel$LeftMarginFormGuide with no fields or methods.
 */
package com.quaneria.designer.report.model;

class ReportRootModel$LeftMarginFormGuide
{
}

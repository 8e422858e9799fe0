/*
 * Declares package-private class ReportRootModel$TopMarginFormGuide with no fields or methods.
 */
package com.quaneria.designer.report.model;

class ReportRootModel$TopMarginFormGuide
{
}

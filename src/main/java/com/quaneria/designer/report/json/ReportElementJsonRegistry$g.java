/*
 * Declares package-private class ReportElementJsonRegistry$g with no fields or methods.
 */
package com.quaneria.designer.report.json;

class ReportElementJsonRegistry$g
{
}

package com.quaneria.designer.report.table;

/**
 * Empty class with no fields or methods.
 */
public class TableColumnBase
{
}

package com.quaneria.designer.report.table;

/**
 * Empty class with no fields or methods, so it holds no state yet.
 */
public class TableColumnGroup
{
}

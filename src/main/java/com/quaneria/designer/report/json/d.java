/*
 * Declares public class d in the json package, with no fields or methods.
 */
package com.quaneria.designer.report.json;

public class d
{
}

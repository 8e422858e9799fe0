/*
 * Declares an empty public class that has no fields or methods.
 */
package com.quaneria.reporting.ds;

public class JRFillDynamicSubreport$JRTemplateRectangleEx
{

}

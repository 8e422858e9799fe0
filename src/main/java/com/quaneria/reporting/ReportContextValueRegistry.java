package com.quaneria.reporting;

/**
 * Holds no members yet; a placeholder type.
 */
public class ReportContextValueRegistry {

}

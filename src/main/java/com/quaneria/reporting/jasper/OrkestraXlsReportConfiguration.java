/*
 * Abstract class implementing both the XLS and the XLSX Orkestra configuration interfaces, so one
 * subclass can be passed wherever either type is expected.
 */
package com.quaneria.reporting.jasper;

public abstract class OrkestraXlsReportConfiguration implements XlsOrkestraReportConfiguration, XlsxOrkestraReportConfiguration {
}

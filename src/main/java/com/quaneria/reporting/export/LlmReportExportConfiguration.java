/*
 * Abstract class that implements LlmExporterConfiguration but declares no members, leaving its
 * methods to concrete subclasses.
 */
package com.quaneria.reporting.export;

public abstract class LlmReportExportConfiguration implements LlmExporterConfiguration {
}

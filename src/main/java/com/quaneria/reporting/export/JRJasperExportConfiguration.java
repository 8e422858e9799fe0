/*
 * Abstract class that implements JasperExporterConfiguration but declares no members, so concrete
 * subclasses must supply its methods.
 */
package com.quaneria.reporting.export;

public abstract class JRJasperExportConfiguration implements JasperExporterConfiguration {
}

package com.quaneria.reporting;

/**
 * Rapor çalışma ortamı (runtime) işaret arayüzü.
 */
public interface IReportRuntime {
}

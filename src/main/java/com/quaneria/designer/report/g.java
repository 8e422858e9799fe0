package com.quaneria.designer.report;

import com.quaneria.reporting.IReportDataSource;

/**
 * Dinamik Rapor Filter Reference Degeri
 * SubReportlar icin dinamik filtreler tanimlanir
 */
public class g implements IReportDataSource{}

package com.quaneria.designer.report;

import com.quaneria.reporting.IReportDataSource;

/**
 * Dinamik Rapor Filteresi
 * SubReportlar icin dinamik filtreler tanimlanir
 */
public class f implements IReportDataSource{}

package com.quaneria.reporting;

import com.quaneria.designer.report.e;
import com.quaneria.entity.ReportRuntimeEntity;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Rapor kütüphanesi: derlenmiş raporlar, resimler, değişken değerleri ve şema açıklamaları.
 */
public interface j extends com.quaneria.base.print.a, IReportingSchemaUtil {

	/**
	 * Verilen referanslı kütüphane raporu; bulunamazsa null.
	 */
	ReportRuntimeEntity a(IProgressMonitor monitor, long reportRef, String modelId);

	/**
	 * Verilen kodlu rapor değişkenlerinin değerleri.
	 */
	e a(IProgressMonitor monitor, List<String> codes);
}

/*
 * Produces a translated copy of a compiled report. translate deep-copies the report through Java
 * serialization, then visits every element of the copy and replaces the text of each static text
 * with the translator's result, so the caller's report object stays unchanged.
 */
package com.quaneria.reporting.lang;

import net.sf.jasperreports.engine.JRStaticText;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.base.JRBaseStaticText;
import net.sf.jasperreports.engine.util.JRElementsVisitor;
import net.sf.jasperreports.engine.util.JRVisitorSupport;

import org.apache.commons.lang3.SerializationUtils;

/**
 * Raporu yazdırma diline çevirir.
 */
public final class ReportStaticTextTranslator {

	private ReportStaticTextTranslator() {
	}

	/**
	 * Statik metinleri verilen çevirmenden (raporu basan scriptlet'inkinden) geçmiş bir rapor
	 * kopyası; çevirmen yoksa rapor aynen döner.
	 */
	public static JasperReport translate(JasperReport report, final ReportTranslator translator) {
		if (report == null || translator == null) {
			return report;
		}
		JasperReport copy = SerializationUtils.clone(report);
		JRElementsVisitor.visitReport(copy, new JRVisitorSupport() {
			@Override
			public void visitStaticText(JRStaticText staticText) {
				// Only JRBaseStaticText exposes setText, so static texts of any other
				// implementation keep their original wording in the copy.
				if (staticText instanceof JRBaseStaticText) {
					((JRBaseStaticText) staticText).setText(translator.translate(staticText.getText()));
				}
			}
		});
		return copy;
	}
}

package com.quaneria.reporting.patch;

import net.sf.jasperreports.engine.fill.JRSubreportRunner;

public class d implements JRSubreportRunner {
}

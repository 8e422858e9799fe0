package com.quaneria.reporting.patch;

import net.sf.jasperreports.engine.fill.JRSubreportRunnerFactory;

public class e implements JRSubreportRunnerFactory {
}

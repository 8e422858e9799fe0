package com.quaneria.reporting.patch;

import net.sf.jasperreports.engine.export.ExporterFilter;

class i$2 implements ExporterFilter {
}

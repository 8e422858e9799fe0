package com.quaneria.reporting.patch;

import net.sf.jasperreports.charts.ChartThemeBundle;

public class j implements ChartThemeBundle {
}

package com.quaneria.reporting.ds;

import net.sf.jasperreports.engine.JRSubreport;

public class JRFillDynamicSubreport implements JRSubreport
{

}

package com.quaneria.entity;

import com.quaneria.base.reflection.p;
import com.quaneria.reporting.IReportScriptContext;

public class f implements p, IReportScriptContext
{

}

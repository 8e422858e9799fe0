package com.quaneria.designer.report;

import com.quaneria.orlang.common.IScriptConsole;

public class j implements IScriptConsole{}

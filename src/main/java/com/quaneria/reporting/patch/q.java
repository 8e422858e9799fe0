package com.quaneria.reporting.patch;

import net.sf.jasperreports.engine.scriptlets.ScriptletFactory;

public class q implements ScriptletFactory {
}

/*
 * Public class marked Serializable that declares no fields or methods.
 */
package com.quaneria.reporting.lang;

import java.io.Serializable;

public class ReportLanguageSetting implements Serializable {
}

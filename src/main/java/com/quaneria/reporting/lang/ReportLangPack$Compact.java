/*
 * Package-private final class marked Serializable that declares no fields or methods.
 */
package com.quaneria.reporting.lang;

import java.io.Serializable;

final class ReportLangPack$Compact implements Serializable {
}

/*
 * Declares an empty final class with no members, so it can be neither extended nor configured.
 */
package com.quaneria.reporting.itext;

public final class MakeSignature$CryptoStandard {
}

/*
 * Declares an empty public class in the itext package with no declared fields or methods.
 */
package com.quaneria.reporting.itext;

public class MakeSignature {
}

/*
 * Declares an empty public class in the patch package with no declared fields or methods.
 */
package com.quaneria.reporting.patch;

public class JrMeasuredTextField {
}

/*
 * Declares a final class with one package-private static nested class; neither declares any
 * members.
 */
package com.quaneria.reporting;

public final class FontFamilyNameCache {

    static final class FamilyCachedFont {
    }
}

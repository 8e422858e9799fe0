/*
 * Sets the contract shared by the report field formatters: which value classes one accepts, how it
 * turns a value into text with or without a locale, whether it does nothing, and how it is written
 * back as Java source or as a Java format pattern. translateText is the shared helper that
 * localizes their literal texts.
 */
package com.quaneria.reporting;

import java.io.Serializable;
import java.util.Locale;
import java.util.function.UnaryOperator;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public interface FieldFormatter
extends Serializable {
    /**
     * Returned by toJavaFormat when the output has no pattern form, so values must pass through
     * formatValue.
     */
    public static final String FORCE_FORMATTER = "@force";

    public Class<?>[] getSourceClasses();

    public String formatValue(Object obj);

    public String formatValue(Locale loc, Object obj);

    public boolean isEmpty(Class<?> cls);

    public String toCreateExpression();

    public default FieldFormatter translated(UnaryOperator<String> translator) {
        return this;
    }

    public String toJavaFormat();

    public String toExpressionString(String expression);

    /**
     * Returns the same reference when nothing changes, so callers can test with ==; texts without
     * a letter, such as "%" or " - ", never reach the translator.
     */
    public static String translateText(UnaryOperator<String> translator, String text) {
        if (translator == null || text == null) {
            return text;
        }
        boolean hasLetter = false;
        for (int i = 0; i < text.length() && !hasLetter; ++i) {
            hasLetter = Character.isLetter(text.charAt(i));
        }
        if (!hasLetter) {
            return text;
        }
        String translated = translator.apply(text);
        if (translated == null || translated.equals(text)) {
            return text;
        }
        return translated;
    }
}

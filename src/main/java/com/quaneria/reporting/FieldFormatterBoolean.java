/*
 * Maps Boolean values to two set texts and ignores the locale. Any value that is not a Boolean,
 * null included, formats to null. toJavaFormat always answers FieldFormatter.FORCE_FORMATTER,
 * because this mapping has no pattern form.
 */
package com.quaneria.reporting;

import com.quaneria.base.string.ae;

import java.util.Locale;
import java.util.function.UnaryOperator;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class FieldFormatterBoolean
implements FieldFormatter {
    private static final long serialVersionUID = 1L;
    private String m_StrTrue;
    private String m_StrFalse;

    public FieldFormatterBoolean(String strTrue, String strFalse) {
        this.m_StrTrue = strTrue;
        this.m_StrFalse = strFalse;
    }

    @Override
    public String toCreateExpression() {
        StringBuilder sb = new StringBuilder();
        sb.append("new ").append(this.getClass().getCanonicalName()).append('(');
        // For texts Yes and No this yields new
        // com.quaneria.reporting.FieldFormatterBoolean("Yes","No"); a null text is written as the
        // bare word null.
        sb.append(FieldFormatUtil.dquote(this.m_StrTrue)).append(',').append(FieldFormatUtil.dquote(this.m_StrFalse));
        return sb.append(')').toString();
    }

    @Override
    public String toExpressionString(String expression) {
        // There is no prefix or suffix here, so the expression is returned unchanged.
        return expression;
    }

    @Override
    public String formatValue(Locale loc, Object obj) {
        return this.formatValue(obj);
    }

    @Override
    public String formatValue(Object obj) {
        if (obj instanceof Boolean) {
            return ((Boolean)obj).booleanValue() ? this.m_StrTrue : this.m_StrFalse;
        }
        return null;
    }

    @Override
    public Class<?>[] getSourceClasses() {
        return new Class[]{Boolean.class, Boolean.TYPE};
    }

    public String getStrTrue() {
        return ae.nonNull(this.m_StrTrue);
    }

    public String getStrFalse() {
        return ae.nonNull(this.m_StrFalse);
    }

    @Override
    public boolean isEmpty(Class<?> cls) {
        // Empty only when both texts pass ae.isEmpty.
        return ae.isEmpty(this.m_StrFalse) && ae.isEmpty(this.m_StrTrue);
    }

    @Override
    public String toJavaFormat() {
        return FORCE_FORMATTER;
    }

    @Override
    public FieldFormatter translated(UnaryOperator<String> translator) {
        String translatedTrue = FieldFormatter.translateText(translator, this.m_StrTrue);
        String translatedFalse = FieldFormatter.translateText(translator, this.m_StrFalse);
        // translateText returns the same reference for an unchanged text, so identity shows that
        // neither text changed and this instance is kept.
        if (translatedTrue == this.m_StrTrue && translatedFalse == this.m_StrFalse) {
            return this;
        }
        return new FieldFormatterBoolean(translatedTrue, translatedFalse);
    }
}

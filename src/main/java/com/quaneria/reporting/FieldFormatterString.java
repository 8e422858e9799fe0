/*
 * Base formatter that turns a value into text and then wraps it. formatValue asks
 * formatValueInternal for the core text and replaces an empty result with the null text. Otherwise
 * it applies the case operator and adds the prefix and suffix. Subclasses override
 * formatValueInternal for their value types and applyTranslation for their extra texts. translated
 * localizes a shallow clone and returns it only when some text changed; otherwise it returns this
 * instance.
 */
package com.quaneria.reporting;

import com.quaneria.base.common.aq;
import com.quaneria.base.string.ae;
import com.quaneria.base.util.ak;

import java.util.Locale;
import java.util.function.UnaryOperator;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class FieldFormatterString
implements FieldFormatter,
Cloneable {
    private static final long serialVersionUID = 1L;
    /**
     * Codes for m_Operator; OP_CAMELCASE lower-cases the text before ReportStringUtil.toCamelCase.
     */
    public static final int OP_NONE = 0;
    public static final int OP_UPCASE = 1;
    public static final int OP_LOWERCASE = 2;
    public static final int OP_CAMELCASE = 3;
    private String m_StrPrefix;
    private String m_StrSuffix;
    private String m_StrNull;
    private int m_Operator;

    public FieldFormatterString(String strPrefix, String strSuffix, String strNull, int operator) {
        this.m_StrPrefix = strPrefix;
        this.m_StrSuffix = strSuffix;
        this.m_StrNull = strNull;
        this.m_Operator = operator;
    }

    @Override
    public String toCreateExpression() {
        StringBuilder sb = new StringBuilder();
        sb.append("new ").append(this.getClass().getCanonicalName()).append('(');
        sb.append(FieldFormatUtil.dquote(this.m_StrPrefix)).append(',').append(FieldFormatUtil.dquote(this.m_StrSuffix)).append(',');
        // The operator is written as its number, for example new
        // com.quaneria.reporting.FieldFormatterString("[","]","-",1) for an upper-casing
        // formatter.
        sb.append(FieldFormatUtil.dquote(this.m_StrNull)).append(',').append(this.m_Operator);
        return sb.append(')').toString();
    }

    @Override
    public String formatValue(Locale loc, Object value) {
        String str = this.formatValueInternal(loc, value);
        // The null text replaces the whole output, so no prefix or suffix is added to it.
        if (ae.isEmpty(str)) {
            return this.getStrNull();
        }
        StringBuilder sb = new StringBuilder();
        // Example: prefix "Name: " with OP_UPCASE and core text smith gives Name: SMITH; only the
        // core text changes case.
        sb.append(this.getStrPrefix()).append(this.operate(str)).append(this.getStrSuffix());
        return sb.toString();
    }

    @Override
    public String formatValue(Object value) {
        // Uses aq.e() as the locale.
        return this.formatValue(aq.e(), value);
    }

    protected String formatValueInternal(Locale loc, Object value) {
        return ak.formatDefault(value);
    }

    @Override
    public String toExpressionString(String expression) {
        StringBuilder sb = new StringBuilder();
        // Only prefix and suffix are added here; neither the case operator nor the null text
        // applies to an expression.
        sb.append(this.getStrPrefix()).append(expression).append(this.getStrSuffix());
        return sb.toString();
    }

    /**
     * Any operator other than OP_UPCASE, OP_LOWERCASE and OP_CAMELCASE leaves the text as is.
     */
    private Object operate(String value) {
        switch (this.m_Operator) {
            case OP_UPCASE: {
                value = value.toUpperCase(aq.e());
                break;
            }
            case OP_LOWERCASE: {
                value = value.toLowerCase(aq.e());
                break;
            }
            case OP_CAMELCASE: {
                ReportStringUtil rUtil = new ReportStringUtil(aq.e());
                // Last case, so it needs no break.
                value = rUtil.toCamelCase(value.toLowerCase(aq.e()));
            }
        }
        return value;
    }

    @Override
    public Class<?>[] getSourceClasses() {
        return new Class[]{String.class};
    }

    public String getStrPrefix() {
        return ae.nonNull(this.m_StrPrefix);
    }

    public String getStrSuffix() {
        return ae.nonNull(this.m_StrSuffix);
    }

    public String getStrNull() {
        return ae.nonNull(this.m_StrNull);
    }

    public int getOperator() {
        return this.m_Operator;
    }

    public void setStrPrefix(String strPrefix) {
        this.m_StrPrefix = strPrefix;
    }

    public void setStrSuffix(String strSuffix) {
        this.m_StrSuffix = strSuffix;
    }

    @Override
    public boolean isEmpty(Class<?> cls) {
        // cls is ignored here; subclasses combine this result with their own settings.
        return this.m_Operator == OP_NONE && ae.isEmpty(this.m_StrPrefix) && ae.isEmpty(this.m_StrSuffix) && ae.isEmpty(this.m_StrNull);
    }

    @Override
    public FieldFormatter translated(UnaryOperator<String> translator) {
        if (translator == null) {
            return this;
        }
        try {
            // Object.clone copies fields shallowly, so applyTranslation must replace shared
            // objects rather than change them.
            FieldFormatterString clone = (FieldFormatterString)this.clone();
            return clone.applyTranslation(translator) ? clone : this;
        }
        catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable, but clone() declares the
            // exception.
            return this;
        }
    }

    protected boolean applyTranslation(UnaryOperator<String> translator) {
        String prefix = FieldFormatter.translateText(translator, this.m_StrPrefix);
        String suffix = FieldFormatter.translateText(translator, this.m_StrSuffix);
        String nullText = FieldFormatter.translateText(translator, this.m_StrNull);
        // The identity test relies on translateText returning the same reference for an unchanged
        // text.
        boolean changed = prefix != this.m_StrPrefix || suffix != this.m_StrSuffix || nullText != this.m_StrNull;
        this.m_StrPrefix = prefix;
        this.m_StrSuffix = suffix;
        this.m_StrNull = nullText;
        return changed;
    }

    @Override
    public String toJavaFormat() {
        // Same test as this class's isEmpty, but free of subclass overrides; null means values
        // need no formatting.
        if (this.m_Operator == OP_NONE && ae.isEmpty(this.m_StrPrefix) && ae.isEmpty(this.m_StrSuffix) && ae.isEmpty(this.m_StrNull)) {
            return null;
        }
        return FORCE_FORMATTER;
    }
}

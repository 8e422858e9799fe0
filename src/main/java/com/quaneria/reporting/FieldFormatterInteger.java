/*
 * Formats whole numbers through a DecimalFormat built from the thousands flag, with two extras. An
 * optional list can supply texts chosen by the integer value, and values whose formatted text has
 * no nonzero digit can be hidden. The result goes to FieldFormatterString for prefix, suffix and
 * case handling, where an empty result becomes the null text. One DecimalFormat is cached together
 * with the locale string it was built for. init clears it and must run after anything that changes
 * the pattern, which subclasses supply through buildPattern.
 */
package com.quaneria.reporting;

import com.quaneria.base.string.StringListPlain;
import com.quaneria.base.string.ae;
import com.quaneria.base.util.ak;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;
import java.util.function.UnaryOperator;

import org.apache.commons.text.StringEscapeUtils;

import proguard.annotation.Keep;

@Keep
public class FieldFormatterInteger
extends FieldFormatterString {
    private static final long serialVersionUID = 1L;
    private boolean m_ChkThousand;
    private boolean m_ChkDispZero;
    /**
     * Locale string that m_Formatter was built for; a null locale is stored as the empty string.
     */
    private String m_FormatLocale;
    private DecimalFormat m_Formatter;
    /**
     * setMapItems stores null rather than a list whose d() is zero.
     */
    private StringListPlain m_MapItems;

    public FieldFormatterInteger() {
        // No prefix, suffix or null text, and both flags start false.
        super(null, null, null, OP_NONE);
        this.init();
    }

    public FieldFormatterInteger(String strPrefix, String strSuffix, boolean chkThousand, boolean chkDispZero) {
        this(strPrefix, strSuffix, chkThousand, chkDispZero, null);
    }

    public FieldFormatterInteger(String strPrefix, String strSuffix, boolean chkThousand, boolean chkDispZero, String mapValue) {
        super(strPrefix, strSuffix, null, OP_NONE);
        this.m_ChkThousand = chkThousand;
        this.m_ChkDispZero = chkDispZero;
        if (!ae.isEmpty(mapValue)) {
            this.m_MapItems = new StringListPlain(mapValue);
        }
        this.init();
    }

    @Override
    public String toCreateExpression() {
        StringBuilder sb = new StringBuilder();
        sb.append("new ").append(this.getClass().getCanonicalName()).append('(');
        sb.append(FieldFormatUtil.dquote(this.getStrPrefix())).append(',').append(FieldFormatUtil.dquote(this.getStrSuffix())).append(',');
        sb.append(Boolean.toString(this.m_ChkThousand)).append(',').append(Boolean.toString(this.m_ChkDispZero));
        // The map is written only when present, matching the five-argument constructor; its
        // toString() is passed through ae.quoteJava as the mapValue argument.
        if (this.m_MapItems != null && this.m_MapItems.d() > 0) {
            sb.append(',').append(ae.quoteJava(this.m_MapItems.toString()));
        }
        return sb.append(')').toString();
    }

    /**
     * Drops the cached DecimalFormat, so the next value is formatted with the current settings.
     */
    public void init() {
        this.m_Formatter = null;
        this.m_FormatLocale = null;
    }

    protected DecimalFormat createFormat(Locale loc) {
        String pattern = this.buildPattern();
        // Subclasses change only buildPattern. A null locale gives DecimalFormat's default
        // symbols; otherwise separators follow loc, so 1234567 with #,##0 becomes 1.234.567 for
        // Locale.GERMANY.
        return loc == null ? new DecimalFormat(pattern) : new DecimalFormat(pattern, new DecimalFormatSymbols(loc));
    }

    protected String buildPattern() {
        StringBuilder pt = new StringBuilder();
        if (this.m_ChkThousand) {
            pt.append("#,##");
        }
        pt.append('0');
        return pt.toString();
    }

    @Override
    public String formatValueInternal(Locale loc, Object value) {
        String retval = null;
        // Returning early lets formatValue show the null text.
        if (value == null) {
            return "";
        }
        // intValue truncates, so 2.9 passes key 2 to m_MapItems.f; a non-null result is returned
        // at once and skips zero hiding, so a mapped 0 still shows when m_ChkDispZero is false.
        if (this.m_MapItems != null && value instanceof Number) {
            int key = ((Number)value).intValue();
            String mapValue = this.m_MapItems.f(key);
            if (mapValue != null) {
                return mapValue;
            }
        }
        try {
            // Exact zeros are hidden before formatting; values that only round to zero are caught
            // by the digit scan below.
            if (value instanceof Number && !this.m_ChkDispZero && ((Number)value).doubleValue() == 0.0) {
                return "";
            }
            DecimalFormat fmt = this.getFormatter(loc);
            // formatFallback applies only when getFormatter gives null, which requires
            // createFormat to return null.
            retval = fmt != null ? fmt.format(value) : this.formatFallback(value);
        }
        catch (Exception e) {
            // A value DecimalFormat cannot format, such as a String, throws, and its toString() is
            // used instead.
            retval = value.toString();
        }
        // Example with two forced decimals: 0.004 gives 0.00 and -0.001 gives -0.00; neither
        // contains a digit from 1 to 9, so both become empty and show as the null text.
        if (!this.m_ChkDispZero && value instanceof Number && retval != null) {
            boolean found = false;
            for (int i = 0; i < retval.length() && !found; ++i) {
                found = retval.charAt(i) >= '1' && retval.charAt(i) <= '9';
            }
            if (!found) {
                return "";
            }
        }
        return super.formatValueInternal(loc, retval);
    }

    protected String formatFallback(Object obj) {
        if (obj instanceof Number) {
            return ak.formatNumber((Number)obj, "#,###");
        }
        return ak.formatDefault(obj);
    }

    @Override
    public Class<?>[] getSourceClasses() {
        return new Class[]{Long.class, Long.TYPE, Integer.class, Integer.TYPE, Short.class, Short.TYPE, Byte.class, Byte.TYPE};
    }

    public boolean isChkThousand() {
        return this.m_ChkThousand;
    }

    public boolean isChkDispZero() {
        return this.m_ChkDispZero;
    }

    @Override
    public boolean isEmpty(Class<?> cls) {
        // True only when the base is empty, both flags are set and there are no map items; the
        // default constructor's false flags make it non-empty.
        return super.isEmpty(cls) && this.m_ChkThousand && this.m_ChkDispZero && (this.m_MapItems == null || this.m_MapItems.d() == 0);
    }

    public StringListPlain getMapItems() {
        return this.m_MapItems;
    }

    public void setMapItems(StringListPlain mapItems) {
        this.m_MapItems = mapItems == null || mapItems.d() == 0 ? null : mapItems;
    }

    @Override
    protected boolean applyTranslation(UnaryOperator<String> translator) {
        boolean changed = super.applyTranslation(translator);
        if (this.m_MapItems != null && this.m_MapItems.d() > 0) {
            StringListPlain localized = new StringListPlain();
            boolean mapChanged = false;
            for (int i = 0; i < this.m_MapItems.d(); ++i) {
                String text = this.m_MapItems.d(i);
                String translated = FieldFormatter.translateText(translator, text);
                // translateText returns the same reference for an unchanged text, so != marks a
                // translated entry.
                mapChanged |= translated != text;
                // A new list is built instead of editing m_MapItems, because a clone made by
                // translated shares that list with the original.
                localized.a(translated, this.m_MapItems.e(i));
            }
            if (mapChanged) {
                changed = true;
                this.m_MapItems = localized;
            }
        }
        // The clone also shares the original's cached DecimalFormat; clearing it here makes the
        // clone build its own on first use.
        this.init();
        return changed;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.init();
    }

    private DecimalFormat getFormatter(Locale loc) {
        String locStr = loc != null ? loc.toString() : "";
        // Only the latest locale is kept, so alternating locales rebuild the format on every
        // switch.
        if (this.m_Formatter != null && locStr.equals(this.m_FormatLocale)) {
            return this.m_Formatter;
        }
        this.m_Formatter = this.createFormat(loc);
        this.m_FormatLocale = locStr;
        return this.m_Formatter;
    }

    @Override
    public String toJavaFormat() {
        if (this.isEmpty(Date.class)) {
            return null;
        }
        // Hidden zeros and mapped texts have no pattern form.
        if (!this.m_ChkDispZero || this.m_MapItems != null) {
            return FORCE_FORMATTER;
        }
        StringBuilder buf = new StringBuilder();
        if (!ae.isEmpty(this.getStrPrefix())) {
            buf.append("'").append(StringEscapeUtils.escapeEcmaScript(this.getStrPrefix())).append("'");
        }
        buf.append(this.buildPattern());
        if (!ae.isEmpty(this.getStrSuffix())) {
            buf.append("'").append(StringEscapeUtils.escapeEcmaScript(this.getStrSuffix())).append("'");
        }
        return buf.toString();
    }
}

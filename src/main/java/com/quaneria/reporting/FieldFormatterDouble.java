/*
 * Adds a fraction part to the integer formatter. The decimals count and the forceDecimals flag
 * shape the DecimalFormat pattern, while zero hiding, value maps, prefix and suffix come from
 * FieldFormatterInteger. Each setter and readObject calls init, so the cached DecimalFormat is
 * rebuilt from the new pattern.
 */
package com.quaneria.reporting;

import com.quaneria.base.util.ak;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.math.BigDecimal;

import proguard.annotation.Keep;

@Keep
public class FieldFormatterDouble
extends FieldFormatterInteger {
    private static final long serialVersionUID = 1L;
    private int m_Decimals;
    private boolean m_ForceDecimals;

    /**
     * Starts with no prefix or suffix, both flags false and zero decimals.
     */
    public FieldFormatterDouble() {
    }

    public FieldFormatterDouble(String strPrefix, String strSuffix, boolean chkThousand, boolean chkDispZero, int decimals, boolean forceDecimals) {
        super(strPrefix, strSuffix, chkThousand, chkDispZero);
        this.m_Decimals = decimals;
        this.m_ForceDecimals = forceDecimals;
        this.init();
    }

    public void setDecimals(int m_Decimals) {
        this.m_Decimals = m_Decimals;
        this.init();
    }

    public void setForceDecimals(boolean m_ForceDecimals) {
        this.m_ForceDecimals = m_ForceDecimals;
        this.init();
    }

    @Override
    public String toCreateExpression() {
        StringBuilder sb = new StringBuilder();
        sb.append("new ").append(this.getClass().getCanonicalName()).append('(');
        sb.append(FieldFormatUtil.dquote(this.getStrPrefix())).append(',').append(FieldFormatUtil.dquote(this.getStrSuffix())).append(',');
        sb.append(Boolean.toString(this.isChkThousand())).append(',').append(Boolean.toString(this.isChkDispZero())).append(',');
        // Example: prefix "$", suffix " net", thousands on, zeros hidden and two forced decimals
        // give new com.quaneria.reporting.FieldFormatterDouble("$"," net",true,false,2,true).
        sb.append(this.m_Decimals).append(',').append(Boolean.toString(this.m_ForceDecimals));
        return sb.append(')').toString();
    }

    @Override
    protected String buildPattern() {
        StringBuilder pt = new StringBuilder();
        if (this.isChkThousand()) {
            pt.append("#,##");
        }
        pt.append('0');
        // With thousands on and two decimals the pattern is #,##0.##, or #,##0.00 when forced, so
        // 1234.5 shows as 1,234.5 or 1,234.50; zero or negative decimals add no fraction.
        if (this.m_Decimals > 0) {
            pt.append(".");
            char digit = '#';
            if (this.m_ForceDecimals) {
                digit = '0';
            }
            for (int i = 0; i < this.m_Decimals; ++i) {
                pt.append(digit);
            }
        }
        return pt.toString();
    }

    @Override
    protected String formatFallback(Object obj) {
        if (obj instanceof Number) {
            // Reached only when getFormatter gives null; the number is passed to ak.formatNumber
            // with the pattern #,###.##.
            return ak.formatNumber((Number)obj, "#,###.##");
        }
        return ak.formatDefault(obj);
    }

    @Override
    public Class<?>[] getSourceClasses() {
        return new Class[]{Double.class, Double.TYPE, Float.class, Float.TYPE, BigDecimal.class};
    }

    public int getDecimals() {
        return this.m_Decimals;
    }

    public boolean isForceDecimals() {
        return this.m_ForceDecimals;
    }

    @Override
    public boolean isEmpty(Class<?> cls) {
        // A BigDecimal column always counts as formatted, whatever the settings.
        if (BigDecimal.class.equals(cls)) {
            return false;
        }
        return super.isEmpty(cls) && this.m_Decimals == 0 && !this.m_ForceDecimals;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Clears any formatter restored from the stream, so the next value uses a pattern built
        // from the restored fields.
        in.defaultReadObject();
        this.init();
    }
}

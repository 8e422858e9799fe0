/*
 * Formats Date values with a SimpleDateFormat pattern, then hands the text to FieldFormatterString
 * for prefix, suffix and null text. A pattern given to the constructor is applied through a
 * per-instance cache that holds one formatter per locale string and pattern. If that path fails,
 * or no pattern was given, a single formatter built in the constructor is used, with dd/MM/yyyy
 * when the pattern is empty. The cache is transient and is rebuilt in readObject. Values that are
 * not Dates skip date formatting.
 */
package com.quaneria.reporting;

import com.github.benmanes.caffeine.cache.CacheLoader;
import com.github.benmanes.caffeine.cache.Caffeine;
import com.github.benmanes.caffeine.cache.LoadingCache;
import com.quaneria.base.acl.ApplicationConfiguration;
import com.quaneria.base.string.ae;
import com.quaneria.base.util.ab;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.LocaleUtils;
import org.apache.commons.text.StringEscapeUtils;
import org.slf4j.LoggerFactory;

import proguard.annotation.Keep;

@Keep
public class FieldFormatterDate
extends FieldFormatterString {
    private static final long serialVersionUID = 1L;
    /**
     * Kept as given, possibly empty, so toCreateExpression writes back the constructor argument;
     * the dd/MM/yyyy default applies only to m_Formatter and toJavaFormat.
     */
    private String m_Format;
    /**
     * Stays null when the pattern is rejected, and a Date then reaches the parent unformatted.
     */
    private SimpleDateFormat m_Formatter;
    private transient LoadingCache<ab<String, String>, SimpleDateFormat> m_Cache;

    public FieldFormatterDate(String strPrefix, String strSuffix, String strNull, String format) {
        super(strPrefix, strSuffix, strNull, OP_NONE);
        this.m_Format = format;
        this.initCache();
        try {
            if (ae.isEmpty(format)) {
                format = "dd/MM/yyyy";
            }
            // SimpleDateFormat throws IllegalArgumentException for an invalid pattern; whether
            // that is logged depends on ApplicationConfiguration.aS.
            this.m_Formatter = new SimpleDateFormat(format);
        }
        catch (Exception e) {
            if (ApplicationConfiguration.aS) {
                LoggerFactory.getLogger(this.getClass()).debug("Date format failed:", format, e);
            }
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Needed because m_Cache is transient; without it the cache lookup would throw and every
        // Date would fall back to m_Formatter.
        this.initCache();
    }

    private void initCache() {
        this.m_Cache = Caffeine.newBuilder().initialCapacity(20).build(new CacheLoader<ab<String, String>, SimpleDateFormat>() {
            @Override
            public SimpleDateFormat load(ab<String, String> localeAndFormat) {
                // LocaleUtils.toLocale parses strings such as en_US; a string it rejects throws
                // IllegalArgumentException, which formatValueInternal catches.
                return new SimpleDateFormat(localeAndFormat.b(), LocaleUtils.toLocale(localeAndFormat.a()));
            }
        });
    }

    @Override
    public String toCreateExpression() {
        StringBuilder sb = new StringBuilder();
        sb.append("new ").append(this.getClass().getCanonicalName()).append('(');
        sb.append(FieldFormatUtil.dquote(this.getStrPrefix())).append(',').append(FieldFormatUtil.dquote(this.getStrSuffix())).append(',');
        sb.append(FieldFormatUtil.dquote(this.getStrNull())).append(',').append(FieldFormatUtil.dquote(this.m_Format));
        return sb.append(')').toString();
    }

    @Override
    protected String formatValueInternal(Locale loc, Object value) {
        if (value instanceof Date) {
            // A null locale makes loc.toString() throw, which also ends in the fallback below.
            if (!ae.isEmpty(this.m_Format)) {
                try {
                    // One formatter per locale and pattern, so month and day names follow the
                    // caller's locale; an invalid pattern throws and the default formatter is used.
                    SimpleDateFormat fmt = this.m_Cache.get(new ab<String, String>(loc.toString(), this.m_Format));
                    // SimpleDateFormat is not thread-safe and the cached instance is shared by
                    // every caller of this formatter, hence the lock.
                    synchronized (fmt) {
                        return fmt.format((Date)value);
                    }
                }
                catch (Exception e) {
                    // fall back to the default formatter
                }
            }
            if (this.m_Formatter != null) {
                try {
                    synchronized (this.m_Formatter) {
                        // Reassigning value hands the date text to the parent; if format throws,
                        // the parent gets the Date itself.
                        value = this.m_Formatter.format(value);
                    }
                }
                catch (Exception e) {
                    // keep the unformatted value
                }
            }
        }
        return super.formatValueInternal(loc, value);
    }

    @Override
    public Class<?>[] getSourceClasses() {
        return new Class[]{Date.class};
    }

    public String getFormat() {
        return this.m_Format;
    }

    @Override
    public boolean isEmpty(Class<?> cls) {
        // A set pattern alone makes the formatter non-empty.
        return super.isEmpty(cls) && ae.isEmpty(this.m_Format);
    }

    @Override
    public String toJavaFormat() {
        if (this.isEmpty(Date.class)) {
            return null;
        }
        StringBuilder buf = new StringBuilder();
        if (!ae.isEmpty(this.getStrPrefix())) {
            buf.append("'").append(StringEscapeUtils.escapeEcmaScript(this.getStrPrefix())).append("'");
        }
        // Example: prefix "On ", pattern dd MMM yyyy and no suffix give 'On 'dd MMM yyyy; the
        // quotes mark literal text inside the pattern.
        buf.append(!ae.isEmpty(this.m_Format) ? this.m_Format : "dd/MM/yyyy");
        if (!ae.isEmpty(this.getStrSuffix())) {
            buf.append("'").append(StringEscapeUtils.escapeEcmaScript(this.getStrSuffix())).append("'");
        }
        return buf.toString();
    }
}

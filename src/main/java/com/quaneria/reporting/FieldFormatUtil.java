/*
 * Turns report field values into text and can translate formatters and literal strings first. Each
 * instance fixes a locale when it is built, using aq.e() when none is given. Only the constructor
 * that also takes a translator source turns translation on. t, pattern and format all go through
 * the translator, which is built on first use, so a formatter's own texts are localized before it
 * formats a value or yields its Java pattern. The static dquote helper builds the quoted literals
 * that the formatters' toCreateExpression methods write.
 */
package com.quaneria.reporting;

import com.quaneria.base.common.aq;
import com.quaneria.base.string.ae;
import com.quaneria.base.util.ak;
import com.quaneria.reporting.lang.IReportTranslatorProvider;
import com.quaneria.reporting.lang.ReportTranslator;

import java.util.Locale;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMemberNames;
import proguard.annotation.KeepClassMembers;

@Keep
@KeepClassMembers
@KeepClassMemberNames
public class FieldFormatUtil {
    /**
     * Set by every constructor; a null locale argument is replaced by aq.e().
     */
    private Locale m_Locale;
    private boolean m_Translating;
    /**
     * Asked for a translator only when it implements IReportTranslatorProvider; any other object,
     * null included, leads straight to ReportTranslator.getCurrent().
     */
    private Object m_TranslatorSource;
    private ReportTranslator m_Translator;

    public FieldFormatUtil() {
        this.m_Locale = aq.e();
    }

    public FieldFormatUtil(Locale locale) {
        this.m_Locale = locale != null ? locale : aq.e();
    }

    public FieldFormatUtil(Locale locale, Object translatorSource) {
        this(locale);
        this.m_Translating = true;
        this.m_TranslatorSource = translatorSource;
    }

    /**
     * Translation is on only with the two-argument constructor; the translator is built once and
     * kept, and the default from ReportTranslator.getCurrent() is used when the source gives none.
     */
    private ReportTranslator translator() {
        if (!this.m_Translating) {
            return null;
        }
        ReportTranslator built = this.m_Translator;
        if (built == null) {
            Object translatorSource = this.m_TranslatorSource;
            if (translatorSource instanceof IReportTranslatorProvider) {
                built = ((IReportTranslatorProvider)translatorSource).getTranslator();
            }
            if (built == null) {
                built = ReportTranslator.getCurrent();
            }
            // A null result is stored as null, so the next call asks the provider and getCurrent()
            // again instead of keeping the miss.
            this.m_Translator = built;
        }
        return built;
    }

    public String t(String source) {
        ReportTranslator tr = this.translator();
        // Without translation the source string is returned as given, null included.
        return tr != null ? tr.translate(source) : source;
    }

    public String pattern(FieldFormatter formatter) {
        if (formatter == null) {
            return null;
        }
        ReportTranslator tr = this.translator();
        FieldFormatter fmt = tr != null ? tr.translate(formatter) : formatter;
        // Null means the formatter needs no formatting; FieldFormatter.FORCE_FORMATTER means
        // values must go through the formatter itself.
        return fmt.toJavaFormat();
    }

    public String format(Object obj, FieldFormatter formatter) {
        if (formatter != null) {
            ReportTranslator tr = this.translator();
            FieldFormatter fmt = tr != null ? tr.translate(formatter) : formatter;
            return ae.nonNull(this.m_Locale != null ? fmt.formatValue(this.m_Locale, obj) : fmt.formatValue(obj));
        }
        // Without a formatter, a null value gives the empty string and any other value goes to
        // ak.formatDefault.
        return obj != null ? ae.nonNull(ak.formatDefault(obj)) : "";
    }

    /**
     * Wraps a string in double quotes, escaping embedded quotes and backslashes, for use in generated
     * create expressions; null becomes the bare word null. Example: a"b gives "a\"b".
     */
    public static String dquote(String str) {
        int len = str != null ? str.length() : 0;
        StringBuilder buf = new StringBuilder(len + 10);
        if (str != null) {
            buf.append('"');
            for (int i = 0; i < len; ++i) {
                char c = str.charAt(i);
                if (c == '"' || c == '\\') {
                    buf.append('\\');
                }
                buf.append(c);
            }
            buf.append('"');
        } else {
            buf.append("null");
        }
        return buf.toString();
    }
}

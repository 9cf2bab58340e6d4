/*
 * Decides which locale the app uses. A stored user choice wins; otherwise the stored system locale
 * is mapped to one of three languages, and getSetLanguageLocale turns the resulting code into a
 * Locale. saveSystemCurrentLanguage should record the system locale from a context that has not
 * been re-localised; until it does, getSystemLocale falls back to Locale.getDefault(). Each value
 * lives in its own private preferences file, named after its key.
 */
package com.norvorix.vn.util.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;

import com.norvorix.vn.config.SpConfig;

import java.util.Locale;

/**
 * The app's language. Codes: 0 follow the system, 1 Vietnamese, 2 Chinese, 3 English. The chosen
 * code and the system locale are kept in SharedPreferences read through the given context, since
 * these calls also run before the Application is created.
 */
public class LocalManageUtil {
    private static final String SYSTEM_LOCALE = "SYSTEM_LOCALE";
    public static final int LANGUAGE_SYSTEM = 0;
    public static final int LANGUAGE_VI = 1;
    public static final int LANGUAGE_ZH = 2;
    public static final int LANGUAGE_EN = 3;

    private static SharedPreferences sp(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Stores the language chosen in the app (one of the codes above).
     */
    public static void saveSelectLanguage(Context context, int code) {
        // Any int is stored as given. getRealLanguageCode passes any non-zero value through
        // unchanged, and getSetLanguageLocale maps any value other than 2 or 3 to Vietnamese.
        sp(context, SpConfig.LOCALE_LANGUAGE).edit().putInt(SpConfig.LOCALE_LANGUAGE, code).apply();
    }

    /**
     * The chosen code, 0 when the app follows the system.
     */
    public static int getSelectLanguageCode(Context context) {
        return sp(context, SpConfig.LOCALE_LANGUAGE).getInt(SpConfig.LOCALE_LANGUAGE, LANGUAGE_SYSTEM);
    }

    /**
     * The language in use, 1..3: the chosen one, else the system's (Chinese 2, English 3, and
     * Vietnamese 1 for any other).
     */
    public static int getRealLanguageCode(Context context) {
        int code = getSelectLanguageCode(context);
        if (code != LANGUAGE_SYSTEM) {
            return code;
        }
        // For example, a system locale of "zh-TW" gives language "zh" and code 2, while "fr-FR"
        // gives "fr" and code 1.
        String language = getSystemLocale(context).getLanguage();
        if ("zh".equals(language)) {
            return LANGUAGE_ZH;
        }
        if ("en".equals(language)) {
            return LANGUAGE_EN;
        }
        return LANGUAGE_VI;
    }

    /**
     * The Locale to apply to the app's contexts.
     */
    public static Locale getSetLanguageLocale(Context context) {
        switch (getRealLanguageCode(context)) {
            case LANGUAGE_ZH:
                // Every Chinese system locale maps here to zh-CN, including those with a different
                // region.
                return Locale.SIMPLIFIED_CHINESE;
            case LANGUAGE_EN:
                return Locale.ENGLISH;
            default:
                // Also covers stored codes outside 1..3.
                return new Locale("vi");
        }
    }

    /**
     * Records the system locale of a context that the app has not re-localised yet.
     */
    public static void saveSystemCurrentLanguage(Context context) {
        saveSystemCurrentLanguage(context, context.getResources().getConfiguration());
    }

    public static void saveSystemCurrentLanguage(Context context, Configuration configuration) {
        Locale locale;
        // From Android N the configuration holds a locale list, and its first entry is the primary
        // locale. Earlier versions expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        if (locale != null) {
            // toLanguageTag keeps the script and region, so forLanguageTag in getSystemLocale
            // rebuilds the same locale.
            sp(context, SYSTEM_LOCALE).edit().putString(SYSTEM_LOCALE, locale.toLanguageTag()).apply();
        }
    }

    public static Locale getSystemLocale(Context context) {
        String tag = sp(context, SYSTEM_LOCALE).getString(SYSTEM_LOCALE, null);
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }
}

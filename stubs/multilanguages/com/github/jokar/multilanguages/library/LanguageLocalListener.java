// Stand-in for jokar multi-languages (com.github.jokar.multilanguages, not served here): supplies the chosen locale.
package com.github.jokar.multilanguages.library;

import android.content.Context;

import java.util.Locale;

public interface LanguageLocalListener {

    /**
     * The locale the user has chosen for the app.
     */
    Locale getSetLanguageLocale(Context context);
}

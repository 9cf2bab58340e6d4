// Stand-in for jokar multi-languages (com.github.jokar.multilanguages, not served here): applies the app's chosen locale.
package com.github.jokar.multilanguages.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/**
 * Puts the locale from the listener into contexts' configurations. The real library also has a
 * build plugin that adds attachBaseContext to every activity; here setApplicationLanguage
 * registers activity callbacks that apply the locale to each activity as it is created instead.
 */
public final class MultiLanguage {

    private static LanguageLocalListener sListener;
    private static boolean sCallbacksRegistered;

    private MultiLanguage() {
    }

    public static void init(LanguageLocalListener listener) {
        sListener = listener;
    }

    /**
     * A context whose configuration carries the chosen locale; the context itself while no
     * listener is set.
     */
    public static Context setLocal(Context context) {
        Locale locale = chosenLocale(context);
        if (locale == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Applies the chosen locale to the application's resources and, from now on, to each
     * activity created.
     */
    public static void setApplicationLanguage(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        updateResources(app.getResources(), chosenLocale(app));
        if (app instanceof Application && !sCallbacksRegistered) {
            sCallbacksRegistered = true;
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    updateResources(activity.getResources(), chosenLocale(activity));
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    /**
     * After a system configuration change, puts the chosen locale back on the application.
     */
    public static void onConfigurationChanged(Context context) {
        setApplicationLanguage(context);
    }

    private static Locale chosenLocale(Context context) {
        return sListener == null ? null : sListener.getSetLanguageLocale(context);
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Resources resources, Locale locale) {
        if (locale == null) {
            return;
        }
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

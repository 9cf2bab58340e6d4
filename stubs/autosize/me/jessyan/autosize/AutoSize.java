// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served here): starts the adaptation of every activity.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class AutoSize {

    private AutoSize() {
    }

    /**
     * Reads the settings and adapts each activity as it is created. The real library's extra
     * start-up for other processes has no part here: this runs in the calling process.
     */
    public static void initCompatMultiProcess(Application application) {
        AutoSizeConfig.getInstance().init(application);
        // Every activity is adapted on creation here; the library's lifecycle handling also lets
        // an activity opt out through CancelAdapt or set its own size through CustomAdapt, which
        // this stub never checks.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                autoConvertDensityOfGlobal(activity);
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

    /**
     * Adapts the activity's density, telling the listener before and after.
     */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }
}

// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served here): adapts a Resources object's density.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /**
     * Sets density, scaledDensity and densityDpi so that the screen's width (or height, when not
     * adapting on width) measures the design size in dp. Applies to these resources and to the
     * application's.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float initDensity = config.getInitDensity();
        float initScaledDensity = config.getInitScaledDensity();
        if (initDensity <= 0) {
            // Not initialised: the system's own metrics are the unadapted ones.
            DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
            initDensity = system.density;
            initScaledDensity = system.scaledDensity;
        }
        float targetDensity = config.isBaseOnWidth()
                ? metrics.widthPixels * 1.0f / config.getDesignWidthInDp()
                : metrics.heightPixels * 1.0f / config.getDesignHeightInDp();
        float fontRatio = config.isExcludeFontScale() ? 1f : initScaledDensity / initDensity;
        float targetScaledDensity = targetDensity * fontRatio;
        int targetDensityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);

        // Only the three metric fields change here; the library also updates the configuration's
        // densityDpi and its screen size in dp.
        setDensity(metrics, targetDensity, targetScaledDensity, targetDensityDpi);
        if (config.getApplication() != null) {
            DisplayMetrics appMetrics = config.getApplication().getResources().getDisplayMetrics();
            if (appMetrics != metrics) {
                setDensity(appMetrics, targetDensity, targetScaledDensity, targetDensityDpi);
            }
        }
    }

    private static void setDensity(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}

// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served here): the adaptation settings.
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * The design size in dp (from the manifest meta-data design_width_in_dp and design_height_in_dp,
 * default 360 x 640), the side to adapt on and the font scale rule, plus the screen's own density
 * as it was before any adaptation.
 */
public final class AutoSizeConfig {

    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT_IN_DP = "design_height_in_dp";

    private static volatile AutoSizeConfig sInstance;

    private Application mApplication;
    private int mDesignWidthInDp = 360;
    private int mDesignHeightInDp = 640;
    private boolean mBaseOnWidth = true;
    private boolean mCustomFragment;
    private boolean mExcludeFontScale;
    private onAdaptListener mOnAdaptListener;
    private float mInitDensity = -1;
    private float mInitScaledDensity;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * Reads the design size from the manifest and keeps the screen's density before it is
     * changed. Only the first call counts.
     */
    AutoSizeConfig init(Application application) {
        // A second call is silently ignored here, while the library rejects a repeated init with
        // an exception.
        if (mApplication != null) {
            return this;
        }
        mApplication = application;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                // A manifest without these keys keeps 360 x 640 here, whereas the library requires
                // the design size to be declared and fails its init check without it.
                mDesignWidthInDp = metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, mDesignWidthInDp);
                mDesignHeightInDp = metaData.getInt(KEY_DESIGN_HEIGHT_IN_DP, mDesignHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Keep the default design size.
        }
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        mInitDensity = metrics.density;
        // Taken once here; the library also registers component callbacks and updates the initial
        // scaled density when the system font size changes.
        mInitScaledDensity = metrics.scaledDensity;
        return this;
    }

    Application getApplication() {
        return mApplication;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        mBaseOnWidth = baseOnWidth;
        return this;
    }

    public boolean isBaseOnWidth() {
        return mBaseOnWidth;
    }

    /**
     * Kept for the caller; fragments are never adapted on their own here.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        mCustomFragment = customFragment;
        return this;
    }

    public boolean isCustomFragment() {
        return mCustomFragment;
    }

    /**
     * When true, text sizes in sp ignore the system font size.
     */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        mExcludeFontScale = excludeFontScale;
        return this;
    }

    public boolean isExcludeFontScale() {
        return mExcludeFontScale;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        mOnAdaptListener = listener;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return mOnAdaptListener;
    }

    public int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    public int getDesignHeightInDp() {
        return mDesignHeightInDp;
    }

    /**
     * The density before adaptation, or -1 before init.
     */
    float getInitDensity() {
        return mInitDensity;
    }

    float getInitScaledDensity() {
        return mInitScaledDensity;
    }
}

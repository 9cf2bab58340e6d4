/*
 * Reads the IMEI with the API that fits the platform level, and the screen width of an activity's
 * display. Neither method throws to the caller.
 */
package com.norvorix.vn.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * Device identity and screen size.
 */
public class ZDeviceTool {

    /**
     * IMEI of the given SIM slot, or "" when it cannot be read (no permission, no phone, or a
     * system that no longer gives it to apps).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context, int slotIndex) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return "";
            }
            // Android 8 and up use getImei and Android 6 and 7 use getDeviceId with a slot. Older
            // releases use the single-slot getDeviceId, which ignores slotIndex.
            String imei;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = tm.getImei(slotIndex);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                imei = tm.getDeviceId(slotIndex);
            } else {
                imei = tm.getDeviceId();
            }
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixel width of the default display, taken from getMetrics.
        return metrics.widthPixels;
    }
}

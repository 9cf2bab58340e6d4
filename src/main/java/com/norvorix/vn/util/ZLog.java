/*
 * Sends debug logs to the fixed TAG and error logs to the caller's tag.
 */
package com.norvorix.vn.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class ZLog {
    private static final String TAG = "ZLog";

    public static void d(String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t == null ? null : t.getMessage()), t);
    }
}

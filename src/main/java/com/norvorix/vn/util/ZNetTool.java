/*
 * Asks the ConnectivityManager, through the application context, for the active network. A missing
 * context, service or network counts as offline.
 */
package com.norvorix.vn.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the app.
 */
public class ZNetTool {

    public static boolean isNetworkAvailable() {
        Context context = ZUiUtils.getApplicationContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only checks that the active network reports connected, not that a server is actually
        // reachable.
        return info != null && info.isConnected();
    }
}

/*
 * Both public methods lead into post, which drops empty messages and hands the rest to the main
 * thread. showNow then cancels any earlier toast and shows the new one. The static sToast and
 * sShownAt are only written on the main thread. isCurrentToastShowing estimates visibility from
 * the recorded uptime rather than asking the Toast.
 */
package com.norvorix.vn.ui.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZUiUtils;

/**
 * Short toasts on the main thread, one at a time: a new one replaces the one on screen.
 */
public class ZToast {
    // Toast.LENGTH_SHORT lasts about two seconds.
    private static final long SHORT_MILLIS = 2000;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static Toast sToast;
    private static long sShownAt;

    public static void show(String message) {
        post(message);
    }

    public static void normal(String message) {
        post(message);
    }

    /**
     * True while the last toast is still within its display time.
     */
    public static boolean isCurrentToastShowing() {
        // Example: a toast shown at uptime 10000 counts as showing through 11999 and not from
        // 12000. A toast the user swiped away still counts until then.
        return sToast != null && SystemClock.uptimeMillis() - sShownAt < SHORT_MILLIS;
    }

    private static void post(final String message) {
        if (ZDataTool.isNullString(message)) {
            return;
        }
        // On the main thread the toast is shown at once; from any other thread it is posted, so
        // Toast is never created off the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(message);
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showNow(message);
                }
            });
        }
    }

    private static void showNow(String message) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(ZUiUtils.getApplicationContext(), message, Toast.LENGTH_SHORT);
        sToast.show();
        sShownAt = SystemClock.uptimeMillis();
    }
}

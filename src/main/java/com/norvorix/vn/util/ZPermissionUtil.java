/*
 * requestPermissions first checks every permission and calls back at once when all are granted.
 * Otherwise it finds or adds a single RequestFragment under a fixed tag and asks it to request.
 * The fragment holds the listener until the matching result arrives, then clears it and reports
 * success only if every permission was granted. The fragment stays added, so later requests reuse
 * it, and a new call replaces any listener still waiting.
 */
package com.norvorix.vn.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norvorix.vn.callback.IPermissionsListener;

/**
 * Runtime permission checks and requests. A request goes through a small view-less fragment added
 * to the activity, so the result reaches the listener without the activity forwarding
 * onRequestPermissionsResult.
 */
public class ZPermissionUtil {
    private static final ZPermissionUtil INSTANCE = new ZPermissionUtil();
    private static final String TAG = "ZPermissionUtil";

    public static ZPermissionUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false at the first permission not granted. With no permissions passed, the loop
     * never runs and the result is true.
     */
    public boolean isPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls onPermissionsSuccess when all are granted (at once if they already are), else
     * onPermissionsFail.
     */
    public void requestPermissions(FragmentActivity activity, IPermissionsListener listener, String... permissions) {
        if (isPermissions(activity, permissions)) {
            if (listener != null) {
                listener.onPermissionsSuccess();
            }
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment before request is called on it. A fragment that is
            // not yet attached cannot request permissions.
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.request(permissions, listener);
    }

    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5a;
        /**
         * Set by request and cleared when its result arrives, so only one request is tracked at a
         * time.
         */
        private IPermissionsListener mListener;

        void request(String[] permissions, IPermissionsListener listener) {
            mListener = listener;
            // This is the fragment's own requestPermissions, so the result returns to this
            // fragment's onRequestPermissionsResult.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            // Results for other request codes, or with no waiting listener, are ignored.
            if (requestCode != REQUEST_CODE || mListener == null) {
                return;
            }
            // An empty result array, which the system gives when the request is interrupted,
            // counts as failure.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            IPermissionsListener listener = mListener;
            // Cleared before calling out, so each listener fires once and the callback may start a
            // new request that sets its own listener.
            mListener = null;
            if (granted) {
                listener.onPermissionsSuccess();
            } else {
                listener.onPermissionsFail();
            }
        }
    }
}

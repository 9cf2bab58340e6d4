// Stand-in for the Umeng common SDK (com.umeng, not served here): start-up with no Umeng server behind it.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * No Umeng server exists here, so there is nothing to set up: the calls are accepted and do
 * nothing.
 */
public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}

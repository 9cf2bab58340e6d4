// Stand-in for Umeng push (com.umeng, not served here): message statistics, with no server to report to.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {

    private static volatile UTrack sInstance;

    private UTrack() {
    }

    public static UTrack getInstance(Context context) {
        if (sInstance == null) {
            synchronized (UTrack.class) {
                if (sInstance == null) {
                    sInstance = new UTrack();
                }
            }
        }
        return sInstance;
    }

    /**
     * Nothing to report to: does nothing.
     */
    public void trackMsgClick(UMessage message) {
    }
}

// Stand-in for Umeng push (com.umeng, not served here): registration and the app's handlers, with no push server.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * register() hands the callback a device token made on the device and kept in this stand-in's
 * own preferences, so it stays the same across starts. Messages reach only the handlers set here.
 */
public class PushAgent {

    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_DEVICE_TOKEN = "device_token";

    private static volatile PushAgent sInstance;

    private final Context mContext;
    private UmengMessageHandler mMessageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler mNotificationClickHandler = new UmengNotificationClickHandler();
    private int mNotificationPlaySound;
    private int mNotificationPlayVibrate;

    private PushAgent(Context context) {
        mContext = context;
    }

    public static PushAgent getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PushAgent.class) {
                if (sInstance == null) {
                    Context app = context.getApplicationContext();
                    sInstance = new PushAgent(app != null ? app : context);
                }
            }
        }
        return sInstance;
    }

    /**
     * The real SDK counts app starts for its server; there is none here.
     */
    public void onAppStart() {
    }

    /**
     * Calls back on the main thread with this device's token.
     */
    public void register(final IUmengRegisterCallback callback) {
        final String token = getDeviceToken();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // onFailure is never called in this stub, while the SDK reports a failed
                // registration to it.
                callback.onSuccess(token);
            }
        });
    }

    private synchronized String getDeviceToken() {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_DEVICE_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_TOKEN, token).apply();
        }
        return token;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mNotificationClickHandler;
    }

    /**
     * 0: as the server says, 1: play, 2: silent. Kept for the notification settings.
     */
    public void setNotificationPlaySound(int mode) {
        // The mode is only stored for the getter, because this stub shows no notification of its
        // own, while the SDK applies this setting to the notifications it shows.
        mNotificationPlaySound = mode;
    }

    public int getNotificationPlaySound() {
        return mNotificationPlaySound;
    }

    /**
     * 0: as the server says, 1: vibrate, 2: none.
     */
    public void setNotificationPlayVibrate(int mode) {
        // The mode is only stored, as with the sound setting; the SDK applies it to the
        // notifications it shows.
        mNotificationPlayVibrate = mode;
    }

    public int getNotificationPlayVibrate() {
        return mNotificationPlayVibrate;
    }
}

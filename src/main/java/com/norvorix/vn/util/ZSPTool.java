/*
 * Wraps SharedPreferences with one file per key, opened through the application context from
 * ZUiUtils, so that context must be available before any call. Writes use apply: they are visible
 * to readers at once and reach disk in the background. Two keys hold test server addresses that,
 * when present, take over from the release addresses in AppConfig.
 */
package com.norvorix.vn.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.norvorix.vn.config.AppConfig;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;

/**
 * SharedPreferences wrappers. Each key lives in a preferences file of the same name, so
 * putInt("dayNightMode", 2) writes key "dayNightMode" in file "dayNightMode" (MainApplicationLike
 * reads that file directly). getObj and clearPreference name the file and the key separately.
 */
public class ZSPTool {
    private static final String TEST_API_SERVER_URL = "TEST_API_SERVER_URL";
    private static final String TEST_IMG_SERVER_URL = "TEST_IMG_SERVER_URL";

    /**
     * Opens the file named by the key in private mode, so each distinct key gets its own file.
     */
    private static SharedPreferences sp(String name) {
        return ZUiUtils.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The stored test address if one is set, else the release address.
     */
    public static String getBaseApiUrl() {
        String url = getString(TEST_API_SERVER_URL);
        // A blank stored value counts as unset, so writing "" to the test key switches back to the
        // release address.
        return ZDataTool.isNullString(url) ? AppConfig.RELEASE_API_SERVER_URL : url;
    }

    public static String getBaseImgUrl() {
        String url = getString(TEST_IMG_SERVER_URL);
        return ZDataTool.isNullString(url) ? AppConfig.RELEASE_IMG_SERVER_URL : url;
    }

    public static void putString(String key, String value) {
        sp(key).edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as "".
        return sp(key).getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        sp(key).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp(key).getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp(key).edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return sp(key).getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp(key).edit().putLong(key, value).apply();
    }

    /**
     * -1 when nothing is stored.
     */
    public static long getLong(String key) {
        // A stored -1 therefore cannot be told apart from no value.
        return sp(key).getLong(key, -1L);
    }

    /**
     * Reads an object stored as Base64 of its Java serialization; null when absent or unreadable.
     */
    public static Object getObj(String fileName, String key) {
        String data = sp(fileName).getString(key, null);
        if (ZDataTool.isNullString(data)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // The stream is closed in finally even when readObject throws. Any failure, including
            // a class that cannot be found, is logged and yields null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            ZLog.e("ZSPTool", e);
            return null;
        }
    }

    /**
     * Removes one key from the file, or the whole file's content when key is null.
     */
    public static void clearPreference(String fileName, String key) {
        SharedPreferences.Editor editor = sp(fileName).edit();
        // clear empties the whole file. For the one-key files written above, that equals removing
        // the key.
        if (key == null) {
            editor.clear();
        } else {
            editor.remove(key);
        }
        editor.apply();
    }
}

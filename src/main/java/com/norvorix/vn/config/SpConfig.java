/*
 * Holds string key constants; most values equal their field names. Changing a value means lookups
 * no longer match entries written under the old string.
 */
package com.norvorix.vn.config;

public class SpConfig {
    public final static String shock = "shock";
    public final static String voice = "voice";
    public final static String rusumeActivityCount = "rusumeActivityCount";
    public final static String token = "token";
    public final static String baseApi = "baseApi";
    public final static String userInfo = "userInfo";
    public final static String commitDevice = "commitDevice";

    public final static String screenPause = "screenPause";
    public final static String settingVoiceToggle = "settingVoiceToggle";
    public final static String settingNightNotify = "settingNightNotify";
    /**
     * NightNotifyTime and NightNotifyTime1 are two distinct keys, not aliases.
     */
    public final static String NightNotifyTime = "NightNotifyTime";
    public final static String NightNotifyTime1 = "NightNotifyTime1";
    public final static String isFirstInstall = "isFirstInstall";
    public final static String regionCode = "regionCode";
    public final static String notify_xsmb = "notify_xsmb";
    public final static String notify_xsmn = "notify_xsmn";
    public final static String notify_xsmt = "notify_xsmt";
    public final static String deviceToken = "deviceToken";

    public final static String LOCALE_COUNTRY = "LOCALE_COUNTRY";
    /**
     * The value ends in 1 and so differs from the field name; refer to the constant instead of
     * retyping the name.
     */
    public final static String LOCALE_LANGUAGE = "LOCALE_LANGUAGE1";

    /**
     * These values are upper case while the field names are lower case, so the field name and the
     * key text differ.
     */
    public final static String test_api_server_url = "TEST_API_SERVER_URL";
    public final static String test_h5_url = "TEST_H5_URL";
    public static final String downloadId = "downloadId";
    public static final String downloadName = "downloadName";
    public static final String dayNightMode = "dayNightMode";
    public static final String fileKey = "fileKey";
}

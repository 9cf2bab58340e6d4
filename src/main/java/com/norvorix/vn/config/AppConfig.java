/*
 * Holds app-wide constants: the startup and exit intervals, a shared timeout, the day and night
 * start times, and the test and release server addresses.
 */
package com.norvorix.vn.config;

public class AppConfig {

    public static final int ENTERAPPINTERVAL = 3;   //进入app的间隔是 3 秒

    public static final int EXITAPPINTERVAL = 2000;   //退出app的间隔是 2000毫秒

    /**
     * The connect, read and write timeouts all alias this value, so changing it changes all three.
     */
    public static final int DEFAULTTIMEOUT = 30;
    public static final int CONNECTTIMEOUT = DEFAULTTIMEOUT;
    public static final int READTIMEOUT = DEFAULTTIMEOUT;
    public static final int WRITETIMEOUT = DEFAULTTIMEOUT;

    /**
     * Both times are HH:mm:ss strings on a 24-hour clock.
     */
    public static final String DAYSTARTTIME = "07:00:00";
    public static final String NIGHTSTARTTIME = "18:00:00";

    public static final String TEST_API_SERVER_URL = "http://staging-api.app.example/";
    public static final String RELEASE_API_SERVER_URL = "https://api.app.example/";
    public static final String TEST_IMG_SERVER_URL = "https://staging-img.app.example/";
    public static final String RELEASE_IMG_SERVER_URL = "https://img.app.example/";
}

/*
 * Performs app-wide startup as a Tinker application delegate, working through getApplication().
 * When the base context attaches, it records the system language, wraps the context in the chosen
 * locale, and installs MultiDex and Tinker. onCreate then sets up Bugly crash reporting and hot
 * patches, the app language, night mode, screen-size adaptation, activity tracking, the cache,
 * Umeng push and analytics. initBugly runs first, so reporting is configured before the other
 * steps. Saved preferences decide the night-mode choice, and the push device token is written back
 * through ZSPTool.
 */
package com.norvorix.vn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.norvorix.vn.base.CrashHandler;
import com.norvorix.vn.entity.UMsgEntity;
import com.norvorix.vn.http.common.gson.GsonTool;
import com.norvorix.vn.util.ZActivityTool;
import com.norvorix.vn.util.ZLog;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;
import com.norvorix.vn.util.cache.CacheUtilConfig;
import com.norvorix.vn.util.cache.ZCacheUtil;
import com.norvorix.vn.util.cache.strategy.Des3EncryptStrategy;
import com.norvorix.vn.util.helper.VnHelp;
import com.norvorix.vn.util.language.LocalManageUtil;
import com.google.gson.JsonParseException;
import com.github.jokar.multilanguages.library.LanguageLocalListener;
import com.github.jokar.multilanguages.library.MultiLanguage;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

public class MainApplicationLike extends DefaultApplicationLike {

    public MainApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                               long applicationStartElapsedTime, long applicationStartMillisTime,
                               Intent tinkerResultIntent) {
        // Passes the Tinker flags, start times and result intent through unchanged; this delegate
        // keeps no state of its own.
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        // Reads the system language from the raw base context before MultiLanguage wraps it, so
        // the device's own locale is what gets stored.
        LocalManageUtil.saveSystemCurrentLanguage(base);
        // The wrapped context carrying the chosen locale becomes the base, so resources resolve in
        // the app language from the start.
        super.onBaseContextAttached(MultiLanguage.setLocal(base));
        // MultiDex is installed before Tinker so that classes in secondary dex files can be loaded
        // by the steps that follow.
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new configuration carries the device locale, so it is saved first; MultiLanguage
        // then reapplies the chosen language on top of it.
        LocalManageUtil.saveSystemCurrentLanguage(getApplication(), newConfig);
        MultiLanguage.onConfigurationChanged(getApplication());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //崩溃捕获
        initBugly();
        // The listener supplies the locale the user picked via LocalManageUtil; it must be
        // registered before setApplicationLanguage on the next line reads it.
        MultiLanguage.init(new LanguageLocalListener() {
            @Override
            public Locale getSetLanguageLocale(Context context) {
                return LocalManageUtil.getSetLanguageLocale(context);
            }
        });
        MultiLanguage.setApplicationLanguage(getApplication());
        // Creates a throwaway WebView and destroys it at once, after the application language has
        // been set; no reference is kept.
        new WebView(getApplication()).destroy();
        closeAndroidPDialog();
        //初始化白天夜间模式
        initDayNightMode();
        initAutoSizeConfig();
        managerActivity();
        //加密缓存
        initCacheConfig();
        //初始化umeng
        initUMPush();
        //初始化统计分析配置
        initUMAnalyticsConfig();

    }

    private void initDayNightMode() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Saved mode defaults to MODE_NIGHT_NO (1); only the value 2 (MODE_NIGHT_YES) ever turns
        // night mode on in the code below.
        int mode = getApplication().getSharedPreferences("dayNightMode", Context.MODE_PRIVATE).getInt("dayNightMode", AppCompatDelegate.MODE_NIGHT_NO);
        int notifySetting = ZSPTool.getInt("settingNightNotify", 0);
        // A settingNightNotify value of 1 applies the saved mode as is; any other value, including
        // the default 0, uses the time window below.
        if (notifySetting == 1) {
            setMode(mode);
        } else {
            String YMD = ZTimeTool.getCurTimeString("yyyy-MM-dd");
            // Both bounds are built from today's date, so the window runs from 07:00 up to, but
            // not including, 18:00 of the current day.
            long startTime = ZTimeTool.string2Milliseconds(String.format("%s %s", YMD, "18:00:00"));
            long endTime = ZTimeTool.string2Milliseconds(String.format("%s %s", YMD, "07:00:00"));
            long nowTime = ZTimeTool.getCurTimeMills();
            // Between 07:00 and 18:00 a saved night mode is overridden to day (1). For example,
            // saved mode 2 at 12:00 gives day and at 20:00 gives night; saved mode 1 is always
            // day.
            if (nowTime >= endTime && nowTime < startTime && mode == 2) {
                AppCompatDelegate.setDefaultNightMode(1);
            } else {
                setMode(mode);
            }
        }
    }

    private void setMode(int mode) {
        // Any value other than 2, such as 1, 0 or -1, falls to MODE_NIGHT_NO.
        if (mode == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }


    private void closeAndroidPDialog() {
        try {
            // Failures in either reflective block are only printed, and startup continues.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Sets the current ActivityThread's mHiddenApiWarningShown field to true through
            // reflection, so the framework treats its hidden-API warning as already shown.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUMAnalyticsConfig() {
        UMConfigure.setLogEnabled(false);
        // 自动统计页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    private void initUMPush() {
        // Initializes the Umeng common SDK with the app key, channel and push secret before
        // PushAgent is obtained and used below.
        UMConfigure.init(getApplication(), "YOUR_UMENG_APP_KEY", "168", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        final PushAgent instance = PushAgent.getInstance(getApplication());
        // The launchApp, openUrl and openActivity handlers keep the default behaviour through
        // super and add logging; dealWithCustomAction only logs.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                ZLog.e("zdw", "launchApp----" + uMessage.extra.toString());
                ZLog.e("zdw", "launchApp----" + uMessage.custom);
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                super.openUrl(context, uMessage);
                ZLog.e("zdw", "openUrl----" + uMessage.extra.toString());
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                ZLog.e("zdw", "openActivity----" + uMessage.extra.toString());
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                ZLog.e("zdw", "dealWithCustomAction----" + uMessage.extra);
            }
        };
        instance.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Posts the work to the main thread, so tracking, parsing and showing the
                // notification run there rather than on the thread that delivered the message.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        UTrack.getInstance(getApplication()).trackMsgClick(msg);
                        ZLog.e("zdw", "dealWithCustomMessage---" + msg.custom);
                        String custom = msg.custom;
                        // If custom is not valid JSON for UMsgEntity, or is empty, no notification
                        // is shown.
                        UMsgEntity uMsgEntity;
                        try {
                            // The custom payload is read as JSON into UMsgEntity; on a
                            // JsonParseException the method returns before any notification is
                            // started.
                            uMsgEntity = GsonTool.buildGson().fromJson(custom, UMsgEntity.class);
                        } catch (JsonParseException e) {
                            ZLog.e("zdw", "dealWithCustomMessage parse failed---" + e);
                            return;
                        }
                        VnHelp.startNotification(getApplication(), uMsgEntity);
                    }
                });
            }
        });
        instance.setNotificationClickHandler(notificationClickHandler);
        instance.setNotificationPlaySound(2);//声音
        instance.setNotificationPlayVibrate(1);//震动
        // Registration is asynchronous; on success the device token is saved under "deviceToken"
        // for later reads, and on failure the two error strings are only logged.
        instance.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                ZLog.e("zdw-um", "注册成功：deviceToken：-------->  " + deviceToken);
                ZSPTool.putString("deviceToken", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                ZLog.e("zdw-um", "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
    }


    private void initAutoSizeConfig() {
        //自定义 AutoSize 的策略
        AutoSizeConfig.getInstance()
                .setCustomFragment(false)//是否在 Fragment 使用了屏幕适配
                .setExcludeFontScale(true)//配置不随系统字体的大小改变而改变
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        ZLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        ZLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
                    }
                })
                .setBaseOnWidth(true);
        // The configuration above is applied before AutoSize starts. Layouts are scaled against
        // screen width, fragments are not adapted separately, and system font scale is ignored.
        AutoSize.initCompatMultiProcess(getApplication());
        customAdaptForExternal();
    }

    private void initBugly() {
        // Native crash monitoring is turned off, so only the crashes that the rest of Bugly's
        // monitoring covers are reported.
        BuglyStrategy strategy = new BuglyStrategy();
// 禁用enableNativeCrashMonitor
        strategy.setEnableNativeCrashMonitor(false);
        // Hot patches are downloaded and applied automatically, without asking the user to
        // restart; the listener below logs receipt, download and apply events.
        Beta.enableHotfix = true;
        Beta.canAutoDownloadPatch = true;
        Beta.canAutoPatch = true;
        Beta.canNotifyUserRestart = false;
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String patchFile) {
                ZLog.e("zdw", "-----------onPatchReceived---------");
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                ZLog.e("zdw", "-----------onDownloadReceived---------");
            }

            @Override
            public void onDownloadSuccess(String msg) {
                ZLog.e("zdw", "-----------onDownloadSuccess---------");
            }

            @Override
            public void onDownloadFailure(String msg) {
            }

            @Override
            public void onApplySuccess(String msg) {
                ZLog.e("zdw", "-----------onApplySuccess---------");
            }

            @Override
            public void onApplyFailure(String msg) {

            }

            @Override
            public void onPatchRollback() {
            }
        };

        // Bugly.init comes last, after the strategy and every Beta flag and listener are set.
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false, strategy);
    }


    private void initCacheConfig() {
        // Memory caching is allowed and allowEncrypt is false, while a triple-DES strategy is
        // still attached; ZCacheUtil receives the built configuration.
        CacheUtilConfig config = CacheUtilConfig.builder(getApplication()).setIEncryptStrategy(
                new Des3EncryptStrategy(getApplication(), "YOUR_DES3_KEY", "YOUR_DES3_IV")
        ).allowMemoryCache(true).allowEncrypt(false).build();
        ZCacheUtil.init(config);
    }

    private void customAdaptForExternal() {
    }

    private void managerActivity() {
        //Activity生命周期监听
        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each created activity is pushed onto ZActivityTool's record, and the matching
                // destroy callback pops it, so the record holds only activities not yet destroyed.
                ZActivityTool.pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ZActivityTool.popActivity(activity);
            }
        });
    }


    /**
     * Hands the application context from ZUiUtils to the shared CrashHandler instance as its
     * custom crash handler.
     */
    private void initCrashHandler() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.setCustomCrashHandler(ZUiUtils.getApplicationContext());
    }

}

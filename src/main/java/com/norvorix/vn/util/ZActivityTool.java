/*
 * Tracks live activities in a static list guarded by its own lock, and starts activities by
 * Intent. pushActivity and popActivity must be called in pairs from the lifecycle, or AppExit will
 * see activities that are gone or miss new ones. Every start goes through the private start
 * method, which decides whether the Intent needs a new task.
 */
package com.norvorix.vn.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import com.norvorix.vn.ui.activity.ProvinceDrawActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of live activities (fed by the lifecycle callbacks in MainApplicationLike) and
 * starts activities.
 */
public class ZActivityTool {
    /**
     * Held in push order; an activity stays here until popActivity removes it.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    public static void pushActivity(Activity activity) {
        synchronized (sActivities) {
            sActivities.add(activity);
        }
    }

    public static void popActivity(Activity activity) {
        synchronized (sActivities) {
            sActivities.remove(activity);
        }
    }

    /**
     * Finishes every open activity and ends the process; the app has to be started again.
     */
    public static void AppExit(Context context) {
        List<Activity> copy;
        synchronized (sActivities) {
            // The list is copied and cleared under the lock, and the activities are finished
            // outside it, so a popActivity caused by finishing cannot change the list being
            // iterated.
            copy = new ArrayList<>(sActivities);
            sActivities.clear();
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The process is killed right after the finish requests, so those activities may not reach
        // onDestroy.
        Process.killProcess(Process.myPid());
    }

    public static void skipActivity(Context context, Class<?> cls) {
        skipActivity(context, cls, null);
    }

    public static void skipActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        start(context, intent);
    }

    /**
     * Opens the draw result of one province on one day. code marks a number to highlight, type
     * and lotCode name the game, needTagType picks the marking style; each may be empty or 0.
     */
    public static void skipProvinceDrawActivity(Context context, int regionCode, String date, String code,
                                                int type, String lotCode, int needTagType) {
        Intent intent = new Intent(context, ProvinceDrawActivity.class);
        intent.putExtra("regionCode", regionCode);
        intent.putExtra("date", date);
        intent.putExtra("code", code);
        intent.putExtra("type", type);
        intent.putExtra("lotCode", lotCode);
        intent.putExtra("needTagType", needTagType);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // A non-Activity Context such as the application context has no task to start into, so the
        // system refuses the start unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

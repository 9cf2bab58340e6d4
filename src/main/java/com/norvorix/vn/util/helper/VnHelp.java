/*
 * Gathers static helpers for the app's lottery screens. A static map from province id to name is
 * filled from resource arrays by initBaseData or resetBaseData, and one of these must run before
 * getProvince reads it. Other helpers turn lottery ids into display names or code strings, and
 * upper-case day names into localised labels. startNotification reads per-type and sound/vibration
 * preferences from ZSPTool and posts a notification whose tap is broadcast to
 * NotifyBroadcastReceiver. blShowDialog compares a stored date and time with the current time to
 * decide whether a prompt may appear.
 */
package com.norvorix.vn.util.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.app.NotificationCompat;

import com.norvorix.vn.R;
import com.norvorix.vn.config.ConstantConfig;
import com.norvorix.vn.entity.UMsgEntity;
import com.norvorix.vn.receiver.NotifyBroadcastReceiver;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.ZUiUtils;

public class VnHelp {
    /**
     * Maps province id to province name for all three regions. It is null until initBaseData or
     * resetBaseData runs.
     */
    private static SparseArray<String> mSparseArray;

    /**
     * Replaces the whole map on each call, then loads the three id arrays, each paired with its
     * name array by index.
     */
    public static void initBaseData(Context context) {
        mSparseArray = new SparseArray<>();

        String[] nameParray = context.getResources().getStringArray(R.array.province_southern_arr);
        String[] nameCarray = context.getResources().getStringArray(R.array.province_north_arr);
        String[] nameNarray = context.getResources().getStringArray(R.array.province_central_arr);
        int[] idParray = context.getResources().getIntArray(R.array.id_southern_arr);
        int[] idCarray = context.getResources().getIntArray(R.array.id_north_arr);
        int[] idNarray = context.getResources().getIntArray(R.array.id_central_arr);

        // The i-th id is paired with the i-th name. A name array shorter than its id array throws
        // ArrayIndexOutOfBoundsException, and an id that repeats across arrays keeps the name from
        // the array loaded last.
        for (int a = 0, length = idParray.length; a < length; a++) {
            mSparseArray.put(idParray[a], nameParray[a]);
        }
        for (int a = 0, length = idCarray.length; a < length; a++) {
            mSparseArray.put(idCarray[a], nameCarray[a]);
        }
        for (int a = 0, length = idNarray.length; a < length; a++) {
            mSparseArray.put(idNarray[a], nameNarray[a]);
        }
    }

    /**
     * Creates the map only if it is missing, then clears and refills it from the same resource
     * arrays, so it can run without initBaseData or run again later.
     */
    public static void resetBaseData(Context context) {
        if (mSparseArray == null) {
            mSparseArray = new SparseArray<>();
        }
        if (mSparseArray.size() > 0) {
            mSparseArray.clear();
        }

        String[] nameParray = context.getResources().getStringArray(R.array.province_southern_arr);
        String[] nameCarray = context.getResources().getStringArray(R.array.province_north_arr);
        String[] nameNarray = context.getResources().getStringArray(R.array.province_central_arr);
        int[] idParray = context.getResources().getIntArray(R.array.id_southern_arr);
        int[] idCarray = context.getResources().getIntArray(R.array.id_north_arr);
        int[] idNarray = context.getResources().getIntArray(R.array.id_central_arr);

        for (int a = 0, length = idParray.length; a < length; a++) {
            mSparseArray.put(idParray[a], nameParray[a]);
        }
        for (int a = 0, length = idCarray.length; a < length; a++) {
            mSparseArray.put(idCarray[a], nameCarray[a]);
        }
        for (int a = 0, length = idNarray.length; a < length; a++) {
            mSparseArray.put(idNarray[a], nameNarray[a]);
        }
    }

    /**
     * Returns null for an unknown id, and throws NullPointerException if neither loader has run
     * yet.
     */
    public static String getProvince(int id) {
        return mSparseArray.get(id);
    }

    /**
     * Five ids get fixed labels and three take entries 4–6 of home_select_dialog_arr, so that
     * array needs at least seven items. Any other id returns null.
     */
    public static String getNewLotName(Context context, int lotId) {
        String str = null;
        String[] strArray = context.getResources().getStringArray(R.array.home_select_dialog_arr);
        switch (lotId) {
            case ConstantConfig.MEGA645CODE:
                str = "MEGA 6/45";
                break;
            case ConstantConfig.MAX4DCODE:
                str = "MAX 4D";
                break;
            case ConstantConfig.POWERCODE:
                str = "POWER 6/55";
                break;
            case ConstantConfig.XSDT123CODE:
                str = strArray[4];
                break;
            case ConstantConfig.XSDT6X36CODE:
                str = strArray[5];
                break;
            case ConstantConfig.XSTT4CODE:
                str = strArray[6];
                break;
            case ConstantConfig.KENOCODE:
                str = "KENO";
                break;
            case ConstantConfig.MAX3DCODE:
                str = "MAX 3D";
                break;
        }
        return str;
    }

    /**
     * Matches only the exact upper-case English day names. Null, empty or unmatched input returns
     * "".
     */
    public static String getWeek(Context context, String week) {
        if (ZDataTool.isNullString(week)) {
            return "";
        }
        String result = "";
        switch (week) {
            case "MONDAY":
                result = ZUiUtils.getString(context, R.string.week_1);
                break;
            case "TUESDAY":
                result = ZUiUtils.getString(context, R.string.week_2);
                break;
            case "WEDNESDAY":
                result = ZUiUtils.getString(context, R.string.week_3);
                break;
            case "THURSDAY":
                result = ZUiUtils.getString(context, R.string.week_4);
                break;
            case "FRIDAY":
                result = ZUiUtils.getString(context, R.string.week_5);
                break;
            case "SATURDAY":
                result = ZUiUtils.getString(context, R.string.week_6);
                break;
            case "SUNDAY":
                result = ZUiUtils.getString(context, R.string.week_7);
                break;
        }
        return result;
    }

    /**
     * Works like getWeek but reads the z_1 to z_7 strings; null, empty or unmatched input again
     * returns "".
     */
    public static String getWeekV2(Context context, String week) {
        if (ZDataTool.isNullString(week)) {
            return "";
        }
        String result = "";
        switch (week) {
            case "MONDAY":
                result = ZUiUtils.getString(context, R.string.z_1);
                break;
            case "TUESDAY":
                result = ZUiUtils.getString(context, R.string.z_2);
                break;
            case "WEDNESDAY":
                result = ZUiUtils.getString(context, R.string.z_3);
                break;
            case "THURSDAY":
                result = ZUiUtils.getString(context, R.string.z_4);
                break;
            case "FRIDAY":
                result = ZUiUtils.getString(context, R.string.z_5);
                break;
            case "SATURDAY":
                result = ZUiUtils.getString(context, R.string.z_6);
                break;
            case "SUNDAY":
                result = ZUiUtils.getString(context, R.string.z_7);
                break;
        }
        return result;
    }

    /**
     * 通知模块
     */
    public static void startNotification(Context context, UMsgEntity entity) {
        // A null entity, or a message type whose preference is off, posts nothing.
        if (entity == null) {
            return;
        }
        if (!enableNotify(entity)) {
            return;
        }

        // The current epoch second serves as the notification id, the PendingIntent request code
        // and the channel id. Two calls in the same second share one id, so the later notification
        // replaces the earlier one.
        int notifyId = (int) (System.currentTimeMillis() / 1000);

        // A tap is sent as a broadcast to NotifyBroadcastReceiver, carrying the id and the whole
        // entity as extras.
        Intent intent = new Intent(context, NotifyBroadcastReceiver.class);
        intent.putExtra("notificationId", notifyId);
        intent.putExtra("entity", entity);
        // With FLAG_UPDATE_CURRENT, a second call that uses the same request code updates the
        // existing PendingIntent's extras to the newer entity.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelName = ZUiUtils.getString(context, R.string.app_name);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, String.valueOf(notifyId))
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(entity.getTitle())
                .setContentText(entity.getContent())
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        Notification notification = builder.build();
        // Both preferences default to true, so sound and vibration are on until they are turned
        // off.
        boolean shockLayer = ZSPTool.getBoolean("shock", true);
        boolean voiceLayer = ZSPTool.getBoolean("voice", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O onward, sound and vibration belong to the channel, and a new channel
            // id is created for each notifyId, so the preferences read now always apply.
            NotificationChannel channel = new NotificationChannel(String.valueOf(notifyId), channelName, NotificationManager.IMPORTANCE_HIGH);
            // The bell ("voice") setting drives sound and "shock" drives vibration, on both API
            // paths, as in the draw pages' own alerts.
            if (shockLayer) {
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            } else {
                channel.enableVibration(false);
            }
            if (!voiceLayer) {
                channel.setSound(null, null);
            } else {
                channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }
            notificationManager.createNotificationChannel(channel);
        } else {
            // Below O, DEFAULT_VIBRATE and DEFAULT_SOUND are OR'ed into the built notification's
            // defaults before notify.
            if (shockLayer) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
            if (voiceLayer) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
        }

        if (notificationManager != null) {
            notificationManager.notify(notifyId, notification);
        }
    }

    /**
     * Message types 1, 2 and 3 each check their own preference, which defaults to true. Every
     * other type is always allowed.
     */
    private static boolean enableNotify(UMsgEntity entity) {
        int msgType = entity.getMsgType();
        boolean enableNotify = true;
        switch (msgType) {
            case 1:
                enableNotify = ZSPTool.getBoolean("notify_xsmb", true);
                break;
            case 2:
                enableNotify = ZSPTool.getBoolean("notify_xsmn", true);
                break;
            case 3:
                enableNotify = ZSPTool.getBoolean("notify_xsmt", true);
                break;
            default:
                break;
        }
        return enableNotify;
    }

    /**
     * 夜间免打扰模式
     */
    public static boolean blShowDialog(String datetime, boolean nightPromptShown) {
        String time = ZSPTool.getString("NightNotifyTime");
        if (ZDataTool.isNullString(time)) {
            return true;
        }

        // The window check only applies once the night prompt has been shown; with no stored time
        // or the prompt not yet shown it returns true.
        if (!nightPromptShown) {
            return true;
        }

        // The stored value must contain "=", which separates a date part (dateTimeA) from a time
        // part (dateTimeB); without it, reading timeArr[1] throws.
        String[] timeArr = time.split("=");
        String dateTimeA = timeArr[0];
        String dateTimeB = timeArr[1];

        // ZTimeTool.getSecond converts the stored time and the current HH:mm:ss into numbers that
        // are compared with the bounds 25200, 64800 and 86400 below.
        long startTime = ZTimeTool.getSecond(dateTimeB);
        long currentTime = ZTimeTool.getSecond(ZTimeTool.getCurrentDateTime("HH:mm:ss"));

        // days is the ZTimeTool day difference between the stored date and the datetime argument,
        // both taken at 00:00:00.
        int days = ZTimeTool.getDifferenceDay(dateTimeA + " 00:00:00",
                datetime + " 00:00:00");

        boolean blShowDialog = true;
        // When days is 0, the result is false if the stored time lies outside 0–25200 or the
        // current time lies inside it. For example, stored 30000 gives false.
        if (days == 0L) {
            if (startTime < 0L || startTime > 25200L) {
                blShowDialog = false;
            } else if (currentTime >= 0L && currentTime <= 25200L) {
                blShowDialog = false;
            }
        } else if (days == 1L) {
            // When days is 1, the result is false only if the current time is outside 64800–86400
            // and the stored time is outside 0–25200. For example, current 50000 with stored 30000
            // gives false.
            if ((currentTime < 64800L || currentTime > 86400L) && (startTime < 0L || startTime > 25200L)) {
                blShowDialog = false;
            }
        } else if (days < 2L) {
            blShowDialog = false;
        }

        return blShowDialog;
    }

    /**
     * 匹配彩种
     */
    public static String getLotCode(int type, int lotId) {
        // Type 1 gives every id from 200001 to 200021 one of four codes. Type 2 always gives
        // "1-101" whatever the id. Any other type gives every id from 300001 to 300014 one of
        // three codes. An unmatched id returns "".
        String lotCode = "";
        if (type == 1) {
            switch (lotId) {
                case 200001:
                case 200004:
                case 200009:
                case 200012:
                case 200015:
                case 200016:
                case 200019:
                    lotCode = "2-102";
                    break;

                case 200002:
                case 200006:
                case 200007:
                case 200010:
                case 200014:
                case 200018:
                case 200021:
                    lotCode = "2-103";
                    break;

                case 200003:
                case 200005:
                case 200008:
                case 200011:
                case 200013:
                case 200020:
                    lotCode = "2-101";
                    break;
                case 200017:
                    lotCode = "2-104";
                    break;
            }
        } else if (type == 2) {
            lotCode = "1-101";
        } else {
            switch (lotId) {
                case 300001:
                case 300003:
                case 300005:
                case 300006:
                case 300007:
                case 300010:
                    lotCode = "3-101";
                    break;
                case 300002:
                case 300004:
                case 300008:
                case 300011:
                case 300012:
                case 300014:
                    lotCode = "3-102";
                    break;
                case 300009:
                case 300013:
                    lotCode = "3-103";
                    break;
            }
        }
        return lotCode;
    }
}

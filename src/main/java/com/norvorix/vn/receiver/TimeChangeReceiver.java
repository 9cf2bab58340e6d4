/*
 * On each minute tick, compares the current time with today's 07:00 and 18:00 and tells a
 * registered IOnDayNightChangeListener to switch to day or night mode. It reads the current mode
 * from "dayNightMode" and a shown flag from "NightNotifyTime1", and clears that flag during the
 * day. A "settingNightNotify" value of 1 disables the check; this receiver never writes
 * dayNightMode itself.
 */
package com.norvorix.vn.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvorix.vn.callback.IOnDayNightChangeListener;
import com.norvorix.vn.util.ZDataTool;
import com.norvorix.vn.util.ZLog;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZTimeTool;
import com.norvorix.vn.util.helper.VnHelp;

public class TimeChangeReceiver extends BroadcastReceiver {
    /**
     * Set through setIOnDayNightChangeListener; while it is null, ticks are still checked but no
     * switch happens.
     */
    private IOnDayNightChangeListener mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ZDataTool.isNullString(intent.getAction())) {
            return;
        }
        if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            ZLog.e("TimeChangeReceiver", "1 min passed");
            int isNight = ZSPTool.getInt("dayNightMode", 1);
            int currentPhoneNightNotify = ZSPTool.getInt("settingNightNotify", 0);
            if (currentPhoneNightNotify == 1) {
                return;
            }
            // 每天18:00到第二天07:00之间为夜间模式，剩余时间为日间模式
            String dateString = ZTimeTool.getCurTimeString("yyyy-MM-dd");
            long time18 = ZTimeTool.string2Milliseconds(String.format("%s %s", dateString, "18:00:00"));
            long time07 = ZTimeTool.string2Milliseconds(String.format("%s %s", dateString, "07:00:00"));
            long now = ZTimeTool.getCurTimeMills();
            // 是否在此次夜间模式时间内已经弹出过dialog
            boolean isShowNightNotify = ZSPTool.getBoolean("NightNotifyTime1", false);
            // Both bounds fall on today's date, so 06:30 is below time07 and takes the night
            // branch like 19:00, while 12:00 lies in [07:00, 18:00) and counts as day.
            if (now >= time07 && now < time18) {
                if (isShowNightNotify) {
                    // Clearing the flag during the day lets the next night's check start from
                    // false.
                    ZSPTool.putBoolean("NightNotifyTime1", false);
                }
                if (isNight == 2) {
                    if (mListener != null) {
                        mListener.switchDayMode();
                    }
                }
            } else {
                // Only a stored mode of 1 can switch to night, and only when VnHelp.blShowDialog
                // accepts today's date and the shown flag.
                if (isNight == 1 && VnHelp.blShowDialog(dateString, isShowNightNotify)) {
                    if (mListener != null) {
                        mListener.switchNightMode();
                    }
                }
            }
        }
    }

    public void setIOnDayNightChangeListener(IOnDayNightChangeListener listener) {
        this.mListener = listener;
    }
}

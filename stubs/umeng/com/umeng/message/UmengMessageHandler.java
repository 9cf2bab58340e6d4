// Stand-in for Umeng push (com.umeng, not served here): receives the messages handed to the app.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * The app overrides what it handles. No push server exists here, so messages arrive only through
 * handleMessage, called by whoever holds a message (for example a test).
 */
public class UmengMessageHandler {

    /**
     * Custom messages go to dealWithCustomMessage, all others to dealWithNotificationMessage.
     */
    public void handleMessage(Context context, UMessage msg) {
        if (UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) {
            dealWithCustomMessage(context, msg);
        } else {
            dealWithNotificationMessage(context, msg);
        }
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /**
     * This stand-in shows no notification of its own.
     */
    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}

/*
 * Handles a broadcast that carries a UMsgEntity. It cancels the notification given by
 * "notificationId" and, on Android 8.0 and later, deletes the channel with the same id. It then
 * opens MainActivity with extras chosen by the message type.
 */
package com.norvorix.vn.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.norvorix.vn.MainActivity;
import com.norvorix.vn.entity.UMsgEntity;

public class NotifyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int notificationId = intent.getIntExtra("notificationId", -1);
        UMsgEntity uMsgEntity = intent.getParcelableExtra("entity");
        // Without an entity nothing happens, and the notification is left in place.
        if (uMsgEntity == null) {
            return;
        }
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id is the notification id as a decimal string, so 7 becomes "7"; a
                // missing extra gives -1 and "-1".
                notificationManager.deleteNotificationChannel(notificationId + "");
            }
        }
        int msgType = uMsgEntity.getMsgType();
        Intent intentActivity = new Intent(context, MainActivity.class);
        // A receiver's context is not an activity, so the start needs a task of its own.
        intentActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentActivity.putExtra("main_tag", 0);
        // Types 1, 2 and 3 map to tag 2, 3 and 4; any other type sends only main_tag 0 with no tag
        // extra.
        if (msgType == 1) {
            intentActivity.putExtra("tag", 2);
        } else if (msgType == 2) {
            intentActivity.putExtra("tag", 3);
        } else if (msgType == 3) {
            intentActivity.putExtra("tag", 4);
        }
        context.startActivity(intentActivity);
    }

}

/*
 * Static helpers the settings tests use on top of AppRun. They tap a list row with real touch
 * events, which openFromMenu uses to reach a menu entry. They also look up a shown dialog fragment
 * or the currently resumed activity, empty AppCompat's list of active delegates, and deliver a
 * push message to the app's handler. Taps and pushes end with AppRun.settle so that their effects
 * have run before the caller checks them.
 */
package com.norvorix.vn.settings;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.norvorix.vn.AppRun;
import com.norvorix.vn.R;
import com.norvorix.vn.ui.dialog.MenuDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * What these tests do that AppRun has no method for: tap a row of a RecyclerView (its item
 * listeners read touches, not clicks) or a menu drawer cell, find a dialog fragment or the resumed
 * activity after the app has moved on, and hand a push message to the app's handler.
 */
final class SettingsTaps {

    /**
     * The class holds only static helpers, so it is never instantiated.
     */
    private SettingsTaps() {
    }

    /** Taps the row at the adapter position as a finger does: down and up at its centre. */
    static void tapRow(RecyclerView list, int position) {
        // findViewByPosition only finds a row that is laid out; for a position off screen it gives
        // null and the next line throws.
        View row = list.getLayoutManager().findViewByPosition(position);
        // The row's left and top are relative to the list, which is the coordinate space that
        // dispatchTouchEvent on the list uses.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        // Both events share the same down time, with the up 50 ms later at the same centre point,
        // so the gesture reads as a short tap rather than a drag or a long press.
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        // Both events go back to the pool once they have been dispatched.
        down.recycle();
        up.recycle();
        AppRun.settle(300);
    }

    /** Opens the menu drawer from the home tab's menu button and taps a cell of its grid. */
    static Activity openFromMenu(Activity main, int cell) throws Exception {
        AppRun.click(main.findViewById(R.id.tv_menu));
        // The menu dialog has to be added by the time the button click returns, or dialog fails
        // the test.
        MenuDialog menu = dialog(main, MenuDialog.class);
        tapRow((RecyclerView) menu.getDialog().findViewById(R.id.rv_grid), cell);
        return AppRun.followNext(5000);
    }

    /** The shown dialog fragment of that class in the activity. */
    static <T extends DialogFragment> T dialog(Activity activity, Class<T> cls) {
        // Returns the first fragment that is an instance of the class, subclasses included. If
        // none matches, an AssertionError names the class and the activity.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + activity);
    }

    /** The resumed activity of that class, e.g. after the app recreated it for a new theme. */
    static <T extends Activity> T resumed(final Class<T> cls) throws Exception {
        final Activity[] found = new Activity[1];
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polled for up to 5000 ms; if several resumed activities match, the last one in
                // the monitor's list is kept.
                for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                    if (cls.isInstance(a)) {
                        found[0] = a;
                    }
                }
                return found[0] != null;
            }
        }, 5000);
        return cls.cast(found[0]);
    }

    /**
     * Robolectric leaves the activities of earlier tests alive, and AppCompat would recreate them
     * too when the night mode changes; this drops them from its list of active screens.
     */
    static void forgetEarlierActivities() throws Exception {
        // The field is private and static, so setAccessible is needed and get takes null in place
        // of an instance.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    /** Hands a custom push message to the handler that the app set, as the push service does. */
    static void push(int msgType, String title, String content) throws Exception {
        UMessage msg = new UMessage();
        // With the custom display type, the payload travels in custom as a JSON string with title,
        // content and msgType keys.
        msg.display_type = UMessage.DISPLAY_TYPE_CUSTOM;
        msg.custom = new JSONObject().put("title", title).put("content", content).put("msgType", msgType).toString();
        PushAgent.getInstance(AppRun.app()).getMessageHandler().handleMessage(AppRun.app(), msg);
        AppRun.settle(300);
    }

    static NotificationManager notifications() {
        return (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

/*
 * Navigation helpers for the statistics tests, plus bookkeeping of the activities they launch.
 * Under Robolectric a started intent is only recorded. next waits for such an intent, builds and
 * sets up its activity, and keeps the controller in OPEN. closeAll later pauses, stops and
 * destroys each kept activity, newest first, and a test should call it once it is finished.
 * statisticsTab drops the intents queued while the main screen starts, so next sees only the ones
 * that later taps cause. api fetches the reply to the same request and fails when errorCode is
 * nonzero.
 */
package com.norvorix.vn.statistics;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.util.ZSPTool;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The statistics tests' way through the app: taps where a finger would land, and the activities
 * the app starts, kept so a test can close them (their fragments leave EventBus only on destroy).
 */
final class StatsRun {

    /**
     * Static and shared across tests: controllers are added only by next and removed only by
     * closeAll, so any that are not closed stay listed until the next closeAll.
     */
    private static final List<ActivityController<? extends Activity>> OPEN = new ArrayList<>();

    private StatsRun() {
    }

    /** Taps the middle of a view through its window, as a finger does (rows of RecyclerViews too). */
    static void tap(View v) {
        AppRun.tap(v);
    }

    /** Scrolls a list to a row and taps it. */
    static void tapRow(RecyclerView rv, int position) {
        View row = rv.getLayoutManager().findViewByPosition(position);
        // The list is scrolled first when the row is not laid out, is hidden, or is cut off at the
        // list's bottom edge, because a tap through the window hits only what is on screen. One
        // scroll and a 100 ms settle are the only retry; after that a missing row fails.
        if (row == null || !row.isShown() || row.getBottom() > rv.getHeight()) {
            rv.scrollToPosition(position);
            AppRun.settle(100);
            row = rv.getLayoutManager().findViewByPosition(position);
        }
        if (row == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        tap(row);
    }

    /** Types into an emptied field key by key, then presses the keyboard's action key, the one the field asks for. */
    static void typeAndGo(EditText field, String text) {
        // Clearing first and then appending one character at a time lets the field's text watchers
        // fire per key, as typing would; "ab" gives two appends, 'a' and then 'b'.
        field.setText("");
        for (int i = 0; i < text.length(); i++) {
            field.append(text.substring(i, i + 1));
        }
        pressAction(field);
    }

    /** Presses the keyboard's action key, the one the field asks for. */
    static void pressAction(EditText field) {
        // IME_MASK_ACTION keeps only the action bits of imeOptions, so actionSearch combined with
        // flags sends IME_ACTION_SEARCH, and a field that sets no action sends
        // IME_ACTION_UNSPECIFIED.
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        AppRun.settle(150);
    }

    /** Picks an entry of the dialog list the app shows last. */
    static void pickInDialog(int which) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(which), which, which);
        AppRun.settle(300);
    }

    /** Starts the next activity the app started and keeps it for closeAll. */
    static Activity next(long timeoutMs) throws Exception {
        // Peeking leaves the queued intent in place, so the getNextStartedActivity call below
        // takes that same intent.
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(AppRun.app()).peekNextStartedActivity() != null;
            }
        }, timeoutMs);
        Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and visible, so the activity is on
        // screen and holds the app's own intent.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        OPEN.add(controller);
        AppRun.settle(200);
        return controller.get();
    }

    /** Forgets what the app started so far (the main screen asks for permissions at start). */
    static void drainStarted() {
        // Each call removes one queued intent, and the loop ends when the queue is empty.
        while (shadowOf(AppRun.app()).getNextStartedActivity() != null) {
            // Drop it.
        }
    }

    /** The main screen on its statistics tab. */
    static MainActivity statisticsTab() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.click(main.findViewById(R.id.ll_main2));
        // Without this, next() would return the permission screen started at launch instead of the
        // screen a later tap opens.
        drainStarted();
        return main;
    }

    /** From the statistics tab: the category (0 traditional, 1 current), then a row of its menu. */
    static Activity openMenuRow(MainActivity main, int category, int row) throws Exception {
        AppRun.click(main.findViewById(R.id.ll_week_select));
        // Unlike StatsNav, the picker is always opened, and the category number is used directly
        // as the entry index.
        pickInDialog(category);
        tapRow((RecyclerView) main.findViewById(R.id.rv_grid), row);
        return next(5000);
    }

    /** Waits until the activity's screen shows the text. */
    static void waitForText(final Activity activity, final String text, long timeoutMs) throws Exception {
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppRun.screenText(activity).contains(text);
            }
        }, timeoutMs);
    }

    /** Destroys every activity opened through next(), newest first. */
    static void closeAll() {
        // Going newest first tears down an activity before the one that opened it, and each goes
        // through pause, stop and destroy in lifecycle order.
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = OPEN.get(i);
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // Already finished by the app.
            }
        }
        // The list is cleared even when some closes threw, so the next test starts from an empty
        // list.
        OPEN.clear();
    }

    /** The server stand-in's answer (its "result") to the same call the app makes, for comparing. */
    static JsonObject api(String path, String query) throws Exception {
        // query is appended exactly as given, so the caller must encode it; an empty query still
        // leaves a trailing '?'.
        URL url = new URL(ZSPTool.getString("TEST_API_SERVER_URL") + path + "?" + query);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            JsonObject body = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // A reply with no errorCode, or with one that is not a number, throws here instead of
            // failing the assertion. A nonzero code fails with the reply's message.
            if (body.get("errorCode").getAsInt() != 0) {
                throw new AssertionError(path + ": " + body.get("message"));
            }
            JsonElement result = body.get("result");
            // Unlike StatsNav.server, a result that is missing or is not an object throws instead
            // of returning null.
            return result.getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }

    /** The visible texts under a view, in layout order. */
    static List<String> texts(View view) {
        return AppRun.visibleTexts(view);
    }
}

/*
 * A Robolectric test harness. Each test calls pointAppAtServer first: it starts one LotteryServer
 * per run, writes its base URL into the app's ZSPTool settings, and clears leftovers held by
 * EventBus and ZToast. Activities are built through Robolectric controllers that are kept in a
 * map, so later intents can reach them. Each action ends in settle or waitFor, which alternate
 * running the main looper 50 ms ahead with a 20 ms real sleep so background threads can post their
 * results. Other helpers collect visible TextView texts and save screenshots for assertions.
 */
package com.norvorix.vn;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvorix.vn.ui.dialog.ZToast;
import com.norvorix.vn.util.ZSPTool;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.LotteryServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as Android would: the server stand-in on loopback, the app's own
 * server setting pointed at it, activities started from their intents, the main looper and the
 * app's background threads left to run.
 */
public final class AppRun {

    /**
     * Static and started lazily, so every test in the same JVM shares one server.
     */
    private static LotteryServer server;
    /**
     * Maps each started activity to its controller so newIntent can reach it. Entries are never
     * removed.
     */
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> controllers =
            new java.util.HashMap<>();

    private AppRun() {
    }

    /** Starts the server stand-in once per run and points the app's setting at it. */
    public static void pointAppAtServer() {
        if (server == null) {
            try {
                // The IOException is rethrown unchecked so callers need no throws clause, and a
                // failed start fails the test.
                server = new LotteryServer(0).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // This runs on every call, not only when the server is first created, so each test starts
        // without earlier subscribers or toast.
        forgetEarlierTests();
        // The API and image base URLs both point at the same server.
        ZSPTool.putString("TEST_API_SERVER_URL", server.getBaseUrl());
        ZSPTool.putString("TEST_IMG_SERVER_URL", server.getBaseUrl());
        // Robolectric's MediaPlayer plays only sources it knows: every source is a short sound.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // The arguments give a 300 ms duration and no preparation delay.
                return new ShadowMediaPlayer.MediaInfo(300, 0);
            }
        });
    }

    /**
     * Screens of a finished test are never destroyed under Robolectric, and EventBus outlives the
     * test: drop every subscription so this test's events reach only its own screens. ZToast's
     * last toast goes too: the clock starts again each test, so its time would read as showing.
     */
    private static void forgetEarlierTests() {
        try {
            // typesBySubscriber is private inside EventBus, so reflection is used to list every
            // registered subscriber.
            java.lang.reflect.Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            java.util.Map<?, ?> subscribers = (java.util.Map<?, ?>) field.get(EventBus.getDefault());
            // The keys are copied first because unregister removes entries from the same map;
            // iterating the live key set would throw ConcurrentModificationException.
            for (Object subscriber : new ArrayList<Object>(subscribers.keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
            java.lang.reflect.Field toast = ZToast.class.getDeclaredField("sToast");
            toast.setAccessible(true);
            // sToast is static, so null is passed as the instance.
            toast.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server stand-in that pointAppAtServer started, to read or change its records. */
    public static LotteryServer server() {
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts an activity from an intent, as the system does, and lets it settle. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // Requires an explicit component. An implicit intent has a null component and throws
        // NullPointerException here.
        String name = intent.getComponent().getClassName();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup() takes the activity through create, start, postCreate, resume and visible in one
        // call.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.put(controller.get(), controller);
        settle(500);
        return controller.get();
    }

    /** Starts the launcher activity named by the manifest. */
    public static Activity launch() throws ClassNotFoundException {
        // If the manifest declares no launcher activity, the intent is null and start throws.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** Opens the main screen as the splash screen does after the first launch. */
    public static MainActivity startMain() throws ClassNotFoundException {
        // The flag is written before the activity is built, so it already reads false when
        // MainActivity is created.
        ZSPTool.putBoolean("isFirstInstall", false);
        return (MainActivity) start(new Intent(app(), MainActivity.class));
    }

    /** Hands an intent to a running activity, as Android does for a singleTask activity. */
    public static void newIntent(Activity activity, Intent intent) {
        // Only activities opened through start are in the map. Any other activity gets null here
        // and throws NullPointerException.
        controllers.get(activity).newIntent(intent);
        settle(500);
    }

    /** Taps the middle of a view with a touch down and up on its window, then lets the app settle. */
    public static void tap(View view) {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        // The tap lands at the view's centre in window coordinates. For example, a 200x80 view at
        // (40, 300) is tapped at (140, 340).
        float x = xy[0] + view.getWidth() / 2f;
        float y = xy[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long time = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(time, time,
                android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        // Dispatching from the root lets normal touch routing find the target, including parents
        // that intercept touches.
        root.dispatchTouchEvent(down);
        // The up event follows the down by 50 ms, which is short enough to count as a tap rather
        // than a long press.
        android.view.MotionEvent up = android.view.MotionEvent.obtain(time, time + 50,
                android.view.MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(up);
        // The events are recycled only after both have been dispatched.
        down.recycle();
        up.recycle();
        settle(300);
    }

    /**
     * Taps a list row by its adapter position, scrolling it into view first. The list-click
     * stand-in reads touches, not clicks.
     */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        // findViewByPosition returns null for rows that are not laid out, so the list is scrolled
        // and settled first.
        list.scrollToPosition(position);
        settle(200);
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        tap(row);
    }

    /** Clicks a view as a user does, then lets the app settle. */
    public static void click(View view) {
        // Unlike tap, performClick calls the click listener directly and skips touch dispatch.
        view.performClick();
        settle(300);
    }

    /** The visible texts of an activity's window, joined by new lines. */
    public static String screenText(Activity activity) {
        return String.join("\n", visibleTexts(activity.getWindow().getDecorView()));
    }

    /**
     * Waits up to timeoutMs for the next activity of the app that the app starts, then starts it.
     * System screens it asks for, such as the permission request, are passed over.
     */
    public static Activity followNext(long timeoutMs) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(app()).peekNextStartedActivity();
                // Start requests with no component, such as system screens, are removed from the
                // queue so that only app activities end the wait.
                while (next != null && next.getComponent() == null) {
                    shadowOf(app()).getNextStartedActivity();
                    next = shadowOf(app()).peekNextStartedActivity();
                }
                return next != null;
            }
        }, timeoutMs);
        // The same intent that the condition peeked is taken off the queue here, so it is never
        // followed twice.
        return start(shadowOf(app()).getNextStartedActivity());
    }

    /** Runs the main looper and lets background work reach it until the condition holds. */
    public static void waitFor(Callable<Boolean> condition, long timeoutMs) throws Exception {
        // The timeout is measured in real time, while the looper clock moves 50 ms on each step.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms");
            }
            step();
        }
        // One more step after the condition holds lets work posted in response to it run.
        step();
    }

    /** Runs the main looper for about ms of real time. */
    public static void settle(long ms) {
        // The do-while runs at least one step even when ms is 0.
        long end = System.currentTimeMillis() + ms;
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    private static void step() {
        // Advances the paused main looper's clock by 50 ms and runs the tasks due in that window.
        // The real sleep then gives background threads time to post to it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Whitespace-only texts are dropped, and the others are stored trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Writes a PNG of the activity's window and its visible texts into dir. */
    public static void capture(Activity activity, File dir) throws IOException {
        dir.mkdirs();
        View decor = activity.getWindow().getDecorView();
        // Width and height are at least 1 because createBitmap rejects zero sizes, for example for
        // a window that has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The file names are fixed, so a second capture into the same directory overwrites the
        // first.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(dir, "texts.txt").toPath(),
                String.join("\n", visibleTexts(decor)).getBytes(StandardCharsets.UTF_8));
    }
}

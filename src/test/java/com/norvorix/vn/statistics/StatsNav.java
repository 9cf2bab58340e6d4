/*
 * Drives the app through Robolectric from the main screen to the statistics screens. statisticsTab
 * starts the main activity, switches to the statistics tab and, only for CURRENT, opens the
 * category dialog and picks its second entry. openRow then taps a grid row and hands back the
 * activity that tap started. The other helpers click views by exact text, pick from the latest
 * dialog, set a date picker, and retry a check while the app handles replies. server sends the
 * app's request to the URL stored under TEST_API_SERVER_URL and returns the reply's result object,
 * so a test can compare a screen against it.
 */
package com.norvorix.vn.statistics;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.util.ZSPTool;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

/**
 * The taps that reach the statistics screens of StatisticsSpecialAndTraditionalTest, and a direct
 * look at the server's answer.
 */
final class StatsNav {

    /** Statistics tab categories, as the category picker lists them. */
    static final int TRADITIONAL = 0, CURRENT = 1;

    private StatsNav() {
    }

    /**
     * From the main screen: the statistics tab, the category picker when needed, then the row at
     * the given list position; returns the statistics screen it opens.
     */
    static Activity open(int category, int position) throws Exception {
        return openRow(statisticsTab(category), position);
    }

    /** The main screen on the statistics tab, with the category picked. */
    static MainActivity statisticsTab(int category) throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.click(main.findViewById(R.id.ll_main2));
        // TRADITIONAL keeps the tab's default category, so only CURRENT opens the picker;
        // pickOption(1) uses CURRENT's value of 1 as the list index.
        if (category == CURRENT) {
            AppRun.click(main.findViewById(R.id.ll_week_select));
            pickOption(1);
        }
        return main;
    }

    /** Taps a row of the statistics tab and returns the screen it opens. */
    static Activity openRow(MainActivity main, int position) throws Exception {
        tapRow((RecyclerView) main.findViewById(R.id.rv_grid), position);
        // The tap only asks the app to start a screen, so followNext is given 5000 ms to produce
        // that activity.
        return AppRun.followNext(5000);
    }

    /** Clicks the shown view whose text is exactly text. */
    static void clickText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no view shows " + text);
        AppRun.click(view);
    }

    /**
     * Searches depth-first in child order and skips every view that is not shown, along with
     * everything under it. It returns the first TextView whose whole text equals text, with case
     * and spaces counting, or null if none does.
     */
    private static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView
                && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        // The cast is unchecked, so id must name a TextView in this activity's layout; an id that
        // is not found gives a NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row at an adapter position as a finger does (the lists listen to touches). */
    static void tapRow(RecyclerView rv, int position) {
        AppRun.tapRow(rv, position);
    }

    /** Picks an option of the shown single-choice dialog. */
    static void pickOption(int which) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // which serves as child index, position and id at once, so the entry must already be laid
        // out as child number which of the list, that is, the list must be unscrolled.
        list.performItemClick(list.getChildAt(which), which, which);
        AppRun.settle(300);
    }

    /** Sets the shown date picker to a day ("yyyy-MM-dd") and confirms it. */
    static void pickDate(String ymd) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        String[] p = ymd.split("-");
        // DatePicker months are zero-based, so a month part of "03" becomes 2. A string with fewer
        // than three parts, or with a part that is not a number, throws.
        picker.updateDate(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        // updateDate only moves the picker; pressing the positive button is what hands the date to
        // the app's listener, as a user's confirm would.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(300);
    }

    /** A check of what a screen shows. */
    interface Check {
        void run() throws Exception;
    }

    /**
     * Runs the check until it holds, letting the app take in the server's answer meanwhile; after
     * 10 s its failure stands.
     */
    static void eventually(Check check) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            try {
                check.run();
                return;
            } catch (AssertionError e) {
                // Only AssertionError is retried; once the deadline has passed, the last failure
                // is rethrown so the report shows the real mismatch. Any other exception escapes
                // at once.
                if (System.currentTimeMillis() > end) throw e;
                AppRun.settle(100);
            }
        }
    }

    /** Waits until the list shows at least one row. */
    static void waitForRows(final RecyclerView rv) throws Exception {
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter may still be unset until the screen's first data arrives, so it is
                // tested for null before counting.
                return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
            }
        }, 10000);
    }

    /** The server stand-in's result for a path and query ("a", "1", "b", "2"...), as the app gets it. */
    static JsonObject server(String path, String... query) throws Exception {
        StringBuilder url = new StringBuilder(ZSPTool.getString("TEST_API_SERVER_URL")).append(path).append('?');
        // The query is read in name/value pairs, and the i + 1 bound drops an unpaired trailing
        // name. Only values are URL-encoded, and a trailing '&' stays. For example, ("/x", "a", "1
        // 2") yields base + "/x?a=1+2&".
        for (int i = 0; i + 1 < query.length; i += 2) {
            url.append(query[i]).append('=').append(URLEncoder.encode(query[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter makes next() return the whole body as one token; an empty body
            // makes next() throw NoSuchElementException.
            JsonObject body = JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
            // errorCode is not checked here. A result that is missing, or is not an object, gives
            // null rather than an exception.
            return body.has("result") && body.get("result").isJsonObject() ? body.getAsJsonObject("result") : null;
        } finally {
            c.disconnect();
        }
    }
}

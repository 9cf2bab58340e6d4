/*
 * Helpers for the home-screen tests. They drive the app's views the way a user does: taps on list
 * rows, the title picker, the date strip and the date picker. They also read back what is shown
 * and fetch the server's own JSON, so a test can compare the screen with its source. serverAt sets
 * LotteryServer's static clock, which every later request sees until it is replaced. get builds
 * its URL from the TEST_API_SERVER_URL preference, so that preference must be set before any
 * fetch. All UI steps go through AppRun, which lets the main looper run.
 */
package com.norvorix.vn.home;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import server.LotteryServer;

/** Steps a user takes on the home screens, and the server stand-in's own answers to compare with. */
final class HomeRun {

    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private HomeRun() {
    }

    /** Puts the server's clock at a time of today (the app's own date stays the machine's). */
    static void serverAt(int hour, int minute, int second) {
        // Joins the machine's current date with the given time. For example, serverAt(16, 20, 0)
        // gives today at 16:20:00 in the default zone.
        LocalDateTime at = LocalDate.now().atTime(LocalTime.of(hour, minute, second));
        // A fixed clock never advances on its own, so a test moves server time forward only by
        // calling this again.
        LotteryServer.setClock(Clock.fixed(at.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault()));
    }

    /** Taps a row of a list as a finger does: a down and an up on its centre. */
    static void tapRow(RecyclerView rv, int position) {
        AppRun.tapRow(rv, position);
    }

    /** Opens the title picker and taps one of its entries (home_select_dialog_arr order). */
    static void pick(MainActivity main, int entry) {
        AppRun.click(main.findViewById(R.id.ll_center_menu));
        // The grid row index is the entry's position in the picker's list.
        tapRow((RecyclerView) main.findViewById(R.id.rv_grid), entry);
    }

    /** Taps the day that many days before the last one in the page's date strip. */
    static void tapDate(Activity activity, int back) {
        RecyclerView strip = activity.findViewById(R.id.rv_date);
        // The row is count - 1 - back, so back 0 is the newest day. In a 31-day strip, back 2 taps
        // position 28.
        tapRow(strip, strip.getAdapter().getItemCount() - 1 - back);
    }

    /** Sets the day in the date picker that is showing and confirms it. */
    static void confirmDate(LocalDate day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from zero, so the seventh month is passed as 6.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the page time to react to the confirmed date before the caller's next step.
        AppRun.settle(300);
    }

    /**
     * Searches depth first through each fragment and its child fragments, and returns the first
     * instance of cls. Returns null when none is attached anywhere.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T child = find(f.getChildFragmentManager(), cls);
            if (child != null) return child;
        }
        return null;
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    static List<String> texts(View root) {
        return AppRun.visibleTexts(root);
    }

    /** The text of each direct child of a column or row (blank for a slot still loading). */
    static List<String> childTexts(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Joins a child's visible texts with commas, so a child with no shown text gives the
            // blank entry.
            out.add(String.join(",", AppRun.visibleTexts(group.getChildAt(i))));
        }
        return out;
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JsonObject object(String pathAndQuery) throws Exception {
        return get(pathAndQuery).getAsJsonObject();
    }

    static JsonArray array(String pathAndQuery) throws Exception {
        return get(pathAndQuery).getAsJsonArray();
    }

    /** The result of one GET to the server stand-in, as the app would receive it. */
    static JsonElement get(String pathAndQuery) throws Exception {
        URL url = new URL(ZSPTool.getString("TEST_API_SERVER_URL") + pathAndQuery);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream();
             Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            JsonObject body = JsonParser.parseString(scanner.next()).getAsJsonObject();
            // Any non-zero errorCode fails the calling test at once, with the path and the
            // server's message.
            if (body.get("errorCode").getAsInt() != 0) {
                throw new AssertionError(pathAndQuery + ": " + body.get("message"));
            }
            // Returns only the payload under result. object() and array() then require it to be a
            // JSON object or array.
            return body.get("result");
        } finally {
            // Runs even when parsing or the errorCode check throws, so no connection stays open.
            connection.disconnect();
        }
    }
}

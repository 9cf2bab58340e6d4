/*
 * Gives the Vietlott screen tests two things to compare: JSON results fetched directly from the
 * server the app uses, and the texts found in the app's view tree. Server answers are unwrapped
 * from their errorCode/result envelope. Text helpers walk views depth-first in child order, so a
 * list lines up with a row's texts from left to right. Navigation helpers tap, then call
 * AppRun.settle for fixed times before anything is read. Wait helpers poll a condition for up to
 * ten seconds.
 */
package com.norvorix.vn.vietlott;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvorix.vn.AppRun;
import com.norvorix.vn.R;
import com.norvorix.vn.util.ZSPTool;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** What the Vietlott tests read: the server stand-in's own answers and the texts of the screens. */
final class VietUi {

    private VietUi() {
    }

    /** The result of a server call, asked the way the app asks it. */
    static JsonObject server(String pathAndQuery) throws Exception {
        // The base URL is the one kept in ZSPTool under TEST_API_SERVER_URL, so the request goes
        // to the host the app was pointed at.
        URL url = new URL(ZSPTool.getString("TEST_API_SERVER_URL") + pathAndQuery);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The "\\A" delimiter makes the Scanner return the whole body as one token. An empty
            // body makes next() throw NoSuchElementException.
            JsonObject body = JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
            // A non-zero errorCode fails the test with the server's message. Otherwise only the
            // "result" member is returned.
            if (body.get("errorCode").getAsInt() != 0) {
                throw new AssertionError(pathAndQuery + ": " + body.get("message").getAsString());
            }
            return body.getAsJsonObject("result");
        } finally {
            c.disconnect();
        }
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        // A missing member and a JSON null both read as "", so callers can compare or concatenate
        // without checking for null.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }

    static List<String> split(String commaList) {
        // String.split drops trailing empty strings, and the returned list is fixed-size. For
        // example, "05,12,33" gives [05, 12, 33].
        return Arrays.asList(commaList.split(","));
    }

    /** Each character of a number as its own string, as the ball rows show digits. */
    static List<String> digits(String number) {
        List<String> list = new ArrayList<>();
        for (char c : number.toCharArray()) {
            list.add(String.valueOf(c));
        }
        return list;
    }

    /** The texts of every TextView under a view, shown or not (a row hidden while drawing keeps its balls). */
    static List<String> texts(View root) {
        List<String> list = new ArrayList<>();
        collect(root, list);
        return list;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            // Texts are trimmed and blank ones are skipped, so spacer or empty TextViews do not
            // shift positions in the result.
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        // Children are visited in index order after their parent, which gives a row's balls in
        // their on-screen order.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown view with this text, e.g. a tab title. */
    static View shownText(View v, String text) {
        // Unlike texts, a view that is not shown prunes its whole subtree, so titles on pages that
        // are not shown are never matched.
        if (!v.isShown()) {
            return null;
        }
        // The match is exact and untrimmed, and the first hit in depth-first order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = shownText(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps one of the detail host's tabs (Details, All draws, Analysis) by its title. */
    static void tab(Activity activity, String title) {
        View view = shownText(activity.getWindow().getDecorView(), title);
        if (view == null) {
            throw new AssertionError("no tab " + title);
        }
        AppRun.click(view);
        AppRun.settle(800);
        // The pager slides to the page as frames are drawn; no frames are drawn here, so its last
        // frame is run by hand.
        activity.findViewById(R.id.base_view_pager).computeScroll();
        AppRun.settle(300);
    }

    /** The fragment of that class anywhere in the activity. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        // Searches the activity's fragments and, recursively, the child fragments of each added
        // one, returning the first instance of the class. Fragments that are not added are never
        // searched for children.
        T f = find(activity.getSupportFragmentManager(), cls);
        if (f == null) {
            throw new AssertionError("no " + cls.getSimpleName());
        }
        return f;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager(), cls);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The list of a page, the first RecyclerView with that id under its view. */
    static RecyclerView list(Fragment fragment, int id) {
        // Needs the fragment to have created its view already. The cast assumes the id names a
        // RecyclerView.
        return (RecyclerView) fragment.getView().findViewById(id);
    }

    /** Waits until a list has at least n rows (its header and load-more rows count too). */
    static void waitRows(final RecyclerView list, final int n) throws Exception {
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Also waits for position 0 to be laid out, so an adapter that merely has items is
                // not enough. This lets a later row() call find attached views.
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= n
                        && list.getLayoutManager().findViewByPosition(0) != null;
            }
        }, 10000);
    }

    /** The texts of the row at an adapter position, scrolled into view first. */
    static List<String> row(RecyclerView list, int position) {
        // Scrolling first makes the layout manager lay out the position, because
        // findViewByPosition only returns views that are currently attached.
        list.scrollToPosition(position);
        AppRun.settle(200);
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) {
            throw new AssertionError("no row " + position);
        }
        return texts(row);
    }

    /** Taps the row at an adapter position as a user does. */
    static void tapRow(RecyclerView list, int position) {
        AppRun.tapRow(list, position);
        AppRun.settle(500);
    }

    /** Waits until a text view shows this text. */
    static void waitText(final View root, final int id, final String text) throws Exception {
        try {
            AppRun.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The text is read again on every poll, so a view that fills in its text later
                    // is still seen.
                    return text.equals(text(root, id));
                }
            }, 10000);
        } catch (AssertionError e) {
            // An AssertionError from the wait is replaced by one naming both the expected text and
            // the text shown at the end.
            throw new AssertionError("expected \"" + text + "\" but was \"" + text(root, id) + "\"");
        }
    }
}

/*
 * Drives the app's detect tools and reads both what their screens show and what the server
 * answers, so each test can compare the two. Navigation goes through AppRun: detectTab starts the
 * main screen and switches tabs, openRow taps a grid row and follows the activity it starts, and
 * openTool chains both from a tag. Server reads build a GET on the same base URL the app uses,
 * parse the BaseEntity wrapper with Gson and assert its error code is 0. The codes and dates
 * helpers turn answers into the same string lists the screen readers return, and the assert
 * helpers wait for the screen to catch up before comparing.
 */
package com.norvorix.vn.detect;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.DDetailEntity;
import com.norvorix.vn.entity.DetectingHistoryContainerEntity;
import com.norvorix.vn.entity.DetectingTheBallContainerEntity;
import com.norvorix.vn.entity.DetectingTheBallEntity;
import com.norvorix.vn.util.ZSPTool;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Steps and reads shared by the detect tests: taps, the tools' screens and the server's answers. */
final class DetectScreens {

    /**
     * Holds only static helpers; the private constructor keeps it from being instantiated.
     */
    private DetectScreens() {
    }

    /** A finger tap in the middle of a view, for lists that listen to touches rather than clicks. */
    static void tap(View view) {
        AppRun.tap(view);
    }

    /** Main screen, bottom tab 3 (detect). */
    static MainActivity detectTab() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.click(main.findViewById(R.id.ll_main3));
        return main;
    }

    /** From the detect tab, taps the row at a grid position and follows the tool it opens. */
    static Activity openRow(MainActivity main, int position) throws Exception {
        RecyclerView grid = main.findViewById(R.id.rv_grid);
        // findViewHolderForAdapterPosition gives a holder only for a row that is laid out, so the
        // position must be on screen; a row off screen yields null and this line throws a
        // NullPointerException.
        tap(grid.findViewHolderForAdapterPosition(position).itemView);
        // Waits up to 5000 ms for the activity the tap started, then lets it work 1500 ms so its
        // first load can land before the caller reads it.
        Activity tool = AppRun.followNext(5000);
        AppRun.settle(1500);
        return tool;
    }

    /** Opens a tool by its tag (0..6) from the app's start through the detect tab. */
    static Activity openTool(int tag) throws Exception {
        // Tags 0 to 4 map to grid positions 1 to 5 and tags 5 and 6 to positions 7 and 8, so
        // positions 0 and 6 are never opened from here; for example tag 5 taps position 7.
        return openRow(detectTab(), tag < 5 ? tag + 1 : tag + 2);
    }

    static Fragment toolFragment(Activity tool) {
        // The cast requires the tool to be an AppCompatActivity; the result is whatever fragment
        // sits in fl_fragment, or null if none does.
        return ((AppCompatActivity) tool).getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The codes shown in the top grid, row by row. */
    static List<List<String>> shownGrid(Activity tool) {
        // A RecyclerView's children are only the rows currently laid out, so a grid taller than
        // the screen yields just its visible rows, in screen order, each read as the TextView
        // children of ll_content.
        RecyclerView top = tool.findViewById(R.id.rv_top);
        List<List<String>> rows = new ArrayList<>();
        for (int r = 0; r < top.getChildCount(); r++) {
            LinearLayout cells = top.getChildAt(r).findViewById(R.id.ll_content);
            List<String> row = new ArrayList<>();
            for (int c = 0; c < cells.getChildCount(); c++) {
                row.add(((TextView) cells.getChildAt(c)).getText().toString());
            }
            rows.add(row);
        }
        return rows;
    }

    /** The first grid cell with a number in it. */
    static TextView firstFilledCell(Activity tool) {
        // Scans rows top to bottom and cells left to right, the same order as shownGrid, and
        // returns the first cell whose text is not empty.
        RecyclerView top = tool.findViewById(R.id.rv_top);
        for (int r = 0; r < top.getChildCount(); r++) {
            LinearLayout cells = top.getChildAt(r).findViewById(R.id.ll_content);
            for (int c = 0; c < cells.getChildCount(); c++) {
                TextView cell = (TextView) cells.getChildAt(c);
                if (cell.getText().length() > 0) {
                    return cell;
                }
            }
        }
        throw new AssertionError("the grid has no number");
    }

    /** The date lines of the rows in a detail list. */
    static List<String> shownDetailDates(RecyclerView list) {
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView date = list.getChildAt(i).findViewById(R.id.tv_date);
            // Rows without a tv_date view are skipped, so the result can be shorter than the
            // list's child count.
            if (date != null) {
                dates.add(date.getText().toString());
            }
        }
        return dates;
    }

    // ------------------------------------------------------------------ the server's answers

    /** GET a path of the server the app is pointed at; params are name, value pairs. */
    static String get(String path, String... params) throws Exception {
        // The URL always ends in '?' or '&'; values are URL-encoded as UTF-8 but names are
        // appended as given. Params must come in pairs, since an odd count reads past the array
        // and throws ArrayIndexOutOfBoundsException. For get("a", "d", "2025-10-01") the URL is
        // the base plus "a?d=2025-10-01&".
        StringBuilder url = new StringBuilder(ZSPTool.getBaseApiUrl()).append(path).append('?');
        for (int i = 0; i < params.length; i += 2) {
            url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        // getInputStream throws on an HTTP error status, so a failed request fails the test; the
        // \A delimiter makes the whole body a single token, and an empty body returns "".
        try (InputStream in = connection.getInputStream();
             Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        } finally {
            connection.disconnect();
        }
    }

    private static <T> T result(String json, Type type) {
        // The Type carries the generic argument Gson needs to build the inner result; a non-zero
        // error code fails with the server's message as the assertion text.
        BaseEntity<T> entity = new Gson().fromJson(json, type);
        assertEquals(entity.getMessage(), 0, entity.getErrorCode());
        return entity.getResult();
    }

    static DetectingTheBallContainerEntity grid(String path, String... params) throws Exception {
        return result(get(path, params), new TypeToken<BaseEntity<DetectingTheBallContainerEntity>>() {
        }.getType());
    }

    static List<DDetailEntity.LotteryInfoBean> detail(String path, String... params) throws Exception {
        DDetailEntity entity = result(get(path, params), new TypeToken<BaseEntity<DDetailEntity>>() {
        }.getType());
        assertNotNull(entity.getLotteryInfo());
        return entity.getLotteryInfo();
    }

    /**
     * The path is fixed; only the query params vary between callers.
     */
    static DetectingHistoryContainerEntity history(String... params) throws Exception {
        return result(get("tanqiuHistory/getDateList", params),
                new TypeToken<BaseEntity<DetectingHistoryContainerEntity>>() {
                }.getType());
    }

    /** The grid's codes as the screen shows them (an empty cell shows ""). */
    static List<List<String>> codes(DetectingTheBallContainerEntity entity) {
        List<List<String>> rows = new ArrayList<>();
        for (List<DetectingTheBallEntity> cells : entity.getLotteryInfo()) {
            List<String> row = new ArrayList<>();
            // Exactly ten cells are read per row; a row with fewer throws
            // IndexOutOfBoundsException and any beyond the tenth are ignored.
            for (int i = 0; i < 10; i++) {
                String code = cells.get(i).getCode();
                // A null code becomes "" because an empty cell's TextView has empty text, which
                // lets these lists equal what shownGrid reads.
                row.add(code == null ? "" : code);
            }
            rows.add(row);
        }
        return rows;
    }

    /** The first bridge ("c,r") listed for a code in the grid. */
    static String firstPosition(DetectingTheBallContainerEntity entity, String code) {
        for (List<DetectingTheBallEntity> cells : entity.getLotteryInfo()) {
            for (DetectingTheBallEntity cell : cells) {
                // Calling equals on the argument keeps cells with a null code from matching; the
                // matching cell's first list entry is returned, and an empty list throws.
                if (code.equals(cell.getCode())) {
                    return cell.getList().get(0).getPosition();
                }
            }
        }
        throw new AssertionError("no cell " + code);
    }

    /** The draw dates of a detail answer, newest first. */
    static List<String> dates(List<DDetailEntity.LotteryInfoBean> rows) {
        List<String> dates = new ArrayList<>();
        for (DDetailEntity.LotteryInfoBean row : rows) {
            dates.add(row.getPreDrawDate());
        }
        return dates;
    }

    /** Lets the app work until the condition holds or a few seconds pass; the caller asserts. */
    static void await(Callable<Boolean> condition) throws Exception {
        // Waits up to 5000 ms, then swallows a timeout so the caller's own assertion reports the
        // expected and shown values instead of a bare timeout.
        try {
            AppRun.waitFor(condition, 5000);
        } catch (AssertionError timedOut) {
            // the assertion that follows tells what is missing
        }
    }

    /** The tool's grid shows the server's answer. */
    static void assertGrid(DetectingTheBallContainerEntity expected, final Activity tool) throws Exception {
        final List<List<String>> codes = codes(expected);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Re-reads the screen on every poll, so rows bound after the answer arrives are
                // seen.
                return codes.equals(shownGrid(tool));
            }
        });
        // Repeated after the wait so a grid that never matched fails with both lists in the
        // message.
        assertEquals(codes, shownGrid(tool));
    }

    /** Each shown date line of a detail list names the matching draw date. */
    static void assertDetailShows(final List<String> expectedDates, final RecyclerView list) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits only for the row count; the dates themselves are checked once afterwards.
                return shownDetailDates(list).size() == expectedDates.size();
            }
        });
        List<String> shown = shownDetailDates(list);
        assertEquals(shown.toString(), expectedDates.size(), shown.size());
        for (int i = 0; i < shown.size(); i++) {
            // Uses contains rather than equals, so a date line may carry text around the draw
            // date; rows are matched by index, so the screen order must be the answer's order.
            if (!shown.get(i).contains(expectedDates.get(i))) {
                throw new AssertionError("row " + i + " shows " + shown.get(i) + ", expected " + expectedDates.get(i));
            }
        }
    }
}

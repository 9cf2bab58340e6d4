/*
 * Robolectric tests that drive the app's statistics tab and check each screen against the JSON
 * that the same endpoint returns when the test calls it itself. Each test walks from the main
 * activity to a menu row with open() or StatsRun.openMenuRow. A Rows view re-reads the live
 * adapter or table on every call, and assertRows polls it until it equals a list built from the
 * API answer by fields() or a per-screen helper. Pickers, dialogs and the filter header are driven
 * by taps, and their results are judged by toasts, isFinishing and the calling screen's next
 * answer. Toast timing is moved on with passTime between messages, and tearDown closes every
 * activity so each test starts from a bare tab.
 */
package com.norvorix.vn.statistics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.DoubleNumDetailEntity;
import com.norvorix.vn.entity.DoubleNumEntity;
import com.norvorix.vn.entity.FullH3T3Entity;
import com.norvorix.vn.entity.FullPrizeAccurateLevel1;
import com.norvorix.vn.entity.FullPrizePercentEntity;
import com.norvorix.vn.entity.NumberPairEntity;
import com.norvorix.vn.entity.SearchNumberContentEntity;
import com.norvorix.vn.entity.SerialCodeEntity;
import com.norvorix.vn.entity.StatisticsWeekEntity;
import com.norvorix.vn.entity.TwoHeadTailSearchEntity;
import com.norvorix.vn.libs.form.core.SmartTable;
import com.norvorix.vn.libs.form.data.column.Column;
import com.norvorix.vn.libs.form.data.table.ArrayTableData;
import com.norvorix.vn.ui.activity.NumberPairSelectActivity;
import com.norvorix.vn.ui.activity.ProvinceDrawActivity;
import com.norvorix.vn.ui.activity.SearchNumberActivity;
import com.norvorix.vn.ui.activity.SearchNumberActivityV2;
import com.norvorix.vn.ui.activity.statistics.StatisticsActivity;
import com.norvorix.vn.ui.activity.statistics.StatisticsV2Activity;
import com.norvorix.vn.ui.adapter.StatisticsWeekAdapter;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.helper.SearchNumberHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The statistics tab from the app's start: the menu, the filter header every statistics
 * screen shares, the screens 1001 to 1009 and the number pickers. Screens open from the menu's
 * "current" category and are answered by the server stand-in for Hồ Chí Minh (200003), the
 * default province, over the default 7 draws unless a step changes it; each check compares what
 * the screen holds with the server's answer to the same call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StatisticsTest {

    /**
     * Query prefix with an empty week, meaning every weekday. Callers append the rest, so a full
     * query reads like "regionCode=200003&week=&num=7&type=1&numtype=1".
     */
    private static final String HCM = "regionCode=200003&week=";

    /** Rows of a shown list or table, made comparable with the server's answer. */
    private interface Rows {
        /**
         * Called again on every poll of assertRows, so an implementation must read the screen each
         * time and never cache a result.
         */
        List<String> get();
    }

    @Before
    public void setUp() {
        // Runs before any activity is built, so the screens' own requests and the test's
        // StatsRun.api calls are answered from the same place.
        AppRun.pointAppAtServer();
    }

    @After
    public void tearDown() {
        // Closes every activity this test opened, so the next test's statisticsTab and next()
        // calls do not meet screens left over from this one.
        StatsRun.closeAll();
    }

    /**
     * Opens a row of menu category 1, which has headers at rows 0, 7 and 13. Row 1 opens tag 1001
     * and row 8 opens 1007, because the header at 7 is skipped in the tag order.
     */
    private static Activity open(int row) throws Exception {
        MainActivity main = StatsRun.statisticsTab();
        return StatsRun.openMenuRow(main, 1, row);
    }

    /** Waits until the screen shows the expected rows, then checks them. */
    private static void assertRows(String what, final List<String> expected, final Rows shown) throws Exception {
        // The wait's timeout is caught on purpose: the final assertEquals fails with the label and
        // a readable expected/actual diff instead of a bare timeout.
        try {
            AppRun.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Plain List.equals, so order counts: the right rows in another order never
                    // match, which is what lets sortOrders reuse these views.
                    return shown.get().equals(expected);
                }
            }, 8000);
        } catch (AssertionError e) {
            // The comparison below reports the difference.
        }
        // Reads the screen once more after the wait. If the Rows view itself threw an
        // AssertionError inside the wait, as tableColumns can, this call throws it again.
        assertEquals(what, expected, shown.get());
    }

    /** Each element's fields joined with ":", e.g. "04:1". */
    private static List<String> fields(JsonArray list, String... names) {
        // With names "date","arr", an element {"date":"d","arr":[1,2]} becomes "d:[1,2]": arrays
        // keep their compact JSON text and other values use getAsString. A missing field leaves v
        // null, and the call then throws.
        List<String> rows = new ArrayList<>();
        for (JsonElement e : list) {
            StringBuilder row = new StringBuilder();
            for (String name : names) {
                JsonElement v = e.getAsJsonObject().get(name);
                row.append(row.length() == 0 ? "" : ":").append(v.isJsonArray() ? v.toString() : v.getAsString());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    /**
     * Returns the adapter's own data list, so later reads see reloads and inserted rows. Indexes
     * therefore count expanded detail rows too, as in doubleNumbers' get(1). The cast needs the
     * list to use a BaseQuickAdapter.
     */
    private static List<?> data(Activity screen, int listId) {
        RecyclerView rv = screen.findViewById(listId);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lets the toasts' two seconds pass, so the next message shows. */
    private static void passTime() {
        // Advances the paused main looper by three seconds, which also runs any other main-thread
        // task posted within that time. Toast checks further on then see a fresh message rather
        // than one still queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Taps a view and checks the province draw page it opens for that draw. */
    private static Intent assertOpensDraw(View date, String expectedDate) throws Exception {
        // Returns the draw page's intent so callers can check the extras their screen adds. The
        // region is always 200003 here because no test that calls this changes the province. A
        // missing extra reads as 0 and fails.
        StatsRun.tap(date);
        Activity draw = StatsRun.next(5000);
        assertTrue(draw instanceof ProvinceDrawActivity);
        Intent intent = draw.getIntent();
        assertEquals(200003, intent.getIntExtra("regionCode", 0));
        assertEquals(expectedDate, intent.getStringExtra("date"));
        return intent;
    }

    // ------------------------------------------------------------------ double numbers

    private static Rows doubleRows(final Activity screen) {
        // Keeps only DoubleNumEntity items, so the DoubleNumDetailEntity rows that an expanded
        // group inserts below itself never reach the comparison.
        return new Rows() {
            @Override
            public List<String> get() {
                List<String> rows = new ArrayList<>();
                for (Object o : data(screen, R.id.rv_list)) {
                    if (o instanceof DoubleNumEntity) {
                        rows.add(((DoubleNumEntity) o).getCode() + ":" + ((DoubleNumEntity) o).getCount());
                    }
                }
                return rows;
            }
        };
    }

    @Test
    public void doubleNumbers() throws Exception {
        // Row 1 of the current category opens tag 1001.
        final Activity screen = open(1);
        // It opens on the option it marks, the third (numtype 5), whose answer may be empty.
        JsonArray opening = StatsRun.api("appdouble/getList", HCM + "&num=7&type=1&numtype=5").getAsJsonArray("list");
        // An empty answer never fills the list, so the wait also ends when the adapter shows its
        // one empty view. Without that check an empty opening would time out.
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rv = screen.findViewById(R.id.rv_list);
                return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getEmptyViewCount() == 1
                        || !data(screen, R.id.rv_list).isEmpty();
            }
        }, 8000);
        // Compared directly because the wait above has already settled the load. An empty answer
        // compares as an empty list.
        assertEquals("opening", fields(opening, "code", "count"), doubleRows(screen).get());
        // The first option sends numtype 1 with type 1.
        AppRun.click(screen.findViewById(R.id.tv_select1));
        JsonArray full = StatsRun.api("appdouble/getList", HCM + "&num=7&type=1&numtype=1").getAsJsonArray("list");
        assertRows("full prize", fields(full, "code", "count"), doubleRows(screen));
        // A row opens to the draws of its runs; a date opens that draw.
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Expanding row 0 inserts that group's draws right after it, so index 1 of the adapter
        // data is its first draw.
        StatsRun.tapRow(list, 0);
        DoubleNumDetailEntity first = (DoubleNumDetailEntity) data(screen, R.id.rv_list).get(1);
        // The first detail row must carry the first date of that group's "data" array in the
        // server's order.
        assertEquals(fields(full.get(0).getAsJsonObject().getAsJsonArray("data"), "date").get(0), first.getDate());
        // Position 1 is the same first detail row, now laid out, whose date view opens the draw.
        Intent draw = assertOpensDraw(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_date),
                first.getDate());
        assertEquals(first.getCode(), draw.getStringExtra("code"));
        assertEquals(0, draw.getIntExtra("needTagType", -1));
        // The special tab asks for runs of the special number.
        AppRun.click(screen.findViewById(R.id.tv_right));
        JsonArray special = StatsRun.api("appdouble/getList", HCM + "&num=7&type=2&numtype=1").getAsJsonArray("list");
        assertRows("special", fields(special, "code", "count"), doubleRows(screen));
    }

    // ------------------------------------------------------------------ serial codes

    @Test
    public void serialCodes() throws Exception {
        // Row 2 opens tag 1002.
        final Activity screen = open(2);
        Rows shown = new Rows() {
            @Override
            public List<String> get() {
                List<String> rows = new ArrayList<>();
                for (Object o : data(screen, R.id.rv_list)) {
                    if (o instanceof SerialCodeEntity) {
                        rows.add(((SerialCodeEntity) o).getCode() + ":" + ((SerialCodeEntity) o).getCount());
                    }
                }
                return rows;
            }
        };
        // Page 1 of 20 rows; the group size (2 or 3) and the count are appended per call.
        String query = HCM + "&num=7&pageNum=1&pageLimit=20&type=";
        // The screen opens on pairs with count 1, so this call must match its first answer.
        JsonObject pairs = StatsRun.api("continuousCode/getList", query + "2&count=1");
        assertRows("pairs", fields(pairs.getAsJsonObject("continuousCode").getAsJsonArray("data"), "code", "count"), shown);
        // maxCount is the cap the screen's count stepper must respect.
        int max = pairs.get("maxCount").getAsInt();
        assertEquals("Most: " + max + " times", text(screen, R.id.tv_max_tip));
        // The count steps down no lower than 1.
        AppRun.click(screen.findViewById(R.id.tv_less));
        assertEquals("1", text(screen, R.id.tv_count));
        // A row opens to the draws the group came in; a date opens that draw.
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Expanding group 0 puts its first draw at position 1, whose date is compared with the
        // first date in the group's "list".
        StatsRun.tapRow(list, 0);
        JsonObject group = pairs.getAsJsonObject("continuousCode").getAsJsonArray("data").get(0).getAsJsonObject();
        assertOpensDraw(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_date),
                fields(group.getAsJsonArray("list"), "date").get(0));
        StatsRun.tapRow(list, 0);
        // The count steps up to the largest count the server found, and no further.
        for (int i = 0; i < max + 1; i++) {
            AppRun.click(screen.findViewById(R.id.tv_add));
        }
        assertEquals(String.valueOf(max), text(screen, R.id.tv_count));
        // The expected rows use the capped count, so the screen must have re-asked at max, not at
        // a higher value.
        JsonObject often = StatsRun.api("continuousCode/getList", query + "2&count=" + max);
        assertRows("pairs at the most", fields(often.getAsJsonObject("continuousCode").getAsJsonArray("data"), "code", "count"), shown);
        // Triples; a count above the triples' largest follows it down.
        AppRun.click(screen.findViewById(R.id.tv_right));
        JsonObject triples = StatsRun.api("continuousCode/getList", query + "3&count=" + max);
        int maxTriples = triples.get("maxCount").getAsInt();
        assertRows("triples", fields(triples.getAsJsonObject("continuousCode").getAsJsonArray("data"), "code", "count"), shown);
        // The tip changing to the triples' maxCount shows that the new answer's cap has been
        // applied before the count is read.
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // maxTriples is never reassigned, which lets the anonymous Callable read it.
                return text(screen, R.id.tv_max_tip).equals("Most: " + maxTriples + " times");
            }
        }, 5000);
        // With pairs max 4 and triples max 2 the count drops to 2. With triples max 6 it stays at
        // 4.
        assertEquals(String.valueOf(Math.min(max, maxTriples)), text(screen, R.id.tv_count));
    }

    // ------------------------------------------------------------------ 2D head/tail spread

    @SuppressWarnings("unchecked")
    private static Rows tableColumns(final Activity screen) {
        // Reads SmartTable's private "tableData" field by reflection and renders each column as
        // its name followed by its data list, such as "Date[d1, d2]". While no data is set it
        // returns an empty list, so polling simply continues.
        return new Rows() {
            @Override
            public List<String> get() {
                List<String> columns = new ArrayList<>();
                try {
                    SmartTable<String> table = screen.findViewById(R.id.table);
                    Field field = SmartTable.class.getDeclaredField("tableData");
                    field.setAccessible(true);
                    ArrayTableData<String> data = (ArrayTableData<String>) field.get(table);
                    if (data == null) {
                        return columns;
                    }
                    for (Column<String> column : data.getArrayColumns()) {
                        columns.add(column.getColumnName() + column.getDatas());
                    }
                } catch (ReflectiveOperationException e) {
                    // Wrapped as AssertionError so a renamed field fails the test with the cause
                    // attached.
                    throw new AssertionError(e);
                }
                return columns;
            }
        };
    }

    /** The server's 2D spread as table columns: the dates, then one column per code. */
    private static List<String> spreadColumns(String type, String codes) throws Exception {
        // Builds the same column text the table renders. First comes "Date" with each draw's date,
        // then one column per requested code, taking arr[k] from every draw. Each arr must have at
        // least as many entries as there are codes; with codes "05,25" the result is "Date[...]",
        // "05[...]" and "25[...]".
        JsonArray list = StatsRun.api("app2Dheadtail/getList", HCM + "&num=7&type=" + type + "&codeArr=" + codes)
                .getAsJsonArray("list");
        List<String> columns = new ArrayList<>();
        columns.add("Date" + fields(list, "date"));
        String[] code = codes.split(",");
        for (int k = 0; k < code.length; k++) {
            List<String> values = new ArrayList<>();
            for (JsonElement e : list) {
                values.add(e.getAsJsonObject().getAsJsonArray("arr").get(k).getAsString());
            }
            columns.add(code[k] + values);
        }
        return columns;
    }

    @Test
    public void headTailSpreadWithPickedNumbers() throws Exception {
        // Row 4 opens tag 1004.
        Activity screen = open(4);
        StringBuilder all = new StringBuilder();
        // Builds "00,01,…,99", the full code list the default "00-99" label stands for, with
        // single digits zero-padded.
        for (int i = 0; i < 100; i++) {
            all.append(i == 0 ? "" : ",").append(i < 10 ? "0" + i : String.valueOf(i));
        }
        assertEquals("00-99", text(screen, R.id.tv_select_number));
        assertRows("00-99 by head", spreadColumns("head", all.toString()), tableColumns(screen));

        // The number picker: a preset fills the grid, an empty pick is refused, a pick is sent back.
        StatsRun.tap(screen.findViewById(R.id.tv_select_number));
        Activity picker = StatsRun.next(5000);
        assertTrue(picker instanceof SearchNumberActivity);
        // Preset row 18 fills the grid with the ten codes ending in 5, checked below.
        StatsRun.tapRow((RecyclerView) picker.findViewById(R.id.rv_left), 18);
        List<String> grid = new ArrayList<>();
        for (Object o : data(picker, R.id.rv_content)) {
            grid.add(((SearchNumberContentEntity) o).getNumber());
        }
        assertEquals(Arrays.asList("05", "15", "25", "35", "45", "55", "65", "75", "85", "95"), grid);
        // Clearing the grid and confirming must be refused by a toast while the picker stays open.
        AppRun.click(picker.findViewById(R.id.tv_clear_all));
        AppRun.click(picker.findViewById(R.id.sure));
        assertEquals("Please select a number", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        RecyclerView content = picker.findViewById(R.id.rv_content);
        // Positions 0 and 2 of the preset grid are "05" and "25", which the screen then shows as
        // "05,25".
        StatsRun.tapRow(content, 0);
        StatsRun.tapRow(content, 2);
        AppRun.click(picker.findViewById(R.id.sure));
        assertTrue(picker.isFinishing());
        assertEquals("05,25", text(screen, R.id.tv_select_number));
        assertRows("05,25 by head", spreadColumns("head", "05,25"), tableColumns(screen));
        // The right tab asks again with type "tail" and the same two codes.
        AppRun.click(screen.findViewById(R.id.tv_right));
        assertRows("05,25 by tail", spreadColumns("tail", "05,25"), tableColumns(screen));
    }

    // ------------------------------------------------------------------ 2D head/tail search

    private static Rows searchRows(final Activity screen) {
        // Casts every item, so any other item type in this list would throw a ClassCastException
        // and fail the wait.
        return new Rows() {
            @Override
            public List<String> get() {
                List<String> rows = new ArrayList<>();
                for (Object o : data(screen, R.id.rv_list)) {
                    TwoHeadTailSearchEntity e = (TwoHeadTailSearchEntity) o;
                    rows.add(e.getDate() + ":" + e.getHead2D() + ":" + e.getTail2D());
                }
                return rows;
            }
        };
    }

    /**
     * Prefixes HCM, so "num=7&type=&code=01,02,03" becomes
     * "regionCode=200003&week=&num=7&type=&code=01,02,03". An empty type is the screen's first
     * tab.
     */
    private static List<String> searchFromServer(String query) throws Exception {
        return fields(StatsRun.api("headtailsearch2D/getList", HCM + "&" + query).getAsJsonArray("list"),
                "date", "head2D", "tail2D");
    }

    @Test
    public void headTailSearch() throws Exception {
        // Row 5 opens tag 1005.
        Activity screen = open(5);
        EditText code = screen.findViewById(R.id.et_code);
        assertEquals("01,02,03", code.getText().toString());
        assertRows("01,02,03", searchFromServer("num=7&type=&code=01,02,03"), searchRows(screen));
        // The latest draw's special begins with a code that the head tab then finds.
        JsonObject latest = StatsRun.api("headtailsearch2D/getList", HCM + "&num=1&type=head&code="
                + "00,01,02,03,04,05,06,07,08,09,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,"
                + "25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,"
                + "55,56,57,58,59,60,61,62,63,64,65,66,67,68,69,70,71,72,73,74,75,76,77,78,79,80,81,82,83,84,"
                + "85,86,87,88,89,90,91,92,93,94,95,96,97,98,99");
        // The head2D of the one-draw answer is a code known to occur in the latest draw, so the
        // 7-draw head search below cannot come back empty.
        String head = latest.getAsJsonArray("list").get(0).getAsJsonObject().get("head2D").getAsString();
        // The centre tab makes the search use type "head".
        AppRun.click(screen.findViewById(R.id.tv_center));
        code.setText(head);
        AppRun.click(screen.findViewById(R.id.iv_search));
        List<String> expected = searchFromServer("num=7&type=head&code=" + head);
        // Guards the later index-0 lookups; an empty list would leave no row to open.
        assertFalse(expected.isEmpty());
        assertRows("head " + head, expected, searchRows(screen));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Position 0 is a draw row here, and its date opens that draw.
        assertOpensDraw(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_date),
                ((TwoHeadTailSearchEntity) data(screen, R.id.rv_list).get(0)).getDate());
    }

    // ------------------------------------------------------------------ number pairs

    private static Rows pairRows(final Activity screen) {
        // Items of type 1 are title rows and show as date plus the number of titles, e.g. "Date:2"
        // for two picked pairs. Other rows show the date plus their arr list.
        return new Rows() {
            @Override
            public List<String> get() {
                List<String> rows = new ArrayList<>();
                for (Object o : data(screen, R.id.rv_list)) {
                    NumberPairEntity e = (NumberPairEntity) o;
                    rows.add(e.getItemType() == 1 ? e.getDate() + ":" + e.getTitle().size() : e.getDate() + ":" + e.getArr());
                }
                return rows;
            }
        };
    }

    /** The server's pairs as the screen lays them out: a title, the draws, a title, the counts. */
    private static List<String> pairsFromServer(List<Integer> columns) throws Exception {
        // Rebuilds the screen's layout from one answer: a "Date:n" title, one row per draw with
        // only the picked columns, a "Total:n" title, and a "Count:" row from totalarr. With
        // columns [1, 3] and arr [5,0,2,7] a draw row ends in "[0, 7]".
        JsonObject result = StatsRun.api("pairnum/getList", HCM + "&num=7");
        List<String> rows = new ArrayList<>();
        rows.add("Date:" + columns.size());
        for (JsonElement e : result.getAsJsonArray("list")) {
            rows.add(e.getAsJsonObject().get("date").getAsString() + ":" + pick(e.getAsJsonObject().getAsJsonArray("arr"), columns));
        }
        rows.add("Total:" + columns.size());
        rows.add("Count:" + pick(result.getAsJsonArray("totalarr"), columns));
        return rows;
    }

    /**
     * Columns are indexes into the full pair order. An index of −1, from a label not found in that
     * order, or past the array's end makes arr.get throw.
     */
    private static List<Integer> pick(JsonArray arr, List<Integer> columns) {
        List<Integer> values = new ArrayList<>();
        for (int column : columns) {
            values.add(arr.get(column).getAsInt());
        }
        return values;
    }

    @Test
    public void numberPairsWithPickedPairs() throws Exception {
        // Row 6 opens tag 1006, which starts with all 50 pairs picked.
        Activity screen = open(6);
        List<Integer> all = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            all.add(i);
        }
        assertRows("all pairs", pairsFromServer(all), pairRows(screen));

        StatsRun.tap(screen.findViewById(R.id.ll_select_number_pair));
        Activity picker = StatsRun.next(5000);
        assertTrue(picker instanceof NumberPairSelectActivity);
        // The digit 2 keeps the pairs that hold a 2.
        StatsRun.tapRow((RecyclerView) picker.findViewById(R.id.rv_left), 3);
        List<String> grid = new ArrayList<>();
        for (Object o : data(picker, R.id.rv_content)) {
            grid.add(((SearchNumberContentEntity) o).getNumber());
        }
        // The digit-2 preset leaves ten pairs, led by "02—20".
        assertEquals(10, grid.size());
        assertEquals("02—20", grid.get(0));
        AppRun.click(picker.findViewById(R.id.tv_clear_all));
        AppRun.click(picker.findViewById(R.id.sure));
        assertEquals("Please select a number pair", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        RecyclerView content = picker.findViewById(R.id.rv_content);
        // After clearing, positions 0 and 2 are picked, so the screen asks for "02—20" and the
        // pair at grid index 2.
        StatsRun.tapRow(content, 0);
        StatsRun.tapRow(content, 2);
        AppRun.click(picker.findViewById(R.id.sure));
        assertTrue(picker.isFinishing());

        List<String> order = new ArrayList<>();
        // getNumberPairList(null, 0) gives the full pair list in column order, and indexOf turns
        // each picked label into its arr column.
        for (SearchNumberContentEntity e : SearchNumberHelper.getNumberPairList(null, 0)) {
            order.add(e.getNumber());
        }
        assertRows("02—20 and " + grid.get(2), pairsFromServer(Arrays.asList(order.indexOf("02—20"), order.indexOf(grid.get(2)))),
                pairRows(screen));
        // The start label shows the first picked pair split over three lines.
        assertEquals("02\n—\n20", text(screen, R.id.tv_select_number_start));
        // Back to every pair.
        AppRun.click(screen.findViewById(R.id.ll_setting_all_number));
        assertRows("all pairs again", pairsFromServer(all), pairRows(screen));
    }

    // ------------------------------------------------------------------ full prize by head/tail

    private static Rows headTailRows(final Activity screen) {
        // Arrays.toString gives "[1, 2]", and removing spaces makes it "[1,2]", the compact JSON
        // that fields() gives for "arr".
        return new Rows() {
            @Override
            public List<String> get() {
                List<String> rows = new ArrayList<>();
                for (Object o : data(screen, R.id.rv_list)) {
                    FullH3T3Entity.ListBean e = (FullH3T3Entity.ListBean) o;
                    rows.add(e.getDate() + ":" + Arrays.toString(e.getArr()).replace(" ", ""));
                }
                return rows;
            }
        };
    }

    @Test
    public void fullPrizeByHeadAndTail() throws Exception {
        // Row 8 opens tag 1007, shown as "Head and tail" in the menu test.
        Activity screen = open(8);
        // Tabs and query types pair by index: left with head, centre with tail, right with
        // specialsumtail.
        String[] types = {"head", "tail", "specialsumtail"};
        int[] tabs = {R.id.tv_left, R.id.tv_center, R.id.tv_right};
        for (int i = 0; i < 3; i++) {
            AppRun.click(screen.findViewById(tabs[i]));
            JsonArray list = StatsRun.api("headtail/getList", HCM + "&num=7&type=" + types[i]).getAsJsonArray("list");
            assertRows(types[i], fields(list, "date", "arr"), headTailRows(screen));
        }
        // A cell opens its draw, marking the digit of the tab (3: special sum tail).
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // The loop leaves the right tab selected, so these cells belong to the special-sum-tail
        // view of the first draw.
        ViewGroup cells = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_container);
        Intent draw = assertOpensDraw(cells.getChildAt(4), ((FullH3T3Entity.ListBean) data(screen, R.id.rv_list).get(0)).getDate());
        // Child 4 of the row's cells carries code "4", so a cell's index is its digit.
        assertEquals("4", draw.getStringExtra("code"));
        assertEquals(3, draw.getIntExtra("type", 0));
    }

    // ------------------------------------------------------------------ full prize percent

    private static Rows percentRows(final Activity screen) {
        return new Rows() {
            @Override
            public List<String> get() {
                List<String> rows = new ArrayList<>();
                for (Object o : data(screen, R.id.rv_list)) {
                    FullPrizePercentEntity e = (FullPrizePercentEntity) o;
                    rows.add(e.getCode() + ":" + e.getCount());
                }
                return rows;
            }
        };
    }

    @Test
    public void fullPrizePercent() throws Exception {
        // Row 9 opens tag 1008.
        Activity screen = open(9);
        JsonArray list = StatsRun.api("fullAwardPercent/getList", HCM + "&num=7").getAsJsonArray("list");
        assertRows("percent", fields(list, "code", "count"), percentRows(screen));
        JsonObject first = list.get(0).getAsJsonObject();
        List<String> row = StatsRun.texts(((RecyclerView) screen.findViewById(R.id.rv_list)).getLayoutManager().findViewByPosition(0));
        String count = first.get("count").getAsString() + " times";
        // A zero count hides the percent. With {"code":"00","count":0} the row reads ["00","0
        // times"]; with count 3 and percent 12.5 it reads ["00","12.5%","3 times"]. The first code
        // must be "00".
        assertEquals(first.get("count").getAsInt() == 0 ? Arrays.asList("00", count)
                : Arrays.asList("00", first.get("percent").getAsString() + "%", count), row);
    }

    // ------------------------------------------------------------------ full prize accurate

    private static Rows accurateRows(final Activity screen) {
        // Only FullPrizeAccurateLevel1 items are kept, one per code and draw, so other row kinds
        // in the list are skipped.
        return new Rows() {
            @Override
            public List<String> get() {
                List<String> rows = new ArrayList<>();
                for (Object o : data(screen, R.id.rv_list)) {
                    if (o instanceof FullPrizeAccurateLevel1) {
                        FullPrizeAccurateLevel1 e = (FullPrizeAccurateLevel1) o;
                        rows.add(e.getCode() + ":" + e.getDate() + ":" + e.getMincount());
                    }
                }
                return rows;
            }
        };
    }

    /**
     * Flattens the nested answer in the server's order: each code's "data" draws become
     * "code:date:mincount" rows, grouped by code.
     */
    private static List<String> accurateFromServer(String codes) throws Exception {
        List<String> rows = new ArrayList<>();
        for (JsonElement e : StatsRun.api("fullAwardAccurate/getList", HCM + "&num=7&code=" + codes).getAsJsonArray("list")) {
            String code = e.getAsJsonObject().get("code").getAsString();
            for (String draw : fields(e.getAsJsonObject().getAsJsonArray("data"), "date", "mincount")) {
                rows.add(code + ":" + draw);
            }
        }
        return rows;
    }

    @Test
    public void fullPrizeAccurate() throws Exception {
        // Row 10 opens tag 1009.
        Activity screen = open(10);
        assertEquals("01,02,03", text(screen, R.id.et_input_number));
        assertRows("01,02,03", accurateFromServer("01,02,03"), accurateRows(screen));
        // Two codes of the latest draw: typed as digits, the field puts the comma in.
        JsonArray latest = StatsRun.api("fullAwardAccurate/getList", HCM + "&num=1&code=" + allCodes()).getAsJsonArray("list");
        String a = latest.get(0).getAsJsonObject().get("code").getAsString();
        String b = latest.get(1).getAsJsonObject().get("code").getAsString();
        EditText input = screen.findViewById(R.id.et_input_number);
        // Typing two codes as one run of digits, such as "1734", must come back as "17,34".
        StatsRun.typeAndGo(input, a + b);
        assertEquals(a + "," + b, input.getText().toString());
        List<String> expected = accurateFromServer(a + "," + b);
        assertRows(a + "," + b, expected, accurateRows(screen));
        // A draw date opens that draw with the code.
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Position 0 of the list is not a draw row; position 1 is the first draw of the first
        // code, whose date is the second field of expected.get(0).
        View dateRow = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_date);
        Intent draw = assertOpensDraw(dateRow, expected.get(0).split(":")[1]);
        assertEquals(a, draw.getStringExtra("code"));
    }

    /**
     * Returns "00,01,…,99": 100 codes, with i below 10 zero-padded.
     */
    private static String allCodes() {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            all.append(i == 0 ? "" : ",").append(i < 10 ? "0" + i : String.valueOf(i));
        }
        return all.toString();
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void numberInputIsNormalised() throws Exception {
        // Tag 1005's code field is used first, then tag 1009's number field.
        Activity search = open(5);
        EditText code = search.findViewById(R.id.et_code);
        StatsRun.waitForText(search, "Blue", 5000);
        code.setText("");
        AppRun.click(search.findViewById(R.id.iv_search));
        assertEquals("Please enter a number", ShadowToast.getTextOfLatestToast());
        // A lone digit gets its 0; a last single digit is padded, or dropped when already there.
        String[][] cases = {{"5", "05"}, {"01,02,3", "01,02,03"}, {"01,02,1", "01,02"}};
        for (String[] c : cases) {
            code.setText(c[0]);
            AppRun.click(search.findViewById(R.id.iv_search));
            assertEquals(c[1], code.getText().toString());
            // The expected answer uses the normalised text, so the screen must have asked for
            // "05", not "5".
            assertRows(c[0], searchFromServer("num=7&type=&code=" + c[1]), searchRows(search));
        }
        search.finish();

        // ShadowToast.reset clears the recorded toasts after the wait, so the next empty-input
        // check cannot pass on the earlier screen's message.
        StatsRun.closeAll();
        passTime();
        ShadowToast.reset();
        Activity accurate = open(10);
        EditText input = accurate.findViewById(R.id.et_input_number);
        StatsRun.waitForText(accurate, "All days", 5000);
        StatsRun.typeAndGo(input, "");
        assertEquals("Please enter a number", ShadowToast.getTextOfLatestToast());
        // The accurate field follows the same rules; "10,4" shows that padding applies after a
        // comma too.
        for (String[] c : new String[][]{{"7", "07"}, {"01,02,1", "01,02"}, {"10,4", "10,04"}}) {
            StatsRun.typeAndGo(input, c[0]);
            assertEquals(c[1], input.getText().toString());
            assertRows(c[0], accurateFromServer(c[1]), accurateRows(accurate));
        }
    }

    @Test
    public void sortOrders() throws Exception {
        // Double numbers come by code, ascending; each tap on a heading flips its order.
        Activity doubles = open(1);
        // Switches to numtype 1, the option whose answer is compared.
        AppRun.click(doubles.findViewById(R.id.tv_select1));
        List<String> rows = fields(StatsRun.api("appdouble/getList", HCM + "&num=7&type=1&numtype=1").getAsJsonArray("list"),
                "code", "count");
        assertRows("by code", rows, doubleRows(doubles));
        // The first tap on the code heading reverses the ascending code order.
        AppRun.click(doubles.findViewById(R.id.ll_number_sort));
        List<String> byCodeDown = new ArrayList<>(rows);
        Collections.reverse(byCodeDown);
        assertEquals(byCodeDown, doubleRows(doubles).get());
        AppRun.click(doubles.findViewById(R.id.ll_count_sort));
        assertEquals(sortByCount(byCodeDown, true), doubleRows(doubles).get());
        AppRun.click(doubles.findViewById(R.id.ll_count_sort));
        assertEquals(sortByCount(sortByCount(byCodeDown, true), false), doubleRows(doubles).get());
        // Closed here so the percent screen opens from a bare tab.
        StatsRun.closeAll();

        // Percent: by count, highest first, then lowest first; by number, down.
        Activity percent = open(9);
        List<String> codes = fields(StatsRun.api("fullAwardPercent/getList", HCM + "&num=7").getAsJsonArray("list"),
                "code", "count");
        assertRows("by number", codes, percentRows(percent));
        // The percent sort starts from code order, so ties between equal counts stay in ascending
        // code order.
        AppRun.click(percent.findViewById(R.id.ll_percent_sort));
        List<String> high = sortByCount(codes, true);
        assertEquals(high, percentRows(percent).get());
        AppRun.click(percent.findViewById(R.id.ll_percent_sort));
        assertEquals(sortByCount(high, false), percentRows(percent).get());
        // After count sorting, the number heading gives descending code order, the reverse of the
        // server's list.
        AppRun.click(percent.findViewById(R.id.ll_number_sort));
        List<String> down = new ArrayList<>(codes);
        Collections.reverse(down);
        assertEquals(down, percentRows(percent).get());
    }

    /** A stable sort of "code:count" rows by count, as the presenters sort. */
    private static List<String> sortByCount(List<String> rows, final boolean highFirst) {
        List<String> sorted = new ArrayList<>(rows);
        Collections.sort(sorted, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int x = Integer.parseInt(a.split(":")[1]), y = Integer.parseInt(b.split(":")[1]);
                return highFirst ? Integer.compare(y, x) : Integer.compare(x, y);
            }
        });
        return sorted;
    }

    /** The numbers a picker's grid shows selected. */
    private static List<String> selected(Activity picker) {
        List<String> numbers = new ArrayList<>();
        for (Object o : data(picker, R.id.rv_content_1)) {
            if (((SearchNumberContentEntity) o).isSelect()) {
                numbers.add(((SearchNumberContentEntity) o).getNumber());
            }
        }
        return numbers;
    }

    @Test
    public void numberPickerV2Caps() throws Exception {
        // Combination (9991) caps the pick at ten and ignores the first three presets.
        MainActivity main = StatsRun.statisticsTab();
        // Category 0, row 2 is tag 9991 in the menu test.
        Activity combination = StatsRun.openMenuRow(main, 0, 2);
        // Let the screen's own answer and any message of it pass first.
        AppRun.settle(500);
        passTime();
        StatsRun.tap(combination.findViewById(R.id.tv_select_number));
        Activity picker = StatsRun.next(5000);
        assertTrue(picker instanceof SearchNumberActivityV2);
        // The V2 grid always holds all 100 two-digit numbers.
        assertEquals(100, data(picker, R.id.rv_content_1).size());
        List<String> before = selected(picker);
        RecyclerView presets = picker.findViewById(R.id.rv_left);
        // Preset 0 must leave the selection unchanged.
        StatsRun.tapRow(presets, 0);
        assertEquals(before, selected(picker));
        AppRun.click(picker.findViewById(R.id.tv_clear_all));
        AppRun.click(picker.findViewById(R.id.sure));
        assertEquals("Please select a number", ShadowToast.getTextOfLatestToast());
        passTime();
        // Preset 4 selects exactly "10" to "19", which is ten numbers and already the cap.
        StatsRun.tapRow(presets, 4);
        assertEquals(Arrays.asList("10", "11", "12", "13", "14", "15", "16", "17", "18", "19"), selected(picker));
        RecyclerView grid = picker.findViewById(R.id.rv_content_1);
        // A tap on "00" with ten numbers selected must bring the cap message.
        StatsRun.tapRow(grid, 0);
        assertEquals("At most 10 numbers", ShadowToast.getTextOfLatestToast());
        AppRun.click(picker.findViewById(R.id.sure));
        assertFalse(picker.isFinishing());
        StatsRun.tapRow(grid, 0);
        AppRun.click(picker.findViewById(R.id.sure));
        assertTrue(picker.isFinishing());
        StatsRun.closeAll();

        // The longest full cycle (9994) takes any number of numbers, but at least two.
        passTime();
        main = StatsRun.statisticsTab();
        // Category 0, row 4 is tag 9994.
        Activity cycle = StatsRun.openMenuRow(main, 0, 4);
        AppRun.settle(500);
        passTime();
        StatsRun.tap(cycle.findViewById(R.id.tv_select_number));
        picker = StatsRun.next(5000);
        AppRun.click(picker.findViewById(R.id.tv_clear_all));
        // A single number picked after clearing must be refused with the two-number message.
        StatsRun.tapRow((RecyclerView) picker.findViewById(R.id.rv_content_1), 7);
        AppRun.click(picker.findViewById(R.id.sure));
        assertEquals("Please choose at least two numbers", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // Selecting all 100 must be accepted, since this screen has no upper cap.
        AppRun.click(picker.findViewById(R.id.tv_select_all));
        AppRun.click(picker.findViewById(R.id.sure));
        assertTrue(picker.isFinishing());
    }

    // ------------------------------------------------------------------ menu and header

    /** The tag a tapped menu row sends, or null when the tap starts nothing. */
    private static Integer tagOfRow(RecyclerView menu, int row, int category) {
        // getNextStartedActivity removes the intent it returns from Robolectric's record, so each
        // tap reads only its own launch. A header row records none and gives null.
        StatsRun.tapRow(menu, row);
        Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(StatisticsV2Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(category, intent.getIntExtra("category", -1));
        return intent.getIntExtra("tag", -1);
    }

    @Test
    public void menuRowsOpenTheirScreens() throws Exception {
        MainActivity main = StatsRun.statisticsTab();
        RecyclerView menu = main.findViewById(R.id.rv_grid);
        // The tab opens on the traditional list: one header, then 9993, 9991, 9992, 9994.
        assertEquals(Arrays.asList("Traditional", "Full row", "Combination", "Full prize list", "Longest full cycle"),
                StatsRun.texts(menu));
        List<Integer> tags = new ArrayList<>();
        // Category 0 has one header, then four rows.
        for (int row = 0; row < 5; row++) {
            tags.add(tagOfRow(menu, row, 0));
        }
        assertEquals(Arrays.asList(null, 9993, 9991, 9992, 9994), tags);

        // The category picker switches to the current list: headers at 0, 7 and 13, and each row
        // opens the screen its label names (labels are in tag order).
        AppRun.click(main.findViewById(R.id.ll_week_select));
        StatsRun.pickInDialog(1);
        assertEquals("Current", ((TextView) main.findViewById(R.id.tv_options_selection)).getText().toString());
        String[] labels = AppRun.app().getResources().getStringArray(R.array.statistics_main_current_arr);
        // Parallel to the labels array, by index, so the screens' order is fixed by these tags.
        int[] labelTags = {1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 10010, 10011, 11, 12, 13, 9};
        // Advances only on non-header rows. Rows 1–6 take labels 0–5 (1001–1006), rows 8–12 take
        // labels 6–10 (1007–10011), and rows 14–17 take labels 11–14 (11, 12, 13, 9).
        int label = 0;
        for (int row = 0; row < 18; row++) {
            Integer tag = tagOfRow(menu, row, 1);
            if (row == 0 || row == 7 || row == 13) {
                assertNull("header at " + row, tag);
            } else {
                String text = ((TextView) menu.getLayoutManager().findViewByPosition(row)
                        .findViewById(R.id.tv_name)).getText().toString();
                assertEquals(labels[label], text);
                assertEquals(text, Integer.valueOf(labelTags[label]), tag);
                label++;
            }
        }
        // A row opens its screen under the row's name.
        StatsRun.tapRow(menu, 8);
        Activity screen = StatsRun.next(5000);
        assertEquals("Head and tail", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        // From the menu drawer's schedule page, the bottom grid opens the same screens by tag.
        AppRun.click(main.findViewById(R.id.tv_menu));
        Dialog drawer = ShadowDialog.getLatestDialog();
        StatsRun.tapRow((RecyclerView) drawer.findViewById(R.id.rv_grid), 2);
        Activity schedule = StatsRun.next(5000);
        // The schedule page's bottom grid, row 2, opens StatisticsActivity with tag 1003, the same
        // "View by day" screen as row 3 of the menu.
        StatsRun.tapRow((RecyclerView) schedule.findViewById(R.id.rv_bottom), 2);
        Activity byDay = StatsRun.next(5000);
        assertTrue(byDay instanceof StatisticsActivity);
        assertEquals(1003, byDay.getIntent().getIntExtra("tag", 0));
        StatsRun.waitForText(byDay, "Most frequent in 7 draws", 10000);
        assertEquals("View by day", ((TextView) byDay.findViewById(R.id.toolbar_title)).getText().toString());
    }

    /** The codes of "View by day"'s most frequent list, as shown. */
    private static List<String> mostShown(Activity screen) {
        // Each item of rv_most shows two texts, the code first, so the even indexes are the codes.
        // A row with another number of texts would shift every code after it.
        List<String> texts = StatsRun.texts(screen.findViewById(R.id.rv_most));
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < texts.size(); i += 2) {
            codes.add(texts.get(i));
        }
        return codes;
    }

    /** The server's most frequent codes for the same call. */
    private static List<String> mostFromServer(String query) throws Exception {
        List<String> codes = new ArrayList<>();
        // Only the codes of "morelist" are compared, in the server's order.
        for (JsonElement e : StatsRun.api("appdateview/getList", query).getAsJsonArray("morelist")) {
            codes.add(e.getAsJsonObject().get("code").getAsString());
        }
        return codes;
    }

    /** Waits for the screen to show the server's answer to the query, then checks it. */
    private static void assertShowsServer(final Activity screen, String query) throws Exception {
        // Takes a full query, not HCM-prefixed, because the province can be given by regionCode or
        // by lotCode.
        final List<String> expected = mostFromServer(query);
        try {
            AppRun.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return mostShown(screen).equals(expected);
                }
            }, 8000);
        } catch (AssertionError e) {
            // Report what differs.
        }
        assertEquals(query, expected, mostShown(screen));
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_most)).getText().toString();
    }

    /** The weekday ids whose chips can be picked ("" is "all"). */
    private static List<String> enabledWeekdays(Activity screen) {
        RecyclerView week = screen.findViewById(R.id.rv_week);
        List<String> ids = new ArrayList<>();
        for (StatisticsWeekEntity entity : ((StatisticsWeekAdapter) week.getAdapter()).getData()) {
            if (entity.isEnableSelect()) {
                ids.add(entity.getId());
            }
        }
        return ids;
    }

    private static List<String> serverWeekdays(String query) throws Exception {
        // Produces "" followed by each weekday that has a draw, in Monday-to-Sunday order whatever
        // order weeklist uses, without duplicates. Entries with no "week" are skipped. The same
        // week list is asked for once per weekday.
        List<String> ids = new ArrayList<>();
        ids.add("");
        for (String day : new String[]{"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"}) {
            for (JsonElement e : StatsRun.api("baselottery/getWeekList", query).getAsJsonArray("weeklist")) {
                JsonElement week = e.getAsJsonObject().get("week");
                if (week != null && day.equals(week.getAsString()) && !ids.contains(day)) {
                    ids.add(day);
                }
            }
        }
        return ids;
    }

    @Test
    public void headerFiltersAskTheServerAgain() throws Exception {
        MainActivity main = StatsRun.statisticsTab();
        // Category 1, row 3 is tag 1003, "View by day".
        Activity screen = StatsRun.openMenuRow(main, 1, 3);
        StatsRun.waitForText(screen, "Most frequent in 7 draws", 10000);
        // No province setting: Hồ Chí Minh (200003), 7 draws, every weekday.
        assertEquals("TP. Hồ Chí Minh", ((TextView) screen.findViewById(R.id.tv_province)).getText().toString());
        assertShowsServer(screen, "regionCode=200003&num=7&week=");
        // With no filter chosen, the chips must be enabled for exactly the weekdays the server
        // lists draws on.
        List<String> weekdays = serverWeekdays("regionCode=200003");
        assertEquals(weekdays, enabledWeekdays(screen));

        // A preset period.
        StatsRun.tapRow((RecyclerView) screen.findViewById(R.id.rv_periods), 2);
        StatsRun.waitForText(screen, "Most frequent in 15 draws", 8000);
        assertShowsServer(screen, "regionCode=200003&num=15&week=");

        // A custom period: 0 is refused with the code's message, 20 is asked for.
        AppRun.click(screen.findViewById(R.id.ll_edit));
        EditText input = screen.findViewById(R.id.et_input);
        assertTrue(input.isShown());
        input.setText("0");
        StatsRun.pressAction(input);
        assertEquals("The number of draws must be above 0", ShadowToast.getTextOfLatestToast());
        // A refused 0 leaves the 15-draw title unchanged.
        assertEquals("Most frequent in 15 draws (10)", title(screen));
        // The field also asks 200 ms after each edit (those timers are never cancelled), so the
        // number is set at once and its timer let run out.
        input.setText("20");
        StatsRun.pressAction(input);
        StatsRun.waitForText(screen, "Most frequent in 20 draws", 8000);
        // Lets the 200 ms edit timer finish, so a late request cannot replace the answer during
        // the comparison.
        AppRun.settle(500);
        assertShowsServer(screen, "regionCode=200003&num=20&week=");
        // Back to the presets: the selected preset applies again.
        AppRun.click(screen.findViewById(R.id.tv_reset_auto));
        StatsRun.waitForText(screen, "Most frequent in 15 draws", 8000);

        // A weekday without a draw is refused; one with draws filters the period.
        RecyclerView week = screen.findViewById(R.id.rv_week);
        String[] ids = {"", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};
        // Finds the first weekday chip after "all" with no draw. This step needs at least one such
        // weekday for this province; otherwise off runs past index 7 and throws.
        int off = 1;
        while (weekdays.contains(ids[off])) {
            off++;
        }
        // Lets earlier toasts pass so the refusal is the latest one.
        passTime();
        StatsRun.tapRow(week, off);
        assertEquals("No draw on this day", ShadowToast.getTextOfLatestToast());
        // weekdays.get(1) is the first weekday with draws, and its index in ids is its chip
        // position.
        int on = Arrays.asList(ids).indexOf(weekdays.get(1));
        StatsRun.tapRow(week, on);
        assertShowsServer(screen, "regionCode=200003&num=15&week=" + ids[on]);

        // Another province from the full list: the north draws daily, the weekday resets to all.
        StatsRun.tap(screen.findViewById(R.id.ll_default_province));
        Activity provinces = StatsRun.next(5000);
        assertEquals("TP. Hồ Chí Minh", provinces.getIntent().getStringExtra("name"));
        AppRun.click(provinces.findViewById(R.id.tv_north));
        assertTrue(provinces.isFinishing());
        // Choosing the north sends the lottery code with an empty regionCode, keeps 15 draws and
        // resets the weekday to all.
        assertShowsServer(screen, "lotCode=1-101&regionCode=&num=15&week=");
        assertEquals("Miền Bắc", ((TextView) screen.findViewById(R.id.tv_province)).getText().toString());
        // Every chip, all seven days and "all", becomes selectable for the north.
        assertEquals(Arrays.asList(ids), enabledWeekdays(screen));
    }

    @Test
    public void provinceSettingChoosesTheDefault() throws Exception {
        // The settings' -1 stands for the north, asked for by its lottery code.
        ZSPTool.putInt("regionCode", -1);
        MainActivity main = StatsRun.statisticsTab();
        Activity screen = StatsRun.openMenuRow(main, 1, 3);
        StatsRun.waitForText(screen, "Most frequent in 7 draws", 10000);
        assertEquals("Miền Bắc", ((TextView) screen.findViewById(R.id.tv_province)).getText().toString());
        assertShowsServer(screen, "lotCode=1-101&num=7&week=");
    }
}

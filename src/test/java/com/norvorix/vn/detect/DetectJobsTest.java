/*
 * Exercises the detect tab's tools from app start. Each test opens a tool, drives its controls
 * (province picker, date dialog, swap, count buttons, inputs and weekday popup), and then compares
 * the screen with what the server returns when asked directly through DetectScreens with the same
 * parameters. The expected and with helpers rebuild the request a tool makes, including the count
 * it settles on, so a test can predict the grid before checking it. AppRun.settle gives each
 * reload time to finish before a screen is read. Tools are opened by row or tool index, and
 * default to the HCM region.
 */
package com.norvorix.vn.detect;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.DDetailEntity;
import com.norvorix.vn.entity.DetectingHistoryContainerEntity;
import com.norvorix.vn.entity.DetectingTheBallContainerEntity;
import com.norvorix.vn.ui.activity.SettingAddressActivity;
import com.norvorix.vn.ui.activity.detectingTheBall.DHistoryDetailActivity;
import com.norvorix.vn.ui.activity.detectingTheBall.DTheBallActivity;
import com.norvorix.vn.ui.dialog.MenuDialog;
import com.norvorix.vn.ui.fragment.ProvinceSelectedFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.norvorix.vn.detect.DetectScreens.assertDetailShows;
import static com.norvorix.vn.detect.DetectScreens.assertGrid;
import static com.norvorix.vn.detect.DetectScreens.dates;
import static com.norvorix.vn.detect.DetectScreens.detail;
import static com.norvorix.vn.detect.DetectScreens.firstFilledCell;
import static com.norvorix.vn.detect.DetectScreens.firstPosition;
import static com.norvorix.vn.detect.DetectScreens.grid;
import static com.norvorix.vn.detect.DetectScreens.openTool;
import static com.norvorix.vn.detect.DetectScreens.tap;
import static com.norvorix.vn.detect.DetectScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One test each: the detect tab and its seven tools, from the app's start, against the
 * server stand-in. What a screen shows is checked against the server's answer to the same request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class DetectJobsTest {

    /** The province every tool starts on when none is stored (TP. Hồ Chí Minh, draws Mon and Sat). */
    private static final String HCM = "200003";

    @Before
    public void setUp() {
        // Runs before every test, so the app starts already pointed at the server that the checks
        // below also query.
        AppRun.pointAppAtServer();
    }

    private static String today() {
        // Formats the current date as yyyy-MM-dd in the default locale, the form that the tools
        // send and that the end-date label is cut from.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * The grid a tool shows for a request: the tools ask with count 2, and a lower "max" in the
     * answer brings the count down to it and asks again.
     */
    private static DetectingTheBallContainerEntity expected(String path, String... params) throws Exception {
        DetectingTheBallContainerEntity first = grid(path, with(params, "count", "2"));
        // A longest run of at least 2 means the first answer is already what the tool shows.
        // Otherwise the tool drops its count to the max and asks again: max 5 returns the first
        // answer, max 1 asks again with count 1, and max 0 asks with count 0.
        if (first.getMax() >= 2) return first;
        return grid(path, with(params, "count", String.valueOf(first.getMax())));
    }

    private static String[] with(String[] params, String name, String value) {
        // Copies the name/value pairs and appends one more pair, so {"regionCode", "200003"}
        // becomes {"regionCode", "200003", "count", "2"}. The caller's array is left unchanged.
        String[] all = Arrays.copyOf(params, params.length + 2);
        all[params.length] = name;
        all[params.length + 1] = value;
        return all;
    }

    private static int shownCount(Activity tool) {
        // Reads the count label as an int; a label that is not a plain integer makes parseInt
        // throw and fails the test.
        return Integer.parseInt(text(tool, R.id.tv_count));
    }

    /** Taps the first number of the grid and returns the bridge ("c-r") the detail is asked for. */
    private static String tapFirstCell(Activity tool, DetectingTheBallContainerEntity shown) {
        TextView cell = firstFilledCell(tool);
        // firstPosition finds the cell's number in the grid answer and returns its bridge as
        // "c,r". The detail request wants "c-r", so, for example, "3,7" becomes "3-7".
        String position = firstPosition(shown, cell.getText().toString()).replace(",", "-");
        AppRun.click(cell);
        // Waits for the detail request; the title check then proves that the bottom panel was
        // filled for this particular cell.
        AppRun.settle(1500);
        assertEquals("Details for " + cell.getText(), text(tool, R.id.tv_bottom_title));
        return position;
    }

    @Test
    public void menuDetectEntryToolRowProvinceDateCountAndCellDetail() throws Exception {
        MainActivity main = AppRun.startMain();
        // The menu drawer's detect entry reopens the main screen on its detect tab.
        AppRun.click(main.findViewById(R.id.tv_menu));
        MenuDialog menu = null;
        // Takes the MenuDialog from the main screen's fragments; if there is none, menu stays null
        // and the next line fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MenuDialog) menu = (MenuDialog) f;
        }
        RecyclerView menuGrid = menu.getDialog().findViewById(R.id.rv_grid);
        // Position 1 of the menu grid is the detect entry, as the main_tag check below confirms.
        tap(menuGrid.findViewHolderForAdapterPosition(1).itemView);
        // The entry starts an activity rather than switching tabs in place, so its intent is read
        // from the shadow application instead of being launched.
        Intent next = shadowOf(AppRun.app()).getNextStartedActivity();
        // A main_tag of 2 selects the detect tab; the default of 0 makes a missing extra fail the
        // check.
        assertEquals(2, next.getIntExtra("main_tag", 0));
        // Hands the intent to the running main activity by hand, so the tab switch goes through
        // its new-intent path, as reopening it would.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, next);
        AppRun.settle(500);
        RecyclerView tools = main.findViewById(R.id.rv_grid);
        // Compares the visible texts of the tool grid in order, one entry per row.
        assertEquals(Arrays.asList("Full prize", "Full prize by weekday", "Full prize by date", "Full prize, under 2",
                "Kill number", "Forecast from history", "Special number", "Special by date", "Special by weekday"),
                AppRun.visibleTexts(tools));

        // Row 2 opens the by-date tool, which the next checks confirm by its activity class, its
        // tag extra of 1 and its title.
        Activity tool = DetectScreens.openRow(main, 2);
        assertTrue(tool instanceof DTheBallActivity);
        assertEquals(1, tool.getIntent().getIntExtra("tag", -1));
        assertTrue(AppRun.screenText(tool).startsWith("Full prize by date"));
        assertEquals("TP. Hồ Chí Minh", text(tool, R.id.tv_province));
        // With no stored province, the first grid is for HCM, type nochange, ending today.
        DetectingTheBallContainerEntity shown = expected("tanqiufullAward/getDateList",
                "regionCode", HCM, "type", "nochange", "date", today());
        assertGrid(shown, tool);

        // Province: the picker opens on the current one; a tap on another reloads the tool for it.
        AppRun.click(tool.findViewById(R.id.ll_default_province));
        // Waits up to 5000 for the picker activity to start.
        Activity picker = AppRun.followNext(5000);
        assertTrue(picker instanceof SettingAddressActivity);
        // The picker gets the current region as an int extra, so 200003 here matches HCM.
        assertEquals(200003, picker.getIntent().getIntExtra("regionCode", 0));
        ProvinceSelectedFragment south = null;
        for (Fragment f : ((SettingAddressActivity) picker).getSupportFragmentManager().getFragments()) {
            // Keeps the fragment whose tag argument is 1, the list that holds Cà Mau; on a miss,
            // south stays null and the next line fails.
            if (f instanceof ProvinceSelectedFragment && f.getArguments().getInt("tag") == 1) {
                south = (ProvinceSelectedFragment) f;
            }
        }
        RecyclerView provinces = south.getView().findViewById(R.id.rv_list);
        View caMau = null;
        // Scans only the rows that are laid out, so Cà Mau must be visible without scrolling;
        // otherwise caMau stays null.
        for (int i = 0; i < provinces.getChildCount(); i++) {
            if (AppRun.visibleTexts(provinces.getChildAt(i)).contains("Cà Mau")) caMau = provinces.getChildAt(i);
        }
        tap(caMau);
        AppRun.settle(1500);
        // The pick finishes the picker. The tool then shows Cà Mau and reloads for region 200002,
        // the code the expected grid is built with.
        assertTrue(picker.isFinishing());
        assertEquals("Cà Mau", text(tool, R.id.tv_province));
        shown = expected("tanqiufullAward/getDateList", "regionCode", "200002", "type", "nochange", "date", today());
        assertGrid(shown, tool);

        // End date: picked in the date dialog, shown as MM-dd, and the grid ends on it.
        Calendar day = Calendar.getInstance();
        // Three days back, so that the picked end date differs from the default and the reload can
        // be told apart from the first grid.
        day.add(Calendar.DAY_OF_MONTH, -3);
        AppRun.click(tool.findViewById(R.id.tv_end_date));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog takes zero-based months just as Calendar does, so the Calendar fields
        // go in unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(1500);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime());
        // substring(5) drops the "yyyy-" prefix, which is how a yyyy-MM-dd date becomes the MM-dd
        // label.
        assertEquals(date.substring(5), text(tool, R.id.tv_end_date));
        shown = expected("tanqiufullAward/getDateList", "regionCode", "200002", "type", "nochange", "date", date);
        assertGrid(shown, tool);
        // The count is read after the reload, because the max check may already have lowered it
        // below 2.
        int count = shownCount(tool);

        // A number of the grid lists the draws of its first bridge below.
        String position = tapFirstCell(tool, shown);
        // The detail is predicted with the grid's region, type, date and shown count, plus the
        // tapped cell's bridge.
        List<DDetailEntity.LotteryInfoBean> rows = detail("tanqiuDetail/getDateList", "regionCode", "200002",
                "type", "nochange", "position", position, "date", date, "count", String.valueOf(count));
        assertDetailShows(dates(rows), (RecyclerView) tool.findViewById(R.id.rv_bottom));

        // The count goes no higher than the longest run the server found, and no lower than 0.
        for (int i = 0; i < shown.getMax() + 2; i++) AppRun.click(tool.findViewById(R.id.tv_add));
        assertEquals(shown.getMax(), shownCount(tool));
        for (int i = 0; i < shown.getMax() + 2; i++) AppRun.click(tool.findViewById(R.id.tv_less));
        // Lowering the count reloads the grid, so the check below compares it with the answer for
        // count 0.
        AppRun.settle(1000);
        assertEquals(0, shownCount(tool));
        assertGrid(grid("tanqiufullAward/getDateList", "regionCode", "200002", "type", "nochange",
                "date", date, "count", "0"), tool);
    }

    @Test
    public void fullPrizeByWeekShowsTheFirstDrawDayAndSwapsWithDetail() throws Exception {
        // Tool 0 is the by-weekday full-prize tool.
        Activity tool = openTool(0);
        // TP. Hồ Chí Minh draws on Monday and Saturday: the grid starts on Monday.
        assertEquals("Monday", text(tool, R.id.tv_week));
        DetectingTheBallContainerEntity shown = expected("tanqiufullAward/getWeekList",
                "regionCode", HCM, "type", "nochange", "week", "MONDAY");
        assertGrid(shown, tool);

        // The swap button switches the request type from nochange to change, as the next expected
        // request shows.
        AppRun.click(tool.findViewById(R.id.tv_transposition));
        AppRun.settle(1500);
        shown = expected("tanqiufullAward/getWeekList", "regionCode", HCM, "type", "change", "week", "MONDAY");
        assertGrid(shown, tool);
        int count = shownCount(tool);
        // The tip is built from the count actually shown, so a count lowered by the max is still
        // matched.
        assertEquals("Last " + count + " draws on Monday, with swap", text(tool, R.id.tv_number_tip));

        String position = tapFirstCell(tool, shown);
        // The by-week detail takes the weekday instead of a date; each returned row must then fall
        // on that weekday.
        List<DDetailEntity.LotteryInfoBean> rows = detail("tanqiuDetail/getWeekList", "regionCode", HCM,
                "type", "change", "position", position, "week", "MONDAY", "count", String.valueOf(count));
        for (DDetailEntity.LotteryInfoBean row : rows) assertEquals("MONDAY", row.getWeek());
        assertDetailShows(dates(rows), (RecyclerView) tool.findViewById(R.id.rv_bottom));
    }

    @Test
    public void fullPrizeByDateWithSwap() throws Exception {
        // Tool 1 is the by-date full-prize tool, opened for HCM and ending today.
        Activity tool = openTool(1);
        AppRun.click(tool.findViewById(R.id.tv_transposition));
        AppRun.settle(1500);
        DetectingTheBallContainerEntity shown = expected("tanqiufullAward/getDateList",
                "regionCode", HCM, "type", "change", "date", today());
        assertGrid(shown, tool);
        // The count stays at its starting 2 unless the longest run is shorter; max 1 gives 1.
        assertEquals(Math.min(2, shown.getMax()), shownCount(tool));
        assertTrue(text(tool, R.id.tv_number_tip).endsWith(", with swap"));
        assertEquals("Longest run: " + shown.getMax(), text(tool, R.id.tv_top_title));
    }

    @Test
    public void fullPrizeLess2ShowsTheExactRuns() throws Exception {
        // Tool 2 sends neither type nor swap, so the expected request has only region, date and
        // count.
        Activity tool = openTool(2);
        DetectingTheBallContainerEntity shown = expected("tanqiufullAward/getDateTwoList",
                "regionCode", HCM, "date", today());
        assertGrid(shown, tool);
        assertEquals("Longest run: " + shown.getMax(), text(tool, R.id.tv_top_title));
        // The tip ends with today's date in MM-dd form.
        assertTrue(text(tool, R.id.tv_number_tip).endsWith(" to " + today().substring(5)));
    }

    @Test
    public void killNumberWithSwapStartsAgainFromTwo() throws Exception {
        // Tool 3 is the kill-number tool.
        Activity tool = openTool(3);
        DetectingTheBallContainerEntity shown = expected("tanqiufullAward/getDateMissList",
                "regionCode", HCM, "type", "nochange", "date", today());
        assertGrid(shown, tool);
        // Raising the count to 3 is only possible when the longest run allows it; with a lower max
        // the add button stays capped, so the step is skipped.
        if (shown.getMax() >= 3) {
            AppRun.click(tool.findViewById(R.id.tv_add));
            assertEquals(3, shownCount(tool));
        }
        AppRun.click(tool.findViewById(R.id.tv_transposition));
        AppRun.settle(1500);
        shown = expected("tanqiufullAward/getDateMissList", "regionCode", HCM, "type", "change", "date", today());
        // After the swap the count starts again from 2, or from a lower max, rather than keeping
        // 3.
        assertEquals(Math.min(2, shown.getMax()), shownCount(tool));
        assertGrid(shown, tool);
    }

    @Test
    public void forecastFromHistoryInputsListRunsAndOpenTheDetailPage() throws Exception {
        // Tool 4 is forecast from history; its default end date is today and its start date is
        // taken as shown.
        Activity tool = openTool(4);
        String start = text(tool, R.id.tv_start_date);
        String end = text(tool, R.id.tv_end_time);
        assertEquals(today(), end);
        // A bridge with runs in the week, as the server counts them.
        String first = null, last = null;
        DetectingHistoryContainerEntity runs = null;
        // Tries position pairs in order (1,2), (1,3) and so on, both from 1 to 20 and never equal.
        // The loop conditions stop at the first pair with a positive sum.
        for (int a = 1; a <= 20 && first == null; a++) {
            for (int b = 1; b <= 20 && first == null; b++) {
                if (a == b) continue;
                DetectingHistoryContainerEntity answer = DetectScreens.history("regionCode", HCM, "type", "change",
                        "startdate", start, "enddate", end, "first", "" + a, "last", "" + b);
                if (answer.getSum() > 0) {
                    first = "" + a;
                    last = "" + b;
                    runs = answer;
                }
            }
        }
        EditText input0 = tool.findViewById(R.id.et_input0);
        EditText input1 = tool.findViewById(R.id.et_input1);
        input0.setText(first);
        input1.setText(last);
        // Filling both inputs sends the history request; settle waits for its lists.
        AppRun.settle(1500);
        assertEquals("Position " + first + " to " + last, text(tool, R.id.tv_top_title));
        assertEquals("Total: " + runs.getSum(), text(tool, R.id.tv_top_total));
        RecyclerView top = tool.findViewById(R.id.rv_top);
        // With every group closed, the top list has one row per group in the answer.
        assertEquals(runs.getLotteryInfo().size(), top.getAdapter().getItemCount());
        DetectingHistoryContainerEntity.LotteryInfoBean longest = runs.getLotteryInfo().get(0);
        // A group row shows its day length as "N days" next to its run count.
        assertEquals(Arrays.asList(longest.getDay() + " days", "" + longest.getCount()),
                AppRun.visibleTexts(top.getChildAt(0)));

        // The longest runs open below their title; a run's detail opens the detail page.
        AppRun.click(top.getChildAt(0));
        // Expanding group 0 inserts its runs right after it, so child 1 is its first run, numbered
        // "1".
        DetectingHistoryContainerEntity.LotteryInfoBean.DataBean run = longest.getData().get(0);
        assertEquals(Arrays.asList("1", run.getStartdate() + " to " + run.getEnddate()),
                AppRun.visibleTexts(top.getChildAt(1)));
        tap(top.getChildAt(1).findViewById(R.id.tv_detail));
        // Waits up to 5000 for the detail page to start.
        Activity page = AppRun.followNext(5000);
        AppRun.settle(1500);
        assertTrue(page instanceof DHistoryDetailActivity);
        String position = first + "-" + last;
        assertTrue(AppRun.screenText(page).contains(
                run.getStartdate() + " to " + run.getEnddate() + ", position " + position + ", with swap"));
        List<DDetailEntity.LotteryInfoBean> rows = detail("tanqiuDetail/getDateList", "regionCode", HCM,
                "type", "change", "position", position, "date", run.getEnddate(), "count", run.getDay());
        RecyclerView list = page.findViewById(R.id.rv_list);
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The page holds one entry more than the run's day value, so day "3" gives 4 entries.
        // Their dates must match the direct answer's dates in order.
        assertEquals(Integer.parseInt(run.getDay()) + 1, data.size());
        assertEquals(dates(rows), dates(castRows(data)));
        // The first shown entry carries the run's end date.
        assertTrue(DetectScreens.shownDetailDates(list).get(0).contains(run.getEnddate()));

        // With one input emptied the lists clear and nothing is sent (an empty bridge would be
        // answered with an error message).
        ShadowToast.reset();
        input1.setText("");
        AppRun.settle(1000);
        // No toast shows that no request was answered with an error.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The top list is emptied, its empty view shows, and its title is hidden.
        assertEquals(0, top.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tool.findViewById(R.id.ll_empty_top).getVisibility());
        assertEquals(View.GONE, tool.findViewById(R.id.tv_top_title).getVisibility());
    }

    @SuppressWarnings("unchecked")
    private static List<DDetailEntity.LotteryInfoBean> castRows(List<?> data) {
        // The cast is unchecked, so the element types are only tested when dates reads them.
        return (List<DDetailEntity.LotteryInfoBean>) data;
    }

    @Test
    public void specialNumberOnADateTwoStarsWithDetail() throws Exception {
        Activity tool = openTool(5);
        // The 2-star button switches the special tool to type twotwo.
        AppRun.click(tool.findViewById(R.id.tv_second_two));
        AppRun.settle(1500);
        DetectingTheBallContainerEntity shown = expected("tanqiuSpecial/getDateList",
                "regionCode", HCM, "type", "twotwo", "date", today());
        assertGrid(shown, tool);
        assertTrue(text(tool, R.id.tv_number_tip).endsWith(", 2 digits, 2 stars"));
        // The count is read after the reload, so it reflects any lowering by the max.
        int count = shownCount(tool);

        String position = tapFirstCell(tool, shown);
        List<DDetailEntity.LotteryInfoBean> rows = detail("tanqiuDetail/getDateList", "regionCode", HCM,
                "type", "twotwo", "position", position, "date", today(), "count", String.valueOf(count));
        RecyclerView bottom = tool.findViewById(R.id.rv_bottom);
        assertDetailShows(dates(rows), bottom);
        // Only the special's ending is listed for a special number.
        assertEquals(1, ((android.view.ViewGroup) bottom.getChildAt(0).findViewById(R.id.flex_layout)).getChildCount());
    }

    @Test
    public void specialNumberByWeekdayPickedInThePopupWithDetail() throws Exception {
        // Tool 6 is special by weekday, opening on Monday for HCM.
        Activity tool = openTool(6);
        assertEquals("Monday", text(tool, R.id.tv_week));
        AppRun.click(tool.findViewById(R.id.ll_week));
        // The popup lists only the weekdays shown for HCM, Monday and Saturday.
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView days = popup.getContentView().findViewById(R.id.rv_list);
        assertEquals(Arrays.asList("Monday", "Saturday"), AppRun.visibleTexts(days));
        // Child 1 of the popup list is Saturday.
        tap(days.getChildAt(1));
        AppRun.settle(1500);
        assertFalse(popup.isShowing());
        // A longest run under 2 lowers the count and reloads through the week list, which starts
        // again on the first draw day; otherwise the picked day stays.
        String week = text(tool, R.id.tv_week).toUpperCase(Locale.ROOT);
        // Saturday is only sure to stay when its longest run at count 2 is at least 2.
        if (grid("tanqiuSpecial/getWeekList", "regionCode", HCM, "type", "twoone", "week", "SATURDAY",
                "count", "2").getMax() >= 2) {
            assertEquals("SATURDAY", week);
        }
        int count = shownCount(tool);
        // The grid is predicted from whatever weekday and count the screen ends up with, rather
        // than through expected.
        DetectingTheBallContainerEntity shown = grid("tanqiuSpecial/getWeekList",
                "regionCode", HCM, "type", "twoone", "week", week, "count", String.valueOf(count));
        assertGrid(shown, tool);
        assertEquals("Last " + count + " draws on " + text(tool, R.id.tv_week) + ", 2 digits, 1 star",
                text(tool, R.id.tv_number_tip));

        String position = tapFirstCell(tool, shown);
        List<DDetailEntity.LotteryInfoBean> rows = detail("tanqiuDetail/getWeekList", "regionCode", HCM,
                "type", "twoone", "position", position, "week", week, "count", String.valueOf(count));
        // Every detail row must fall on the weekday the grid was built for.
        for (DDetailEntity.LotteryInfoBean row : rows) assertEquals(week, row.getWeek());
        assertDetailShows(dates(rows), (RecyclerView) tool.findViewById(R.id.rv_bottom));
    }
}

/*
 * Checks that each statistics screen shows exactly what the server returns for the request the
 * screen makes. Every test opens its screen through StatsNav and reads the request parameters back
 * from the screen's own text views. It calls server() with those parameters and compares the
 * parsed JSON field by field with the adapter's rows, read through rows(). Checks that follow a
 * tap or a pick are wrapped in eventually(), because the screen shows its answer only after the
 * request returns. rows() and both assertAwardListMatchesServer overloads are package-visible and
 * are also used by StatisticsSpecialAndTraditionalRulesTest.
 */
package com.norvorix.vn.statistics;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.FullMissContainerEntity;
import com.norvorix.vn.entity.FullPrizeAccurateLevel1;
import com.norvorix.vn.entity.FullPrizeNotAppearingEntity;
import com.norvorix.vn.entity.FullPrizePercentEntity;
import com.norvorix.vn.entity.FullPrizePercentMissEntity;
import com.norvorix.vn.entity.SpecialCalendarEntity;
import com.norvorix.vn.entity.SpecialHeadTailEntity;
import com.norvorix.vn.entity.SpecialNotAppearingEntity;
import com.norvorix.vn.entity.SpecialNumberByYMEntity;
import com.norvorix.vn.entity.StatisticsMainSectionEntity;
import com.norvorix.vn.ui.activity.RulesActivity;
import com.norvorix.vn.ui.activity.SettingAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.norvorix.vn.statistics.StatsNav.CURRENT;
import static com.norvorix.vn.statistics.StatsNav.TRADITIONAL;
import static com.norvorix.vn.statistics.StatsNav.eventually;
import static com.norvorix.vn.statistics.StatsNav.server;
import static com.norvorix.vn.statistics.StatsNav.text;
import static com.norvorix.vn.statistics.StatsNav.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One run per statistics screen of the current list from "Not appearing" on and of the traditional
 * list, from the app's start through its own screens, against the server stand-in: each screen
 * shows what the server computed for the request it made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StatisticsSpecialAndTraditionalTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of any screen being opened.
        AppRun.pointAppAtServer();
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> rows(Activity screen, int listId) {
        RecyclerView list = screen.findViewById(listId);
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    @Test
    public void notAppearingShowsTheServersGapsAndTheLongestTab() throws Exception {
        // Row 11 of the current list; its default count is 1, which is why the server request
        // below sends moreNum 1.
        final Activity screen = StatsNav.open(CURRENT, 11);
        waitForRows((RecyclerView) screen.findViewById(R.id.rv_list));
        String start = text(screen, R.id.tv_start_date), end = text(screen, R.id.tv_end_date);
        String stop = text(screen, R.id.tv_stop_date);
        JsonObject answer = server("fullAwardMiss/getList", "regionCode", "200003", "startdate", start,
                "enddate", end, "stopdate", stop, "moreNum", "1");
        JsonArray newList = answer.getAsJsonArray("newList");
        List<FullPrizeNotAppearingEntity> shown = rows(screen, R.id.rv_list);
        assertEquals(newList.size(), shown.size());
        // The largest newCount in the answer must be the number in the screen's tip.
        int max = 0;
        for (int i = 0; i < newList.size(); i++) {
            JsonObject row = newList.get(i).getAsJsonObject();
            assertEquals(row.get("code").getAsString(), shown.get(i).getCode());
            assertEquals(row.get("newCount").getAsInt(), shown.get(i).getNewCount());
            max = Math.max(max, row.get("newCount").getAsInt());
        }
        assertEquals("Longest current gap: " + max + " draws", text(screen, R.id.tv_left_tip));

        // The longest-gap tab lists the server's gaps between start and end, flattened.
        AppRun.click(screen.findViewById(R.id.tv_right));
        List<FullMissContainerEntity.LotteryInfoBean> longest = rows(screen, R.id.rv_list1);
        List<String> expected = new ArrayList<>();
        // lotteryInfo holds groups of rows; they are flattened in order into "code:longCount"
        // strings so that order and values are compared at once.
        for (JsonElement group : answer.getAsJsonArray("lotteryInfo")) {
            for (JsonElement row : group.getAsJsonArray()) {
                expected.add(row.getAsJsonObject().get("code").getAsString() + ":"
                        + row.getAsJsonObject().get("longCount").getAsInt());
            }
        }
        List<String> actual = new ArrayList<>();
        for (FullMissContainerEntity.LotteryInfoBean row : longest) actual.add(row.getCode() + ":" + row.getLongCount());
        assertEquals(expected, actual);
        assertTrue(screen.findViewById(R.id.rv_list1).isShown());
        assertEquals("Longest gap", text(screen, R.id.tv_count_sort));
    }

    @Test
    public void contrastComparesTheSecondProvincePickedInTheAddressScreen() throws Exception {
        final Activity screen = StatsNav.open(CURRENT, 12);
        waitForRows((RecyclerView) screen.findViewById(R.id.rv_list));

        // The second province: the address screen opens on the southern page; pick its second entry.
        AppRun.click(screen.findViewById(R.id.ll_default_province_new));
        Activity picker = AppRun.followNext(5000);
        assertTrue(picker instanceof SettingAddressActivity);
        ViewPager pager = picker.findViewById(R.id.base_view_pager);
        // The address screen must open on page 0, the southern provinces, whose page fragment
        // holds the list that is tapped.
        assertEquals(0, pager.getCurrentItem());
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        // Name and id are read from the two parallel arrays at index 1, the entry tapped below.
        String name = AppRun.app().getResources().getStringArray(R.array.province_southern_arr)[1];
        String id = String.valueOf(AppRun.app().getResources().getIntArray(R.array.id_southern_arr)[1]);
        StatsNav.tapRow((RecyclerView) page.getView().findViewById(R.id.rv_list), 1);
        // Picking a province closes the address screen and writes the name into both the tip and
        // the province field.
        assertTrue(picker.isFinishing());

        assertEquals(name, text(screen, R.id.tv_tip_new));
        assertEquals(name, text(screen, R.id.tv_province_new));
        // Besides the picked id as regionCode2, the parameters are the values the screen sends by
        // default.
        final JsonArray list = server("fullAwardPercent/getList", "lotCode", "1-101", "regionCode", "",
                "regionCode2", id, "num", "7", "week", "").getAsJsonArray("list");
        eventually(() -> {
            List<FullPrizePercentEntity> shown = rows(screen, R.id.rv_list);
            // One row per two-digit code, in the server's order, with both lotteries' counts.
            assertEquals(100, shown.size());
            for (int i = 0; i < 100; i++) {
                JsonObject row = list.get(i).getAsJsonObject();
                assertEquals(row.get("code").getAsString(), shown.get(i).getCode());
                assertEquals(row.get("count").getAsInt(), shown.get(i).getCount());
                assertEquals(row.get("count2").getAsInt(), shown.get(i).getCount2());
            }
        });

        // The gaps tab asks for the same two lotteries.
        StatsNav.clickText(screen, "Gaps");
        // The gaps tab sends the same lotCode and both regions, without num or week.
        final JsonArray miss = server("fullAwardPercentMiss/getList", "lotCode", "1-101", "regionCode", "",
                "regionCode2", id).getAsJsonArray("list");
        eventually(() -> {
            List<FullPrizePercentMissEntity> gaps = rows(screen, R.id.rv_list_miss);
            assertEquals(100, gaps.size());
            for (int i = 0; i < 100; i++) {
                JsonObject row = miss.get(i).getAsJsonObject();
                assertEquals(row.get("count").getAsInt(), gaps.get(i).getCount());
                assertEquals(row.get("count2").getAsInt(), gaps.get(i).getCount2());
            }
        });
    }

    @Test
    public void calendarShowsTheMonthsSpecialsAndFollowsTheYearArrow() throws Exception {
        final Activity screen = StatsNav.open(CURRENT, 14);
        // Row 14; the check runs for the opening month and again after one step back by year.
        eventually(() -> assertCalendarMatchesServer(screen));
        AppRun.click(screen.findViewById(R.id.iv_year_left));
        eventually(() -> assertCalendarMatchesServer(screen));
    }

    private static void assertCalendarMatchesServer(final Activity screen) throws Exception {
        int month = Integer.parseInt(text(screen, R.id.tv_month));
        // Builds the yyyyMM date the screen sends: the year text followed by the month padded to
        // two digits, so month 3 adds "03".
        String date = text(screen, R.id.tv_year) + (month < 10 ? "0" : "") + month;
        List<String> expected = new ArrayList<>();
        for (JsonElement week : server("specialCalendar/getList", "regionCode", "200003", "date", date)
                .getAsJsonArray("lotteryInfo")) {
            for (JsonElement day : week.getAsJsonArray()) {
                String code = day.getAsJsonObject().get("code").getAsString();
                // Cells with an empty code are skipped; only days with a special count.
                if (!code.isEmpty()) expected.add(day.getAsJsonObject().get("date").getAsString() + " " + code);
            }
        }
        // An empty month is accepted only when the month shown is January.
        assertTrue("a month of draws", expected.size() > 0 || month == 1);
        List<String> actual = new ArrayList<>();
        for (SpecialCalendarEntity day : StatisticsSpecialAndTraditionalTest.<SpecialCalendarEntity>rows(screen, R.id.rv_list)) {
            actual.add(day.getDate() + " " + day.getCode());
        }
        assertEquals(expected, actual);
    }

    @Test
    public void yearTableShowsEachDaysSpecialUnderItsMonth() throws Exception {
        final Activity screen = StatsNav.open(CURRENT, 15);
        // Row 15; checks the current year and then the one before.
        eventually(() -> assertYearMatchesServer(screen));
        AppRun.click(screen.findViewById(R.id.iv_year_left));
        eventually(() -> assertYearMatchesServer(screen));
    }

    private static void assertYearMatchesServer(Activity screen) throws Exception {
        JsonArray days = server("specialCalendar/getYearMonthList", "regionCode", "200003",
                "date", text(screen, R.id.tv_year)).getAsJsonArray("lotteryInfo");
        // Row 0 is the header and rows 1 to 31 are days; the server's lotteryInfo is indexed by
        // day - 1 and then by month 0 to 11.
        List<SpecialNumberByYMEntity> shown = rows(screen, R.id.rv_list);
        assertEquals(32, shown.size());
        int codes = 0;
        for (int day = 1; day <= 31; day++) {
            assertEquals(String.valueOf(day), shown.get(day).getNumber());
            for (int month = 0; month < 12; month++) {
                String code = days.get(day - 1).getAsJsonArray().get(month).getAsJsonObject().get("code").getAsString();
                assertEquals(code, shown.get(day).getList().get(month).getCode());
                if (!code.isEmpty()) codes++;
            }
        }
        // At least one cell of the year must hold a special.
        assertTrue(codes > 0);
    }

    @Test
    public void headTailFollowsTheTabAndTheEndDate() throws Exception {
        // Row 16 opens on the head tab and the right tab switches to tail; the type parameter
        // follows the tab.
        final Activity screen = StatsNav.open(CURRENT, 16);
        eventually(() -> assertHeadTailMatchesServer(screen, "head"));
        AppRun.click(screen.findViewById(R.id.tv_right));
        eventually(() -> assertHeadTailMatchesServer(screen, "tail"));

        // An earlier end date through the date picker.
        AppRun.click(screen.findViewById(R.id.ll_end_date));
        String earlier = com.norvorix.vn.util.ZTimeTool.getBeforeYMD(20);
        StatsNav.pickDate(earlier);
        // The picked date must appear as the end date sent with the next request.
        assertEquals(earlier, text(screen, R.id.tv_end_date));
        eventually(() -> assertHeadTailMatchesServer(screen, "tail"));
    }

    private static void assertHeadTailMatchesServer(Activity screen, String type) throws Exception {
        JsonArray list = server("specialHeadTail/getList", "regionCode", "200003",
                "enddate", text(screen, R.id.tv_end_date), "week", "", "type", type).getAsJsonArray("lotteryInfo");
        List<SpecialHeadTailEntity> shown = rows(screen, R.id.rv_list);
        // Ten rows, one for each digit 0 to 9 in order, with the server's values in the same
        // order.
        assertEquals(10, shown.size());
        for (int i = 0; i < 10; i++) {
            JsonObject row = list.get(i).getAsJsonObject();
            assertEquals(String.valueOf(i), shown.get(i).getCode());
            assertEquals(row.get("newCode").getAsString(), shown.get(i).getNewCode());
            assertEquals(row.get("newCount").getAsInt(), shown.get(i).getNewCount());
            assertEquals(row.get("longCount").getAsInt(), shown.get(i).getLongCount());
        }
    }

    @Test
    public void specialNotAppearingSearchesTheTypedNumbers() throws Exception {
        final Activity screen = StatsNav.open(CURRENT, 17);
        // Row 17 opens searching 01, 02 and 03.
        eventually(() -> assertSpecialMissMatchesServer(screen, "01,02,03"));

        // A typed "7" is sent as "07".
        EditText input = screen.findViewById(R.id.et_input_number);
        input.setText("7");
        // The search action pads the typed number to two digits in the field and sends that.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("07", input.getText().toString());
        eventually(() -> assertSpecialMissMatchesServer(screen, "07"));
    }

    private static void assertSpecialMissMatchesServer(Activity screen, String codes) throws Exception {
        JsonArray list = server("specialMiss/getList", "regionCode", "200003", "startdate", text(screen, R.id.tv_start_date),
                "enddate", text(screen, R.id.tv_end_date), "code", codes).getAsJsonArray("lotteryInfo");
        List<SpecialNotAppearingEntity> shown = rows(screen, R.id.rv_list);
        // One row per searched code, matched against the server's rows by position.
        assertEquals(codes.split(",").length, shown.size());
        for (int i = 0; i < shown.size(); i++) {
            JsonObject row = list.get(i).getAsJsonObject();
            assertEquals(row.get("code").getAsString(), shown.get(i).getCode());
            assertEquals(row.get("newCount").getAsInt(), shown.get(i).getNewCount());
            assertEquals(row.get("newCode").getAsString(), shown.get(i).getNewCode());
            assertEquals(row.get("longCount").getAsInt(), shown.get(i).getLongCount());
        }
    }

    @Test
    public void combinationsOfThePickedNumbersComeFromTheServer() throws Exception {
        // Traditional row 2 is combinations; in the picker's grid a tapped position is the number
        // itself.
        final Activity screen = StatsNav.open(TRADITIONAL, 2);
        AppRun.click(screen.findViewById(R.id.tv_select_number));
        Activity picker = AppRun.followNext(5000);
        RecyclerView grid = picker.findViewById(R.id.rv_content_1);
        for (int number : new int[]{7, 12, 34, 56, 89}) StatsNav.tapRow(grid, number);
        AppRun.click(picker.findViewById(R.id.sure));
        assertTrue(picker.isFinishing());
        // The chosen numbers come back padded and comma-joined.
        assertEquals("07,12,34,56,89", text(screen, R.id.tv_select_number));
        eventually(() -> assertCombinationsMatchServer(screen, 1));

        // The "3 of 4" tab asks with type 2.
        StatsNav.clickText(screen, "3 of 4");
        eventually(() -> assertCombinationsMatchServer(screen, 2));
    }

    /**
     * Index 1 holds the result header, formatted with type + 1 and the result count; from index 2
     * on, headers and cells alike carry names, and empty names are filler cells that are skipped.
     */
    private static void assertCombinationsMatchServer(Activity screen, int type) throws Exception {
        JsonArray found = server("combinationStatistics/getList", "type", String.valueOf(type),
                "num", text(screen, R.id.tv_select_number)).getAsJsonObject("data").getAsJsonArray("combinationNumList");
        List<String> expected = new ArrayList<>();
        for (JsonElement e : found) expected.add(e.getAsString());
        List<StatisticsMainSectionEntity> shown = rows(screen, R.id.rv_grid);
        assertEquals(AppRun.app().getString(R.string.four_match_results_desc, type + 1, expected.size()),
                shown.get(1).header);
        List<String> actual = new ArrayList<>();
        for (int i = 2; i < shown.size(); i++) {
            String name = shown.get(i).isHeader ? shown.get(i).header : shown.get(i).t.getName();
            if (!name.isEmpty()) actual.add(name);
        }
        assertEquals(expected, actual);
        // The grid's cells fill whole rows of three.
        if (expected.size() > 1) assertEquals(0, (shown.size() - 2) % 3);
    }

    @Test
    public void fullAwardListShowsTheDrawsOfTheOneNumberPicked() throws Exception {
        // Traditional row 3, which opens on 00.
        final Activity screen = StatsNav.open(TRADITIONAL, 3);
        eventually(() -> assertAwardListMatchesServer(screen, "00"));

        AppRun.click(screen.findViewById(R.id.tv_select_number));
        Activity picker = AppRun.followNext(5000);
        RecyclerView grid = picker.findViewById(R.id.rv_content_2);
        // Tapping 5 and then 18 leaves only 18 picked, so this picker holds a single number.
        StatsNav.tapRow(grid, 5);
        StatsNav.tapRow(grid, 18);
        AppRun.click(picker.findViewById(R.id.sure));
        assertEquals("18", text(screen, R.id.tv_select_number));
        eventually(() -> assertAwardListMatchesServer(screen, "18"));

        // The weekday row narrows the list to one of the province's draw days.
        AppRun.click(screen.findViewById(R.id.ll_week_select));
        // The weekday row opens a PopupWindow, found through Robolectric's shadow of the
        // application.
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView days = popup.getContentView().findViewById(R.id.rv_list);
        // Besides "All days", only the province's draw days are offered.
        assertEquals(Arrays.asList("All days", "Monday", "Saturday"), AppRun.visibleTexts(days));
        StatsNav.tapRow(days, 2);
        assertEquals("Saturday", text(screen, R.id.tv_week));
        // Picking Saturday sends week as "SATURDAY".
        eventually(() -> assertAwardListMatchesServer(screen, "18", "SATURDAY"));
    }

    static void assertAwardListMatchesServer(Activity screen, String code) throws Exception {
        // An empty week means all days.
        assertAwardListMatchesServer(screen, code, "");
    }

    /** The draws listed under the number are the server's, or the no-results alert shows. */
    static void assertAwardListMatchesServer(Activity screen, String code, String week) throws Exception {
        // Only the first entry of the answer's list is compared; its data holds the draw dates and
        // mincount.
        JsonObject level0 = server("fullAwardAccurate/getList", "regionCode", "200003",
                "startDate", text(screen, R.id.tv_start_date), "endDate", text(screen, R.id.tv_end_date),
                "code", code, "week", week).getAsJsonArray("list").get(0).getAsJsonObject();
        List<String> expected = new ArrayList<>();
        for (JsonElement e : level0.getAsJsonArray("data")) {
            expected.add(e.getAsJsonObject().get("date").getAsString() + " x" + e.getAsJsonObject().get("mincount").getAsInt());
        }
        List<String> actual = new ArrayList<>();
        for (MultiItemEntity row : StatisticsSpecialAndTraditionalTest.<MultiItemEntity>rows(screen, R.id.rv_list)) {
            // Only FullPrizeAccurateLevel1 rows are draws; other row types in the list are
            // skipped.
            if (row instanceof FullPrizeAccurateLevel1) {
                FullPrizeAccurateLevel1 draw = (FullPrizeAccurateLevel1) row;
                assertEquals(code, draw.getCode());
                actual.add(draw.getDate() + " x" + draw.getMincount());
            }
        }
        assertEquals(expected, actual);
        // The alert shows exactly when the server found nothing, and then it names that case.
        assertEquals(expected.isEmpty(), screen.findViewById(R.id.ll_alert_top).isShown());
        if (expected.isEmpty()) {
            assertEquals("No results found", text(screen, R.id.tv_alert_top_error_desc));
        }
    }

    @Test
    public void fullRowShowsTheLastCycleOfTheRowAndOfAllNumbers() throws Exception {
        // Traditional row 1 opens on 00 to 09 and sends includeAll 0.
        final Activity screen = StatsNav.open(TRADITIONAL, 1);
        assertEquals("00,01,02,03,04,05,06,07,08,09", text(screen, R.id.tv_select_number));
        eventually(() -> assertCycleMatchesServer(screen, "lottoEntireRowCycle/getEntireRowCycle", "0",
                "00,01,02,03,04,05,06,07,08,09"));

        // The all-numbers switch shows "00-99" and sends includeAll 1 with every code.
        AppRun.click(screen.findViewById(R.id.ll_setting_all_number));
        assertEquals("00-99", text(screen, R.id.tv_select_number));
        StringBuilder all = new StringBuilder();
        // Builds "00,01,...,99": a comma before every code but the first and a leading zero below
        // 10.
        for (int i = 0; i < 100; i++) all.append(i == 0 ? "" : ",").append(i < 10 ? "0" : "").append(i);
        eventually(() -> assertCycleMatchesServer(screen, "lottoEntireRowCycle/getEntireRowCycle", "1",
                all.toString()));

        // An end date before the start: no cycle, and the alert names the fault.
        AppRun.click(screen.findViewById(R.id.ll_end_date));
        StatsNav.pickDate(com.norvorix.vn.util.ZTimeTool.getBeforeYMD(40));
        eventually(() -> {
            // With no cycle the data block gives way to ll_empty.
            assertTrue(screen.findViewById(R.id.ll_empty).isShown());
            assertEquals("The start date must not be after the end date", text(screen, R.id.tv_alert_top_error_desc));
        });
    }

    /** The cycle texts show the server's answer for the screen's dates and numbers. */
    static void assertCycleMatchesServer(Activity screen, String path, String includeAll, String codes) throws Exception {
        // The response gives the missing count and interval directly, while each date text is
        // built by dated().
        JsonObject cycle = server(path, "regionCode", "200003", "startDate", text(screen, R.id.tv_start_date),
                "endDate", text(screen, R.id.tv_end_date), "code", codes, "includeAll", includeAll);
        assertTrue(screen.findViewById(R.id.ll_main_data).isShown());
        assertEquals("Still missing now: " + cycle.get("missingCount").getAsInt() + " numbers",
                text(screen, R.id.tv_missing_count));
        assertEquals("Draws since then: " + cycle.get("lastSuccessInterval").getAsInt(),
                text(screen, R.id.tv_last_success_interval));
        assertEquals("Started: " + dated(cycle, "successStart"), text(screen, R.id.tv_success_start_date));
        assertEquals("Completed: " + dated(cycle, "successEnd"), text(screen, R.id.tv_success_end_date));
        assertEquals("Last completed: " + dated(cycle, "lastSuccess"), text(screen, R.id.tv_last_success_date));
    }

    private static String dated(JsonObject cycle, String prefix) {
        // A missing date shows "-"; otherwise the date is followed by the province of its region
        // code, so the prefix "successEnd" reads successEndDate and successEndRegionCode.
        if (!cycle.has(prefix + "Date")) return "-";
        return cycle.get(prefix + "Date").getAsString() + " ("
                + com.norvorix.vn.util.helper.VnHelp.getProvince(cycle.get(prefix + "RegionCode").getAsInt()) + ")";
    }

    @Test
    public void longestCycleNeedsTwoNumbersFromThePicker() throws Exception {
        // Traditional row 4 sends an empty includeAll and defaults to 00 to 09.
        final Activity screen = StatsNav.open(TRADITIONAL, 4);
        eventually(() -> assertCycleMatchesServer(screen, "lottoEntireRowCycle/getMaxEntireRowCycle", "",
                "00,01,02,03,04,05,06,07,08,09"));

        AppRun.click(screen.findViewById(R.id.tv_select_number));
        Activity picker = AppRun.followNext(5000);
        // After clearing, a single number must be refused with a toast and the picker must stay
        // open.
        AppRun.click(picker.findViewById(R.id.tv_clear_all));
        RecyclerView grid = picker.findViewById(R.id.rv_content_1);
        StatsNav.tapRow(grid, 27);
        AppRun.click(picker.findViewById(R.id.sure));
        assertEquals("Please choose at least two numbers", ShadowToast.getTextOfLatestToast());
        assertTrue(!picker.isFinishing());

        // A second number lets the picker close and is sent as "27,72".
        StatsNav.tapRow(grid, 72);
        AppRun.click(picker.findViewById(R.id.sure));
        assertTrue(picker.isFinishing());
        assertEquals("27,72", text(screen, R.id.tv_select_number));
        eventually(() -> assertCycleMatchesServer(screen, "lottoEntireRowCycle/getMaxEntireRowCycle", "", "27,72"));
    }

    @Test
    public void eachTraditionalScreenLinksToItsRulesPage() throws Exception {
        MainActivity main = StatsNav.statisticsTab(TRADITIONAL);
        String[] titles = {"Full row statistics", "Combination statistics", "Full prize list", "Longest full cycle"};
        // Each of rows 1 to 4 links to a rules page whose title is titles[row - 1], with a text
        // and a diagram image.
        for (int row = 1; row <= 4; row++) {
            Activity screen = StatsNav.openRow(main, row);
            AppRun.click(screen.findViewById(R.id.tv_go_to_rules_page));
            Activity rules = AppRun.followNext(5000);
            assertTrue(rules instanceof RulesActivity);
            assertEquals(titles[row - 1], text(rules, R.id.tv_rules_title));
            assertTrue(text(rules, R.id.tv_rules_desc1).length() > 0);
            assertTrue(((ImageView) rules.findViewById(R.id.rules_diagram_img)).getDrawable() != null);
        }
    }
}

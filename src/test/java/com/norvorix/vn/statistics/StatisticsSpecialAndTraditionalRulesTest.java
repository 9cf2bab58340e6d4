/*
 * Checks the limits the statistics screens enforce, not the data they list: the count stepper on
 * "Not appearing", the four sort options and number toggle on "Percent contrast", the year and
 * month arrows of both calendars, and the date-range alerts of the full prize list. Each test
 * opens a screen through StatsNav and drives it with taps and date picks through AppRun. It then
 * compares visible text or adapter rows against fixed bounds, or against a server request built
 * from the screen's own date fields. Rows come from the adapter through rows() of
 * StatisticsSpecialAndTraditionalTest. Checks that wait on a fresh answer are wrapped in
 * eventually().
 */
package com.norvorix.vn.statistics;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.FullPrizeNotAppearingEntity;
import com.norvorix.vn.entity.FullPrizePercentEntity;
import com.norvorix.vn.entity.FullPrizePercentMissEntity;
import com.norvorix.vn.util.ZTimeTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static com.norvorix.vn.statistics.StatisticsSpecialAndTraditionalTest.rows;
import static com.norvorix.vn.statistics.StatsNav.CURRENT;
import static com.norvorix.vn.statistics.StatsNav.TRADITIONAL;
import static com.norvorix.vn.statistics.StatsNav.eventually;
import static com.norvorix.vn.statistics.StatsNav.server;
import static com.norvorix.vn.statistics.StatsNav.text;
import static com.norvorix.vn.statistics.StatsNav.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the statistics screens of StatisticsSpecialAndTraditionalTest rest on: the count bounds
 * of "Not appearing", the sort options of "Percent contrast", the calendars' year and month bounds
 * and the date-range check of the full prize list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StatisticsSpecialAndTraditionalRulesTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of any screen being opened.
        AppRun.pointAppAtServer();
    }

    /** Taps a view again and again; the first answers (with data) are let in before the next tap. */
    private static void clickTimes(View view, int times) {
        // Taps at the start wait 300 ms and later taps 60 ms, so five taps wait 300, 300, 300, 60
        // and 60.
        for (int i = 0; i < times; i++) {
            view.performClick();
            AppRun.settle(i < 3 ? 300 : 60);
        }
    }

    @Test
    public void countRunsFromOneToTheLongestGapLessOne() throws Exception {
        // Row 11 of the current list is the "Not appearing" screen; its rows must load before the
        // count is read.
        final Activity screen = StatsNav.open(CURRENT, 11);
        waitForRows((RecyclerView) screen.findViewById(R.id.rv_list));
        // The count starts at 1 and this tap must not push it below, so 1 is its lower bound.
        AppRun.click(screen.findViewById(R.id.tv_less));
        assertEquals("1", text(screen, R.id.tv_count));

        // The largest newCount among the rows loaded with the default count of 1 is the longest
        // current gap, and it sets the upper bound.
        int longest = 0;
        for (FullPrizeNotAppearingEntity row : StatisticsSpecialAndTraditionalTest.<FullPrizeNotAppearingEntity>rows(screen, R.id.rv_list)) {
            longest = Math.max(longest, row.getNewCount());
        }
        // One tap more than the bound needs, so the count must stop; with a longest gap of 12,
        // thirteen taps must leave the count at 11.
        clickTimes(screen.findViewById(R.id.tv_add), longest + 1);
        assertEquals(String.valueOf(longest - 1), text(screen, R.id.tv_count));
        final int atLeast = longest - 1;
        // The expected row count comes from asking the server with the screen's own three dates
        // and moreNum set to the capped count, so the check holds for any data.
        final int expected = server("fullAwardMiss/getList", "regionCode", "200003",
                "startdate", text(screen, R.id.tv_start_date), "enddate", text(screen, R.id.tv_end_date),
                "stopdate", text(screen, R.id.tv_stop_date), "moreNum", String.valueOf(atLeast))
                .getAsJsonArray("newList").size();
        eventually(() -> {
            List<FullPrizeNotAppearingEntity> shown = rows(screen, R.id.rv_list);
            assertEquals(expected, shown.size());
            // Every shown row must have a gap of at least the chosen count.
            for (FullPrizeNotAppearingEntity row : shown) assertTrue(row.getNewCount() >= atLeast);
        });

        // Another province sets the count back to 1.
        AppRun.click(screen.findViewById(R.id.ll_default_province));
        // Tapping the default province opens the province screen, and picking the north closes it
        // back onto this screen.
        Activity provinces = AppRun.followNext(5000);
        AppRun.click(provinces.findViewById(R.id.tv_north));
        assertEquals("Miền Bắc", text(screen, R.id.tv_province));
        // A change of province resets the count to its lower bound.
        assertEquals("1", text(screen, R.id.tv_count));

        // A stop date before any draw: nothing is missing, so the count cannot go up.
        AppRun.click(screen.findViewById(R.id.ll_stop_date));
        // About three years back, a stop date with no draws before it.
        StatsNav.pickDate(ZTimeTool.getBeforeYMD(3 * 365));
        eventually(() -> {
            assertEquals(0, rows(screen, R.id.rv_list).size());
            assertEquals("Longest current gap: 0 draws", text(screen, R.id.tv_left_tip));
        });
        // With a longest gap of 0 the upper bound of longest - 1 is below 1, so adding must leave
        // the count at 1.
        AppRun.click(screen.findViewById(R.id.tv_add));
        assertEquals("1", text(screen, R.id.tv_count));
    }

    @Test
    public void sortOptionsOrderEitherSideByCount() throws Exception {
        // Row 12 is "Percent contrast"; it waits up to 10000 ms until all 100 codes are listed.
        final Activity screen = StatsNav.open(CURRENT, 12);
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(screen, R.id.rv_list).size() == 100;
            }
        }, 10000);
        String[] names = AppRun.app().getResources().getStringArray(R.array.percent_contrast_arr);
        // Options 0 and 1 order by count, and options 2 and 3 order by count2.
        for (int option = 0; option < 4; option++) {
            AppRun.click(screen.findViewById(R.id.ll_percent_sort));
            StatsNav.pickOption(option);
            assertEquals(names[option], text(screen, R.id.tv_percent_sort));
            List<FullPrizePercentEntity> shown = rows(screen, R.id.rv_list);
            for (int i = 1; i < shown.size(); i++) {
                int before = option < 2 ? shown.get(i - 1).getCount() : shown.get(i - 1).getCount2();
                int after = option < 2 ? shown.get(i).getCount() : shown.get(i).getCount2();
                // Options 0 and 2 put the low counts first, 1 and 3 the high ones.
                assertTrue(names[option], option % 2 == 0 ? before <= after : before >= after);
            }
        }
        // The number column toggles between 99..00 and 00..99.
        AppRun.click(screen.findViewById(R.id.ll_number_sort));
        // The first tap from the default order puts 99 first, and the second puts 00 first.
        assertEquals("99", StatisticsSpecialAndTraditionalTest.<FullPrizePercentEntity>rows(screen, R.id.rv_list).get(0).getCode());
        AppRun.click(screen.findViewById(R.id.ll_number_sort));
        assertEquals("00", StatisticsSpecialAndTraditionalTest.<FullPrizePercentEntity>rows(screen, R.id.rv_list).get(0).getCode());

        // On the gaps tab the same options order the gap counts.
        StatsNav.clickText(screen, "Gaps");
        // The gaps tab shows its own list, rv_list_miss, with the same sort control.
        waitForRows((RecyclerView) screen.findViewById(R.id.rv_list_miss));
        AppRun.click(screen.findViewById(R.id.ll_percent_sort));
        // Option 3 must order count2 from high to low, and option 0 below must order count from
        // low to high.
        StatsNav.pickOption(3);
        List<FullPrizePercentMissEntity> gaps = rows(screen, R.id.rv_list_miss);
        for (int i = 1; i < gaps.size(); i++) assertTrue(gaps.get(i - 1).getCount2() >= gaps.get(i).getCount2());
        AppRun.click(screen.findViewById(R.id.ll_percent_sort));
        StatsNav.pickOption(0);
        gaps = rows(screen, R.id.rv_list_miss);
        for (int i = 1; i < gaps.size(); i++) assertTrue(gaps.get(i - 1).getCount() <= gaps.get(i).getCount());
    }

    @Test
    public void calendarsKeepTheYearAndMonthInBounds() throws Exception {
        Calendar now = Calendar.getInstance(Locale.getDefault());
        // One is added to the month because Calendar.MONTH counts from zero.
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1;
        MainActivity main = StatsNav.statisticsTab(CURRENT);

        // By month. Nothing after the current month.
        final Activity byMonth = StatsNav.openRow(main, 14);
        AppRun.click(byMonth.findViewById(R.id.iv_month_right));
        AppRun.click(byMonth.findViewById(R.id.iv_year_right));
        assertEquals(year + "/" + month, text(byMonth, R.id.tv_year) + "/" + text(byMonth, R.id.tv_month));
        // An earlier year runs to December; back in this year the month returns to the current one.
        AppRun.click(byMonth.findViewById(R.id.iv_year_left));
        // One tap more than December needs: for the current month 5, eight taps are made, seven
        // reach 12 and the last must not pass it.
        clickTimes(byMonth.findViewById(R.id.iv_month_right), 13 - month);
        assertEquals((year - 1) + "/12", text(byMonth, R.id.tv_year) + "/" + text(byMonth, R.id.tv_month));
        // Moving back to the current year pulls December back to the current month.
        AppRun.click(byMonth.findViewById(R.id.iv_year_right));
        assertEquals(year + "/" + month, text(byMonth, R.id.tv_year) + "/" + text(byMonth, R.id.tv_month));
        // Months stop at January, years at 1988, where the server has no draws.
        clickTimes(byMonth.findViewById(R.id.iv_month_left), month);
        assertEquals("1", text(byMonth, R.id.tv_month));
        clickTimes(byMonth.findViewById(R.id.iv_year_left), year - 1988 + 1);
        assertEquals("1988", text(byMonth, R.id.tv_year));
        // For 1988 the list must fall back to its empty view.
        eventually(() -> assertEmptyView(byMonth));

        // By year, the same year bounds.
        final Activity byYear = StatsNav.openRow(main, 15);
        AppRun.click(byYear.findViewById(R.id.iv_year_right));
        assertEquals(String.valueOf(year), text(byYear, R.id.tv_year));
        clickTimes(byYear.findViewById(R.id.iv_year_left), year - 1988 + 1);
        assertEquals("1988", text(byYear, R.id.tv_year));
        eventually(() -> assertEmptyView(byYear));
    }

    /**
     * No data rows but one adapter item, which is the empty view the adapter shows in place of
     * data.
     */
    private static void assertEmptyView(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertEquals(0, rows(screen, R.id.rv_list).size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void dateRangeCheckNamesTheFault() throws Exception {
        // Traditional row 3 is the full prize list, opened on the number 00.
        final Activity screen = StatsNav.open(TRADITIONAL, 3);
        eventually(() -> StatisticsSpecialAndTraditionalTest.assertAwardListMatchesServer(screen, "00"));

        // An end before the start.
        AppRun.click(screen.findViewById(R.id.ll_end_date));
        // An end date ten days back must fall before the screen's default start for the range
        // alert to show.
        StatsNav.pickDate(ZTimeTool.getBeforeYMD(10));
        eventually(() -> {
            assertTrue(screen.findViewById(R.id.ll_alert_top).isShown());
            assertEquals("The start date must not be after the end date", text(screen, R.id.tv_alert_top_error_desc));
        });

        // One day on which TP. Hồ Chí Minh does not draw (a Tuesday): a valid range with no results.
        Calendar day = Calendar.getInstance();
        // The do-while steps back at least one day, so today is never picked even when it is a
        // Tuesday.
        do {
            day.add(Calendar.DAY_OF_MONTH, -1);
        } while (day.get(Calendar.DAY_OF_WEEK) != Calendar.TUESDAY);
        // %tF with Locale.US formats the day as yyyy-MM-dd, the form pickDate is given everywhere
        // else.
        String tuesday = String.format(Locale.US, "%tF", day);
        AppRun.click(screen.findViewById(R.id.ll_start_date));
        StatsNav.pickDate(tuesday);
        AppRun.click(screen.findViewById(R.id.ll_end_date));
        StatsNav.pickDate(tuesday);
        eventually(() -> {
            assertTrue(screen.findViewById(R.id.ll_alert_top).isShown());
            assertEquals("No results found", text(screen, R.id.tv_alert_top_error_desc));
        });

        // A long range lists the number's draws again and hides the alert (if it came).
        AppRun.click(screen.findViewById(R.id.ll_start_date));
        // From 120 days ago up to today, a range long enough for the list to come back.
        StatsNav.pickDate(ZTimeTool.getBeforeYMD(120));
        AppRun.click(screen.findViewById(R.id.ll_end_date));
        StatsNav.pickDate(ZTimeTool.getCurTimeString("yyyy-MM-dd"));
        eventually(() -> StatisticsSpecialAndTraditionalTest.assertAwardListMatchesServer(screen, "00"));
    }
}

/*
 * Runs the home pages under Robolectric against a local LotteryServer whose clock the tests set,
 * pinning down the rules the base fragment and home screens keep. DatePage subclasses
 * MBNTBaseFragment with no presenters, counts requestData calls and exposes the protected date
 * strip, weekday filter and head/tail formatters, so those rules run without any server call. The
 * other tests start MainActivity, move the server clock with HomeRun.serverAt, and compare what
 * the screen shows with the server's JSON read through HomeRun.object. setUp points the app at the
 * server before each test, and tearDown clears the clock so one test's time never reaches the
 * next.
 */
package com.norvorix.vn.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.ui.dialog.MenuDialog;
import com.norvorix.vn.ui.fragment.base.MBNTBaseFragment;
import com.norvorix.vn.ui.fragment.main.lotteryHome.MBL6R6ChildFragment;
import com.norvorix.vn.ui.widget.LotteryView;
import com.norvorix.vn.util.ZSPTool;
import com.zdw.common.root.IMvpPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.LotteryServer;

import static com.norvorix.vn.home.HomeRun.find;
import static com.norvorix.vn.home.HomeRun.object;
import static com.norvorix.vn.home.HomeRun.tapRow;
import static com.norvorix.vn.home.HomeRun.text;
import static com.norvorix.vn.home.HomeRun.texts;
import static com.norvorix.vn.home.HomeScreensTest.YMD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the home pages rest on: the date strip lists and weekday filter of MBNTBaseFragment,
 * its head/tail formats and resume refresh, the countdown and polling thresholds, the result
 * slots, and the date picker of a page opened from the schedule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HomeRulesTest {

    /** A dated page with no server calls, to reach the base class's rules. */
    public static class DatePage extends MBNTBaseFragment {
        /**
         * Incremented by every requestData call, so a test can count the refreshes the base class
         * triggers.
         */
        int requests;

        @Override
        protected int getChildLayoutId() {
            return R.layout.fragment_mb;
        }

        @Override
        protected void initChildView(View view) {
        }

        @Override
        protected void requestData(boolean init) {
            requests++;
        }

        @Override
        protected void onBottomSwitch(boolean isShowHead) {
        }

        @Override
        protected IMvpPresenter[] getPresenterArray() {
            return new IMvpPresenter[0];
        }

        List<String> days() {
            List<String> out = new ArrayList<>();
            // Reads the base class's date adapter directly and returns its days as YMD strings in
            // adapter order.
            for (int i = 0; i < mDateAdapter.getItemCount(); i++) out.add(mDateAdapter.getItem(i).getTimeYMD());
            return out;
        }

        int selected() {
            // Is -1 when no day is chosen, as the tomorrow case below asserts.
            return mDateAdapter.getSelectPosition();
        }

        void filter(String ymd, String weeks) {
            // Takes a day and a comma-separated list of DayOfWeek names, as the filter test passes
            // them.
            initFitterDates(ymd, weeks);
        }

        List<String> head(List<String> in) {
            return formatHead(in);
        }

        List<String> tail(List<String> in) {
            return formatTail(in);
        }
    }

    @Before
    public void setUp() {
        AppRun.pointAppAtServer();
    }

    @After
    public void tearDown() {
        LotteryServer.setClock(null);
    }

    private static DatePage datePage() throws Exception {
        MainActivity main = AppRun.startMain();
        DatePage page = new DatePage();
        // commitNow attaches the page synchronously, so its views and date strip exist before the
        // settle and return.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppRun.settle(300);
        return page;
    }

    /**
     * Both ends are inclusive; with no weekdays every day is kept. From 2025-10-01 to 2025-10-31
     * with WEDNESDAY and SATURDAY it yields the 1st, 4th, 8th, 11th, 15th, 18th, 22nd, 25th and
     * 29th.
     */
    private static List<String> daysOf(LocalDate from, LocalDate to, DayOfWeek... only) {
        List<String> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            if (only.length == 0 || Arrays.asList(only).contains(d.getDayOfWeek())) out.add(d.format(YMD));
        }
        return out;
    }

    @Test
    public void dateStripListsTheMonthAndFiltersWeekdays() throws Exception {
        DatePage page = datePage();
        LocalDate today = LocalDate.now();

        // From the first of this month to today, today chosen.
        List<String> month = daysOf(today.withDayOfMonth(1), today);
        assertEquals(month, page.days());
        // The strip starts on the 1st, so on the 20th it holds 20 days and today sits at index 19.
        assertEquals(month.size() - 1, page.selected());
        assertEquals(today.format(YMD), page.mTimeYMD);

        // A day of this month keeps the list and picks it by its distance from today.
        page.setWhoDates(today.withDayOfMonth(1).format(YMD) + " 00:00:00");
        assertEquals(month, page.days());
        // The 1st is the list's first entry, so the index is 0 while the list itself is unchanged.
        assertEquals(0, page.selected());
        // A day after the device's today: nothing chosen in this month, or the next month listed.
        LocalDate tomorrow = today.plusDays(1);
        page.setWhoDates(tomorrow.format(YMD) + " 00:00:00");
        if (tomorrow.getMonth() == today.getMonth()) {
            assertEquals(month, page.days());
            // Tomorrow in the same month lies past the list's end at today, so nothing is chosen.
            assertEquals(-1, page.selected());
        } else {
            assertEquals(daysOf(tomorrow, tomorrow.withDayOfMonth(tomorrow.lengthOfMonth())), page.days());
            assertEquals(0, page.selected());
        }
        // Another month is listed whole, the day chosen.
        LocalDate past = today.minusMonths(2).withDayOfMonth(10);
        page.setWhoDates(past.format(YMD) + " 00:00:00");
        assertEquals(daysOf(past.withDayOfMonth(1), past.withDayOfMonth(past.lengthOfMonth())), page.days());
        // A past month is listed from the 1st to its last day, so the 10th sits at index 9.
        assertEquals(9, page.selected());

        // The weekday filter: Wednesdays and Saturdays of October 2025 (the 1st is a Wednesday).
        List<String> wedSat = daysOf(LocalDate.of(2025, 10, 1), LocalDate.of(2025, 10, 31),
                DayOfWeek.WEDNESDAY, DayOfWeek.SATURDAY);
        page.filter("2025-10-15", "WEDNESDAY,SATURDAY");
        assertEquals(wedSat, page.days());
        // The 15th is the fifth day in wedSat, so index 4 is chosen.
        assertEquals(wedSat.indexOf("2025-10-15"), page.selected());
        // A day that does not draw picks the first draw day of its month.
        page.filter("2025-10-16", "WEDNESDAY,SATURDAY");
        // The 16th is a Thursday, so the choice falls back to the 1st at index 0.
        assertEquals(0, page.selected());
        // No weekdays leaves the list as it was.
        page.filter("2025-11-05", "");
        // With an empty weekday list the November day is ignored and the October list stays in
        // place.
        assertEquals(wedSat, page.days());
        // This month stops at today.
        page.filter(today.format(YMD), "MONDAY,TUESDAY,WEDNESDAY,THURSDAY,FRIDAY,SATURDAY,SUNDAY");
        // Even with all seven weekdays the current month still stops at today, matching the
        // unfiltered strip.
        assertEquals(month, page.days());
        assertEquals(month.size() - 1, page.selected());
    }

    @Test
    public void headAndTailRowsCarryTheirIndexAndMarkTheSpecial() throws Exception {
        DatePage page = datePage();
        // A null input comes back as null, not as an empty list.
        assertNull(page.head(null));
        assertNull(page.tail(null));
        // Row i of a head list: "i" before each digit; the special's "-" becomes a "|" after the index.
        assertEquals(Arrays.asList("00-05", "", "2|3-27", null),
                page.head(Arrays.asList("0,5", "", "-3,7", null)));
        // Row i of a tail list: "i" after each digit, "|i" after the special's.
        assertEquals(Arrays.asList("", "", "52-67|2", "03-43"),
                page.tail(Arrays.asList("", "", "5,6-7", "0,,4")));
        // With "-7,9" at row 0 the special 7 gets "|0" and the plain 9 gets "0", giving "7|0-90".
        // In the row-3 case above, the empty piece of "0,,4" is dropped, giving "03-43", while
        // null and empty rows are returned unchanged.
        assertEquals(Collections.singletonList("7|0-90"), page.tail(Collections.singletonList("-7,9")));
    }

    @Test
    public void resumeRefreshesTodayAfterMoreThanTenSecondsAway() throws Exception {
        DatePage page = datePage();
        long now = System.currentTimeMillis();
        ZSPTool.putLong("screenPause", now - 5000);
        // A pause stored 5000 ms ago is under the ten-second threshold, so resuming makes no
        // request.
        page.onResume();
        assertEquals(0, page.requests);
        ZSPTool.putLong("screenPause", -1);
        // A stored pause time of -1 also makes no request.
        page.onResume();
        assertEquals(0, page.requests);
        ZSPTool.putLong("screenPause", now - 11000);
        // A pause 11000 ms ago is past the threshold, and with today chosen it refreshes once.
        page.onResume();
        assertEquals(1, page.requests);
        // Another day chosen: no refresh.
        page.setTimeYMD(LocalDate.now().minusDays(1).format(YMD));
        ZSPTool.putLong("screenPause", now - 11000);
        page.onResume();
        assertEquals(1, page.requests);
    }

    /** The seconds the page's countdown shows. */
    private static long seconds(Activity activity) {
        long total = 0;
        // Each ':'-separated part multiplies the running total by 60, so "1:00:01" gives 3601 and
        // "10:01" gives 601.
        for (String part : text(activity, R.id.countdown_view).split(":")) total = total * 60 + Long.parseLong(part);
        return total;
    }

    @Test
    public void countdownShowsHoursOverAnHourAndGivesWayToPollingAtTenMinutes() throws Exception {
        // The server clock is set before the app starts, so its first load sees noon.
        HomeRun.serverAt(12, 0, 0);
        final MainActivity main = AppRun.startMain();
        HomeRun.pick(main, 1);
        final String drawing = main.getString(R.string.draw_lotterying);

        // South draws at 16:15. 3601 s left shows hours; 3600 s does not.
        HomeRun.serverAt(15, 14, 59);
        HomeRun.tapDate(main, 0);
        // 15:14:59 leaves 3601 s until 16:15:00; three parts means an hours field is shown, and
        // the lower bound of 3590 lets the countdown tick while the test waits.
        AppRun.waitFor(() -> text(main, R.id.countdown_view).split(":").length == 3
                && seconds(main) > 3590 && seconds(main) <= 3601, 10000);
        HomeRun.serverAt(15, 15, 0);
        HomeRun.tapDate(main, 0);
        // At 15:15:00 exactly 3600 s remain, and only minutes and seconds are shown.
        AppRun.waitFor(() -> text(main, R.id.countdown_view).split(":").length == 2
                && seconds(main) > 3590 && seconds(main) <= 3600, 10000);

        // Just over ten minutes left still counts down; at ten minutes the page polls instead.
        HomeRun.serverAt(16, 4, 59);
        HomeRun.tapDate(main, 0);
        // At 16:04:59, 601 s remain, so the countdown still runs under the to_draw tip.
        AppRun.waitFor(() -> seconds(main) > 590 && seconds(main) <= 601, 10000);
        assertEquals(main.getString(R.string.to_draw), text(main, R.id.tv_count_down_tip));
        assertTrue(main.findViewById(R.id.countdown_view).isShown());
        HomeRun.serverAt(16, 5, 0);
        HomeRun.tapDate(main, 0);
        // At 16:05:00 exactly 600 s remain, so the tip switches to the drawing text and the
        // countdown view is hidden.
        AppRun.waitFor(() -> text(main, R.id.tv_count_down_tip).equals(drawing), 10000);
        assertFalse(main.findViewById(R.id.countdown_view).isShown());
        // Confirms the server itself reports the first south entry as "ready" at this time, the
        // state the page is polling for.
        assertEquals("ready", object("south/getLotterySouthInfo").getAsJsonArray("lotterySouthInfo")
                .get(0).getAsJsonObject().get("type").getAsString());
    }

    /** The text of every result slot of a grid, in layout order ("" while a slot waits). */
    private static List<String> slotTexts(View root) {
        List<String> out = new ArrayList<>();
        // Walks the views depth first in layout order; each LotteryView's visible texts are joined
        // into one slot, and its children are not visited again.
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof LotteryView) {
            out.add(String.join("", AppRun.visibleTexts(view)));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<String> serverSlots() throws Exception {
        JsonObject north = object("north/getLotteryNorthInfo").getAsJsonObject("lotteryNorthInfo");
        List<String> out = new ArrayList<>();
        for (JsonElement slot : north.getAsJsonArray("preDrawCodeArr")) {
            // The -1 limit keeps trailing empty pieces, so "1,,3," gives "1", "", "3" and "". The
            // list is then padded to 27 with "" so slots the server has not sent compare equal to
            // waiting slots on screen.
            out.addAll(Arrays.asList(slot.getAsString().split(",", -1)));
        }
        while (out.size() < 27) out.add("");
        return out;
    }

    @Test
    public void northSlotsFillFromTheFirstPrizeAndTheSpecialComesLast() throws Exception {
        // 18:20, five minutes into the north draw: four numbers out, the special slot waiting.
        HomeRun.serverAt(18, 20, 0);
        final MainActivity main = AppRun.startMain();
        // Waits for the fragment to exist, since reading its view before then would fail on a null
        // lookup.
        AppRun.waitFor(() -> find(main.getSupportFragmentManager(), MBL6R6ChildFragment.class) != null, 5000);
        final View grid = find(main.getSupportFragmentManager(), MBL6R6ChildFragment.class).getView();
        final List<String> drawing = serverSlots();
        assertEquals("", drawing.get(0));
        // Counting the non-empty slots out of 27 pins down the server state (four numbers out,
        // slot 0 still empty) before the screen is compared with it.
        assertEquals(4, 27 - Collections.frequency(drawing, ""));
        AppRun.waitFor(() -> slotTexts(grid).equals(drawing), 10000);
        assertEquals(main.getString(R.string.draw_lotterying), text(main, R.id.tv_count_down_tip));

        // Done: the next poll fills every slot, the special first, buzzes, and counts down to
        // tomorrow's draw.
        HomeRun.serverAt(18, 46, 0);
        final List<String> done = serverSlots();
        // By 18:46 the server has filled every slot.
        assertFalse(done.contains(""));
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        AppRun.waitFor(() -> slotTexts(grid).equals(done), 10000);
        // The shadow vibrator reports the last vibration's length, so this waits for an 800 ms
        // buzz.
        AppRun.waitFor(() -> shadowOf(vibrator).getMilliseconds() == 800, 5000);
        AppRun.waitFor(() -> main.findViewById(R.id.countdown_view).isShown(), 5000);
        // The pattern accepts any minute from 20 to 29 and any seconds, so ticking during the wait
        // cannot fail the check.
        assertTrue(text(main, R.id.countdown_view).matches("23:2\\d:\\d\\d"));
    }

    @Test
    public void datePickerWorksOnAPageOpenedFromTheSchedule() throws Exception {
        HomeRun.serverAt(12, 0, 0);
        final MainActivity main = AppRun.startMain();
        AppRun.click(main.findViewById(R.id.tv_menu));
        tapRow((RecyclerView) find(main.getSupportFragmentManager(), MenuDialog.class).getView()
                .findViewById(R.id.rv_grid), 2);
        final Activity schedule = AppRun.followNext(5000);
        AppRun.waitFor(() -> schedule.findViewById(R.id.rv_xsdt).isShown(), 10000);
        RecyclerView xs = schedule.findViewById(R.id.rv_xsdt);
        // The schedule's first XSĐT row must carry this name before it is tapped.
        assertEquals("XSĐT 1*2*3", texts(xs.getChildAt(0)).get(0));
        tapRow(xs, 0);

        // MainActivity is singleTask: the schedule's intent reaches it as a new intent (tag 5).
        Intent intent = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(5, intent.getIntExtra("tag", -1));
        // Robolectric only records the started intent, so it is handed to the running MainActivity
        // by hand, standing in for the singleTask delivery.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
        AppRun.settle(500);
        assertEquals("XSĐT 1*2*3", text(main, R.id.tv_center_name));

        final LocalDate day = HomeScreensTest.pastDay();
        AppRun.click(main.findViewById(R.id.iv_date));
        // The picker opened by iv_date is confirmed on a past day, so the page must request that
        // day's results.
        HomeRun.confirmDate(day);
        // The expected code is read from the server for the same day with regionGroupCodes=7, and
        // the container's texts joined with commas must equal it.
        final String code = object("lottery/getLotteryInfoBydate?regionGroupCodes=7&date=" + day.format(YMD))
                .getAsJsonObject("lotteryXsdt123Info").get("preDrawCode").getAsString();
        AppRun.waitFor(() -> String.join(",", texts(main.findViewById(R.id.ll_data_container))).equals(code), 10000);
    }
}

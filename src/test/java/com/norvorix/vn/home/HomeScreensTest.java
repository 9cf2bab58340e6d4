/*
 * Robolectric tests that start MainActivity against LotteryServer and compare each home page with
 * the server's own JSON for the same query. setUp points the app at the server, fixes the server
 * clock at noon today, and records every MediaPlayer created so that played() can tell whether a
 * notice sounded. Each test waits in home() for the first load, switches pages with pick, chooses
 * days through the date picker or the date strip, then queries the server with the same date and
 * group. Loading and polling are asynchronous, so every check that depends on a load waits with
 * AppRun.waitFor and its time limit.
 */
package com.norvorix.vn.home;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.ui.activity.ProvinceDrawActivity;
import com.norvorix.vn.ui.activity.TodayDrawActivity;
import com.norvorix.vn.ui.adapter.LotteryHomeDateAdapter;
import com.norvorix.vn.ui.dialog.MenuDialog;
import com.norvorix.vn.ui.fragment.MNTSingleChildFragment;
import com.norvorix.vn.ui.fragment.main.lotteryHome.MBL6R6ChildFragment;
import com.norvorix.vn.ui.fragment.main.lotteryHome.MNL6R6ChildFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.LotteryServer;

import static com.norvorix.vn.home.HomeRun.childTexts;
import static com.norvorix.vn.home.HomeRun.find;
import static com.norvorix.vn.home.HomeRun.array;
import static com.norvorix.vn.home.HomeRun.object;
import static com.norvorix.vn.home.HomeRun.pick;
import static com.norvorix.vn.home.HomeRun.tapRow;
import static com.norvorix.vn.home.HomeRun.text;
import static com.norvorix.vn.home.HomeRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screens from the app's start, against the server stand-in. Past days are read
 * through the date picker and the date strip; today's draws run on the server's clock, which is
 * put at noon unless a test moves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HomeScreensTest {

    /**
     * YMD is the date format the server queries and the date adapters use. DMY is the form the
     * page header shows in tv_date.
     */
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /**
     * Every MediaPlayer the app creates during a test is added here by the listener set in setUp.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        AppRun.pointAppAtServer();
        // With the clock fixed at noon, a countdown to 18:15 starts at exactly 06:15:00.
        HomeRun.serverAt(12, 0, 0);
        // Registered before the app starts, so players created for notice sounds are recorded too.
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(player);
            }
        });
    }

    @After
    public void tearDown() {
        // Releases the fixed server clock set by this test's serverAt calls, so the next test
        // starts from setUp's time.
        LotteryServer.setClock(null);
    }

    /** The 10th of last month: a past day inside the server's data whatever today is. */
    static LocalDate pastDay() {
        // If today is the 3rd, this is the 10th of the month before. Going back a whole month
        // keeps it in the past even early in a month.
        return LocalDate.now().minusMonths(1).withDayOfMonth(10);
    }

    /** The last day of last month, the last day of its date strip. */
    static LocalDate lastOfPastMonth() {
        // lengthOfMonth gives 28 to 31, so this is always a real last day.
        return pastDay().withDayOfMonth(pastDay().lengthOfMonth());
    }

    static MainActivity home() throws Exception {
        final MainActivity main = AppRun.startMain();
        // The header text is filled once the first page load has finished. The wait gives up after
        // 10 seconds.
        AppRun.waitFor(() -> !text(main, R.id.tv_date).isEmpty(), 10000);
        return main;
    }

    /** Every number of a traditional draw in the app's slot order. */
    static List<String> slots(JsonObject draw) {
        List<String> out = new ArrayList<>();
        for (JsonElement slot : draw.getAsJsonArray("preDrawCodeArr")) {
            // A preDrawCodeArr entry may hold several numbers separated by commas. Splitting gives
            // one string per shown slot, so "11,22" becomes "11" and "22".
            out.addAll(Arrays.asList(slot.getAsString().split(",")));
        }
        return out;
    }

    static List<String> names(JsonArray rows) {
        List<String> out = new ArrayList<>();
        // regionCn is the name the app shows as a tab or row title.
        for (JsonElement row : rows) out.add(row.getAsJsonObject().get("regionCn").getAsString());
        return out;
    }

    @Test
    public void titlePickerSwitchesPageAndDatePickerLoadsThatDay() throws Exception {
        MainActivity main = home();
        // The app opens on the XSMB page.
        assertEquals("XSMB", text(main, R.id.tv_center_name));

        AppRun.click(main.findViewById(R.id.ll_center_menu));
        RecyclerView grid = main.findViewById(R.id.rv_grid);
        // The picker's rows must match the string array, in the same order.
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.home_select_dialog_arr)), texts(grid));
        // Entry 2 gives XSMT, and the picker grid hides once an entry is tapped.
        tapRow(grid, 2);
        assertEquals("XSMT", text(main, R.id.tv_center_name));
        assertEquals(View.GONE, grid.getVisibility());

        // The central provinces of a past day, as the server lists them for that date.
        final LocalDate day = LocalDate.now().minusDays(40);
        AppRun.click(main.findViewById(R.id.iv_date));
        HomeRun.confirmDate(day);
        // The header shows the picked day once its data has loaded.
        AppRun.waitFor(() -> text(main, R.id.tv_date).contains(day.format(DMY)), 10000);
        List<String> tabs = new ArrayList<>();
        for (int id : new int[]{R.id.tv_title1, R.id.tv_title2, R.id.tv_title3, R.id.tv_title4}) {
            // Only the shown title views count, so a day with fewer provinces gives a shorter
            // list.
            if (main.findViewById(id).isShown()) tabs.add(text(main, id));
        }
        // The same date sent to the server must give the same provinces in the same order as the
        // tabs.
        JsonArray central = array("region/getTraditionList?regionGroupCode=3&date=" + day.format(YMD));
        assertEquals(names(central), tabs);
        // A past day has no countdown.
        assertEquals(View.GONE, main.findViewById(R.id.ll_count_down).getVisibility());

        // A day before the server's data has no draw: the page shows its empty state.
        AppRun.click(main.findViewById(R.id.iv_date));
        HomeRun.confirmDate(LocalDate.now().minusDays(500));
        // The empty view appears and the data container stays hidden. Both are checked after the
        // wait.
        AppRun.waitFor(() -> main.findViewById(R.id.ll_empty).isShown(), 10000);
        assertTrue(AppRun.screenText(main).contains(main.getString(R.string.no_results_found_error)));
        assertFalse(main.findViewById(R.id.ll_data_container).isShown());
    }

    @Test
    public void northShowsTodaysCountdownAndAPastDaysResults() throws Exception {
        final MainActivity main = home();
        // Today at noon: no numbers yet, a countdown to 18:15 with hours.
        assertEquals(main.getString(R.string.to_draw), text(main, R.id.tv_count_down_tip));
        // The view may already have ticked below 06:15:00, so 06:14:xx is also accepted. The
        // actual text is the failure message.
        assertTrue(text(main, R.id.countdown_view), text(main, R.id.countdown_view).matches("06:1[45]:\\d\\d"));

        // The date picker opens a past month in the strip; a tap on its 10th loads that day.
        AppRun.click(main.findViewById(R.id.iv_date));
        // Confirming the 20th of last month makes the strip hold that month. The confirmed day
        // itself is not what the test reads.
        HomeRun.confirmDate(pastDay().plusDays(10));
        final LocalDate day = pastDay();
        // Position 9 is the 10th, on the premise that the strip starts at day 1 of the month.
        tapRow((RecyclerView) main.findViewById(R.id.rv_date), 9);
        AppRun.waitFor(() -> text(main, R.id.tv_date).contains(day.format(DMY)), 10000);

        // Asks for the same day and group code 1, and reads the lotteryNorthInfo member.
        JsonObject north = object("lottery/getLotteryInfoBydate?regionGroupCodes=1&date=" + day.format(YMD))
                .getAsJsonObject("lotteryNorthInfo");
        MBL6R6ChildFragment grid = find(main.getSupportFragmentManager(), MBL6R6ChildFragment.class);
        // Waits for all 27 slots, so the comparison does not catch a half-filled grid.
        AppRun.waitFor(() -> texts(grid.getView()).size() == 27, 5000);
        assertEquals(slots(north), texts(grid.getView()));
        List<String> endings = new ArrayList<>();
        // The server's lastTwoCode entries hold hyphens that the list shows without. Every "-" is
        // removed before comparing.
        for (JsonElement e : north.getAsJsonArray("lastTwoCode")) endings.add(e.getAsString().replace("-", ""));
        assertEquals(endings, texts(main.findViewById(R.id.rv_tail_list)));
        // Showing a past day hides the countdown row.
        assertEquals(View.GONE, main.findViewById(R.id.ll_count_down).getVisibility());
    }

    @Test
    public void southDrawCountsDownThenPollsAndAlertsAsTheBellSays() throws Exception {
        final MainActivity main = home();
        // Entry 1 is the page whose header starts with XSMN.
        pick(main, 1);
        AppRun.waitFor(() -> text(main, R.id.tv_date).startsWith("XSMN"), 10000);
        assertEquals(main.getString(R.string.to_draw), text(main, R.id.tv_count_down_tip));
        // From noon, the remaining time to 16:15 is 04:15:00, or a second or so less once it has
        // ticked.
        assertTrue(text(main, R.id.countdown_view).matches("04:1[45]:\\d\\d"));

        // 16:20: the south provinces are being drawn; the page polls and fills their columns.
        HomeRun.serverAt(16, 20, 0);
        // Tapping today's strip day reloads the page under the new 16:20 server time.
        HomeRun.tapDate(main, 0);
        AppRun.waitFor(() -> text(main, R.id.tv_count_down_tip).equals(main.getString(R.string.draw_lotterying)), 10000);
        String today = LocalDate.now().format(YMD);
        final ViewGroup column = find(main.getSupportFragmentManager(), MNL6R6ChildFragment.class)
                .getView().findViewById(R.id.ll_container1);
        // At 16:20 the first province has three numbers drawn.
        JsonObject first = object("south/getLotterySouthInfo").getAsJsonArray("lotterySouthInfo").get(0).getAsJsonObject();
        assertEquals(3, slots(first).size());
        // The column's first three slots must equal the server's three numbers, and the fourth
        // slot is still loading.
        AppRun.waitFor(() -> childTexts(column).subList(0, 3).equals(slots(first)), 10000);
        assertEquals("", childTexts(column).get(3));

        // Bell off: a new number vibrates, but no sound plays.
        final Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        // No vibration has happened before any new number arrives.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        // The test expects this tap to turn the bell off.
        AppRun.click(main.findViewById(R.id.iv_notify));
        HomeRun.serverAt(16, 22, 0);
        // Moving the clock to 16:22 brings a new number; the page must vibrate for 800 ms while
        // the bell is off.
        AppRun.waitFor(() -> shadowOf(vibrator).getMilliseconds() == 800, 10000);
        assertFalse(played());
        JsonObject next = object("south/getLotterySouthInfo").getAsJsonArray("lotterySouthInfo").get(0).getAsJsonObject();
        // After the alert, the column's first four slots equal the server's current draw.
        assertEquals(slots(next), childTexts(column).subList(0, 4));
        // The polled draw is today's, not a stored past one.
        assertEquals(today, next.get("preDrawDate").getAsString());

        // Bell on again: the next number rings.
        AppRun.click(main.findViewById(R.id.iv_notify));
        HomeRun.serverAt(16, 24, 0);
        // With the bell on, the number at 16:24 must start a sound.
        AppRun.waitFor(this::played, 10000);

        // A day picked in the calendar while today polls stays shown.
        final LocalDate day = pastDay();
        AppRun.click(main.findViewById(R.id.iv_date));
        HomeRun.confirmDate(day);
        AppRun.waitFor(() -> text(main, R.id.tv_date).contains(day.format(DMY)), 10000);
        // Leaves time for several polls of today. The picked past day must still be in the header
        // afterwards.
        AppRun.settle(3000);
        assertTrue(text(main, R.id.tv_date).contains(day.format(DMY)));
    }

    /** Whether a notice sound was started (it has played or is playing). */
    private boolean played() {
        for (MediaPlayer p : players) {
            ShadowMediaPlayer.State state = shadowOf(p).getState();
            // PLAYBACK_COMPLETED counts too, so a short sound that has already ended is still
            // detected.
            if (state == ShadowMediaPlayer.State.STARTED || state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void xsdt123ShowsTheDrawOfTheChosenDay() throws Exception {
        final MainActivity main = home();
        // Entry 4 is the XSĐT 1*2*3 page.
        pick(main, 4);
        assertEquals("XSĐT 1*2*3", text(main, R.id.tv_center_name));
        AppRun.waitFor(() -> main.findViewById(R.id.countdown_view).isShown(), 10000);
        // Accepts hours 05 or 06 with minutes 00–09 or 50–59, so it does not pin one exact
        // remaining time.
        assertTrue(text(main, R.id.countdown_view).matches("0[56]:[05]\\d:\\d\\d"));

        // A past month's last day is that day, not today.
        final LocalDate day = lastOfPastMonth();
        AppRun.click(main.findViewById(R.id.iv_date));
        HomeRun.confirmDate(day);
        // Group code 7 returns this page's draw under lotteryXsdt123Info.
        final String code = object("lottery/getLotteryInfoBydate?regionGroupCodes=7&date=" + day.format(YMD))
                .getAsJsonObject("lotteryXsdt123Info").get("preDrawCode").getAsString();
        // The page's texts, joined with commas, must equal the server's preDrawCode string.
        AppRun.waitFor(() -> String.join(",", texts(main.findViewById(R.id.ll_data_container))).equals(code), 10000);
        // The selected date uses month-day plus the weekday name in the default locale, so the
        // check depends on that locale.
        assertEquals(day.format(DateTimeFormatter.ofPattern("MM-dd EEE")), text(main, R.id.tv_select_date));
        assertEquals(View.GONE, main.findViewById(R.id.ll_count_down).getVisibility());
    }

    @Test
    public void xsdt6x36ListsDrawDaysOfThePickedMonth() throws Exception {
        final MainActivity main = home();
        // Entry 5 is the XSĐT 6x36 page.
        pick(main, 5);
        assertEquals("XSĐT 6x36", text(main, R.id.tv_center_name));

        // The picker only sets the month: the strip holds its Wednesdays and Saturdays, the first
        // of them chosen.
        LocalDate month = pastDay();
        AppRun.click(main.findViewById(R.id.iv_date));
        HomeRun.confirmDate(month);
        RecyclerView strip = main.findViewById(R.id.rv_date);
        List<String> days = new ArrayList<>();
        LocalDate first = null;
        // Walks every day of the picked month and keeps Wednesdays and Saturdays in calendar
        // order. first is the earliest of them.
        for (LocalDate d = month.withDayOfMonth(1); d.getMonth() == month.getMonth(); d = d.plusDays(1)) {
            if (d.getDayOfWeek() == DayOfWeek.WEDNESDAY || d.getDayOfWeek() == DayOfWeek.SATURDAY) {
                days.add(d.format(YMD));
                if (first == null) first = d;
            }
        }
        // Waits until the strip has been rebuilt for the picked month.
        AppRun.waitFor(() -> strip.getAdapter().getItemCount() == days.size(), 5000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            // The adapter's day must be in yyyy-MM-dd form to match the expected list.
            shown.add(((LotteryHomeDateAdapter) strip.getAdapter()).getItem(i).getTimeYMD());
        }
        assertEquals(days, shown);

        // The month's first draw day is the one the page loads by default.
        final String code = object("lottery/getLotteryInfoBydate?regionGroupCodes=8&date=" + first.format(YMD))
                .getAsJsonObject("lotteryXsdt6x36Info").get("preDrawCode").getAsString();
        AppRun.waitFor(() -> String.join(",", texts(main.findViewById(R.id.ll_data_container))).equals(code), 10000);
        // A 6x36 draw has six comma-separated numbers.
        assertEquals(6, code.split(",").length);

        // Its last draw day shows that draw, with no countdown.
        HomeRun.tapDate(main, 0);
        final String last = object("lottery/getLotteryInfoBydate?regionGroupCodes=8&date=" + days.get(days.size() - 1))
                .getAsJsonObject("lotteryXsdt6x36Info").get("preDrawCode").getAsString();
        AppRun.waitFor(() -> String.join(",", texts(main.findViewById(R.id.ll_data_container))).equals(last), 10000);
        // Allows time for a countdown to appear, so that its absence is meaningful.
        AppRun.settle(1000);
        assertEquals(View.GONE, main.findViewById(R.id.ll_count_down).getVisibility());
    }

    @Test
    public void thanTai4CountsDownOnlyToday() throws Exception {
        final MainActivity main = home();
        // Entry 6 is the Thần Tài 4 page.
        pick(main, 6);
        assertEquals("Thần Tài 4", text(main, R.id.tv_center_name));
        AppRun.waitFor(() -> main.findViewById(R.id.countdown_view).isShown(), 10000);

        final LocalDate day = lastOfPastMonth();
        AppRun.click(main.findViewById(R.id.iv_date));
        HomeRun.confirmDate(day);
        final String code = object("lottery/getLotteryInfoBydate?regionGroupCodes=9&date=" + day.format(YMD))
                .getAsJsonObject("lotteryXstt4Info").get("preDrawCode").getAsString();
        // The whole data container shows one text, the four-digit code.
        AppRun.waitFor(() -> texts(main.findViewById(R.id.ll_data_container)).equals(Collections.singletonList(code)), 10000);
        assertEquals(4, code.length());
        assertEquals(View.GONE, main.findViewById(R.id.ll_count_down).getVisibility());
    }

    @Test
    public void todayScheduleListsADaysProvincesAndOpensOne() throws Exception {
        MainActivity main = home();
        AppRun.click(main.findViewById(R.id.tv_menu));
        MenuDialog menu = find(main.getSupportFragmentManager(), MenuDialog.class);
        // Row 2 of the menu dialog's grid opens the schedule screen.
        tapRow((RecyclerView) menu.getView().findViewById(R.id.rv_grid), 2);
        // Returns the next activity the app starts, waiting up to 5 seconds.
        final Activity schedule = AppRun.followNext(5000);
        assertTrue(schedule instanceof TodayDrawActivity);

        // Tabs run Sunday (0) to Saturday; today's is chosen first.
        LocalDate today = LocalDate.now();
        // getValue runs from Monday 1 to Sunday 7, so % 7 turns Sunday into tab 0. A Wednesday
        // gives tab 3.
        int todayTab = today.getDayOfWeek().getValue() % 7;
        // The server's week array is indexed by the same tab numbers.
        JsonArray week = array("home/getLotteryDate");
        AppRun.waitFor(() -> schedule.findViewById(R.id.rv_xsmn).isShown(), 10000);
        assertEquals(names(week.get(todayTab).getAsJsonObject().getAsJsonArray("dataN")),
                texts(schedule.findViewById(R.id.rv_xsmn)));

        // Yesterday's tab: its date and its provinces; a province opens its draw of that day.
        int tab = (todayTab + 6) % 7;
        // with(SUNDAY) moves to the Sunday closing the current Monday-based week, on or after
        // today. For a Wednesday, tab 2 gives today + 4 - 5, that is yesterday. For a Sunday, tab
        // 6 gives today - 1.
        LocalDate day = today.with(DayOfWeek.SUNDAY).minusDays(7 - tab);
        assertEquals(today.minusDays(1), day);
        tapRow((RecyclerView) schedule.findViewById(R.id.rv_week), tab);
        // The schedule header ends with the tab's date in yyyy-MM-dd form.
        assertTrue(text(schedule, R.id.tv_date).endsWith(day.format(YMD)));
        JsonArray central = week.get(tab).getAsJsonObject().getAsJsonArray("dataZ");
        assertEquals(names(central), texts(schedule.findViewById(R.id.rv_xsmt)));

        // The first central province opens that province's draw screen for the chosen day.
        tapRow((RecyclerView) schedule.findViewById(R.id.rv_xsmt), 0);
        final Activity province = AppRun.followNext(5000);
        assertTrue(province instanceof ProvinceDrawActivity);
        String name = central.get(0).getAsJsonObject().get("regionCn").getAsString();
        assertEquals(name, text(province, R.id.toolbar_title));
        // The province screen shows its date as yyyy/MM/dd.
        AppRun.waitFor(() -> text(province, R.id.tv_date).contains(day.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))), 10000);
    }

    @Test
    public void provinceTitleOpensItsDrawOnItsWeekdays() throws Exception {
        final MainActivity main = home();
        // Entry 1 is the XSMN page.
        pick(main, 1);
        final LocalDate day = pastDay();
        AppRun.click(main.findViewById(R.id.iv_date));
        HomeRun.confirmDate(day);
        AppRun.waitFor(() -> text(main, R.id.tv_date).contains(day.format(DMY)), 10000);

        // The second entry of the server's south list is the province shown under tv_title2.
        JsonObject second = object("lottery/getLotteryInfoBydate?regionGroupCodes=2&date=" + day.format(YMD))
                .getAsJsonArray("lotterySouthInfo").get(1).getAsJsonObject();
        MNL6R6ChildFragment grid = find(main.getSupportFragmentManager(), MNL6R6ChildFragment.class);
        // The title is read before the tap, to compare it with the new screen's toolbar.
        String name = ((TextView) grid.getView().findViewById(R.id.tv_title2)).getText().toString();
        AppRun.click(grid.getView().findViewById(R.id.tv_title2));
        final Activity province = AppRun.followNext(5000);
        assertTrue(province instanceof ProvinceDrawActivity);
        assertEquals(name, text(province, R.id.toolbar_title));

        // The strip holds the province's weekday in that month, up to its last draw day.
        AppRun.waitFor(() -> text(province, R.id.tv_date).startsWith(name), 10000);
        RecyclerView strip = province.findViewById(R.id.rv_date);
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            LocalDate d = LocalDate.parse(((LotteryHomeDateAdapter) strip.getAdapter())
                    .getItem(i).getTimeYMD());
            // Every strip day must share the picked day's weekday and month.
            assertEquals(day.getDayOfWeek(), d.getDayOfWeek());
            assertEquals(day.getMonth(), d.getMonth());
        }
        // Asks for the one province by its regionCode with an empty lotCode. Its numbers must
        // equal those in the group answer.
        JsonObject draw = object("lottery/getLotteryInfoBydate?regionCode=" + second.get("regionCode").getAsInt()
                + "&lotCode=&date=" + day.format(YMD)).getAsJsonObject("lotterySouthInfo");
        assertEquals(slots(second), slots(draw));
        MNTSingleChildFragment result = find(((ProvinceDrawActivity) province).getSupportFragmentManager(),
                MNTSingleChildFragment.class);
        // Waits for at least 18 texts; containsAll allows the extra labels the fragment also
        // shows.
        AppRun.waitFor(() -> texts(result.getView()).size() >= 18, 10000);
        assertTrue(texts(result.getView()).containsAll(slots(draw)));
    }
}

/*
 * Robolectric tests that drive the app from its main screen into the Vietlott pages and check each
 * shown value against JSON fetched from LotteryServer through VietUi.server. openBoard and follow
 * bring a test to the board and confirm which detail page a tap opened. Each test then walks the
 * Details, All draws and Analysis tabs in that order, reusing the detail view and the draws list
 * it fetched first. Where a draw can finish mid-test, the checks accept either the earlier or the
 * later server answer. setUp runs before each test and tearDown after it, so the clock the Keno
 * test fixes does not carry over.
 */
package com.norvorix.vn.vietlott;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.ui.activity.NewColorDetailActivity;
import com.norvorix.vn.ui.activity.TodayDrawActivity;
import com.norvorix.vn.ui.dialog.MenuDialog;
import com.norvorix.vn.ui.fragment.viet.keno.KENOAllPeriodsFragment;
import com.norvorix.vn.ui.fragment.viet.keno.KENOAnalysisFragment;
import com.norvorix.vn.ui.fragment.viet.keno.KENODetailFragment;
import com.norvorix.vn.ui.fragment.viet.max3d.Max3dAllPeriodsFragment;
import com.norvorix.vn.ui.fragment.viet.max3d.Max3dAnalysisFragment;
import com.norvorix.vn.ui.fragment.viet.max3d.Max3dDetailFragment;
import com.norvorix.vn.ui.fragment.viet.max4d.Max4dAllPeriodsFragment;
import com.norvorix.vn.ui.fragment.viet.max4d.Max4dDetailFragment;
import com.norvorix.vn.ui.fragment.viet.max4d.analysisChild.Max4dPositionFragment;
import com.norvorix.vn.ui.fragment.viet.mega645.Mega645AllPeriodsFragment;
import com.norvorix.vn.ui.fragment.viet.mega645.Mega645DetailFragment;
import com.norvorix.vn.ui.fragment.viet.mega645.analysisChild.MegaA7PercentFragment;
import com.norvorix.vn.ui.fragment.viet.mega645.analysisChild.MegaA7ThreeFragment;
import com.norvorix.vn.ui.fragment.viet.mega645.analysisChild.MegaA7TwoFragment;
import com.norvorix.vn.ui.fragment.viet.power.PowerAllPeriodsFragment;
import com.norvorix.vn.ui.fragment.viet.power.PowerDetailFragment;
import com.norvorix.vn.ui.fragment.viet.power.analysisChild.PowerCodeThreeFragment;
import com.norvorix.vn.ui.fragment.viet.power.analysisChild.PowerCodeTwoFragment;
import com.norvorix.vn.util.ZDataTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.LotteryServer;

import static com.norvorix.vn.vietlott.VietUi.digits;
import static com.norvorix.vn.vietlott.VietUi.server;
import static com.norvorix.vn.vietlott.VietUi.split;
import static com.norvorix.vn.vietlott.VietUi.str;
import static com.norvorix.vn.vietlott.VietUi.text;
import static com.norvorix.vn.vietlott.VietUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Vietlott jobs from the app's start, one test each: the overview board (home picker and more
 * panel), then each game's detail, all-draws and analysis pages, reached from the board's cards and
 * titles and from today's schedule, checked against the server stand-in's own answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
public class VietlottJobsTest {

    @Before
    public void setUp() {
        // Runs before every test so that each one starts against the same LotteryServer.
        AppRun.pointAppAtServer();
        // Clears recorded toasts so that the getTextOfLatestToast checks in the Mega and Keno
        // tests can only see toasts raised in their own test.
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        // Runs after every test, even a failed one, so the fixed clock set in the Keno test is
        // replaced with null before the next test starts.
        LotteryServer.setClock(null);
    }

    /** The main screen with the home picker's Vietlott entry chosen. */
    static MainActivity openBoard() throws Exception {
        // Opens the center menu and picks the grid's zero-based position 3, the fourth cell, which
        // must already be laid out or findViewByPosition returns null.
        MainActivity main = AppRun.startMain();
        AppRun.click(main.findViewById(R.id.ll_center_menu));
        RecyclerView grid = main.findViewById(R.id.rv_grid);
        AppRun.tap(grid.getLayoutManager().findViewByPosition(3));
        // Once the center title reads "Vietlott", the board is the visible page.
        VietUi.waitText(main.getWindow().getDecorView(), R.id.tv_center_name, "Vietlott");
        // A non-empty Keno issue is taken as the sign that the board's data has arrived; every
        // check made on the other game cards after openBoard relies on that.
        AppRun.waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv_keno_issue).length() > 0, 10000);
        return main;
    }

    /** The page a tap on the board opened, with the game's name in its toolbar. */
    static FragmentActivity follow(String title) throws Exception {
        // Waits up to 5 s for the next started activity. Every game, reached from a card, a title
        // or today's schedule, is expected to open NewColorDetailActivity, and only the toolbar
        // title tells the games apart. The cast holds because of the assertion before it.
        Activity page = AppRun.followNext(5000);
        assertTrue(page instanceof NewColorDetailActivity);
        assertEquals(title, text(page.getWindow().getDecorView(), R.id.toolbar_title));
        return (FragmentActivity) page;
    }

    /** The draw line of a detail page, e.g. "2024/03/05 Tuesday (#812)", ends with its issue. */
    static void waitIssue(View page, long issue) throws Exception {
        // Matching only the "(#issue)" suffix keeps the check free of the date and weekday format.
        // It waits up to 10 s, because paging between draws reloads from the server.
        AppRun.waitFor(() -> text(page, R.id.tv_date).endsWith("(#" + issue + ")"), 10000);
    }

    static long num(JsonObject o, String name) {
        // Gson returns null for a missing field, so a missing name fails here with a
        // NullPointerException rather than an assertion.
        return o.get(name).getAsLong();
    }

    /** Whether the board should show a game as being drawn, by the server's status and times. */
    static boolean drawing(JsonObject info, long lockMs) {
        // A game counts as drawing when the server says it is ready or being drawn, or when the
        // time left before the draw is within the lock window. The time is measured between the
        // server's own timestamps, not the device clock.
        String type = str(info, "type");
        if (type.equals("ready") || type.equals("being")) {
            return true;
        }
        // Timestamp.valueOf needs the "yyyy-mm-dd hh:mm:ss" form and throws
        // IllegalArgumentException otherwise. Example: drawTime 18:00:00 and serverTime 17:52:00
        // leave 480000 ms, which is within a 600000 ms window, so the game counts as drawing.
        long left = java.sql.Timestamp.valueOf(str(info, "drawTime")).getTime()
                - java.sql.Timestamp.valueOf(str(info, "serverTime")).getTime();
        return left <= lockMs;
    }

    static void assertState(View board, JsonObject before, JsonObject after, String key, long lockMs,
                            int loadingId, int countdownId) {
        // Checks the card's loading label and countdown against the server state. The two must be
        // opposites: loading visible exactly when the game is drawing, countdown visible exactly
        // when it is not.
        boolean expected = drawing(before.getAsJsonObject(key), lockMs);
        // Only where the state did not change while the board loaded.
        if (expected != drawing(after.getAsJsonObject(key), lockMs)) {
            // If the before and after snapshots disagree, the board may show either state, so
            // nothing is asserted.
            return;
        }
        // The key is passed as the assertion message so that a failure names the game.
        assertEquals(key, expected, board.findViewById(loadingId).getVisibility() == View.VISIBLE);
        assertEquals(key, !expected, board.findViewById(countdownId).getVisibility() == View.VISIBLE);
    }

    static String kenoIssue(JsonObject keno) {
        // While a Keno draw is under way the board shows the coming issue (drawIssue), otherwise
        // the last one (preDrawIssue). Example: type "being" with drawIssue 812 gives "#812".
        return "#" + num(keno, str(keno, "type").equals("being") ? "drawIssue" : "preDrawIssue");
    }

    @Test
    public void boardShowsEachGamesLastDrawFromThePickerAndTheMorePanel() throws Exception {
        // Snapshots taken just before and just after the board loads bracket whatever answer the
        // board itself got.
        JsonObject before = server("lottery/getVietlottLottery");
        MainActivity main = openBoard();
        JsonObject after = server("lottery/getVietlottLottery");
        View board = main.getWindow().getDecorView();

        JsonObject mega = after.getAsJsonObject("lotteryMegaInfo");
        // Mega's values come from the later snapshot only. assertState still covers the case where
        // its state changed.
        assertEquals("#" + num(mega, "preDrawIssue"), text(board, R.id.tv_mega_645_issue));
        // Only the first 10 characters of preDrawTime, the date part such as "2024-03-05", must
        // begin the shown date, so the time of day and its format are not checked.
        assertTrue(text(board, R.id.tv_mega_645_date).startsWith(str(mega, "preDrawTime").substring(0, 10)));
        assertEquals(split(str(mega, "preDrawCode")), texts(board.findViewById(R.id.ll_mega645_item)));
        assertState(board, before, after, "lotteryMegaInfo", 600000, R.id.tv_mega645_loading, R.id.countdownView_mega645);

        // Power: the last number is the power ball, shown on its own.
        JsonObject power = after.getAsJsonObject("lotteryPowerInfo");
        List<String> powerCode = split(str(power, "preDrawCode"));
        // Power must carry exactly seven numbers: six plain balls in the row and the seventh shown
        // alone in tv_power655_spec.
        assertEquals(7, powerCode.size());
        assertEquals(powerCode.subList(0, 6), texts(board.findViewById(R.id.ll_power655_item)));
        assertEquals(powerCode.get(6), text(board, R.id.tv_power655_spec));
        assertEquals("#" + num(power, "preDrawIssue"), text(board, R.id.tv_power_655_issue));
        assertState(board, before, after, "lotteryPowerInfo", 600000, R.id.tv_power655_loading, R.id.countdownView_power655);

        // Max 4D: one ball per digit; second prize two numbers, third three.
        JsonObject max4d = after.getAsJsonObject("lotteryMax4DInfo");
        // preDrawCodeArr holds one comma-separated string per prize tier. Index 0 is the first
        // prize, and digits() splits a number into the single-digit balls that the card shows.
        List<String> tiers = VietUi.strings(max4d.getAsJsonArray("preDrawCodeArr"));
        assertEquals(digits(tiers.get(0)), texts(board.findViewById(R.id.ll_4d_one_item)));
        // The board shows the second number of the second prize and the third number of the third
        // prize. tiers.get(4) fills the fifth row, and the tier at index 3 is not checked on the
        // board.
        assertEquals(digits(split(tiers.get(1)).get(1)), texts(board.findViewById(R.id.ll_4d_two_item2)));
        assertEquals(digits(split(tiers.get(2)).get(2)), texts(board.findViewById(R.id.ll_4d_three_item3)));
        assertEquals(digits(tiers.get(4)), texts(board.findViewById(R.id.ll_4d_five_item)));
        assertState(board, before, after, "lotteryMax4DInfo", 600000, R.id.tv_max4d_loading, R.id.countdownView_4d);

        // Keno: while drawing the coming issue, else the last one; it counts down to zero.
        // (A Keno draw may finish while the board loads: it shows the state before or after.)
        JsonObject keno = after.getAsJsonObject("lotteryKenoInfo");
        // The board may hold the Keno state from before a draw finished. If the shown issue does
        // not match the later snapshot, the earlier one is used, and the next assertion fails only
        // when neither matches.
        if (!text(board, R.id.tv_keno_issue).equals(kenoIssue(keno))) {
            keno = before.getAsJsonObject("lotteryKenoInfo");
        }
        assertEquals(kenoIssue(keno), text(board, R.id.tv_keno_issue));
        assertEquals(split(str(keno, "preDrawCode")), texts(board.findViewById(R.id.flex_keno_item)));
        // Keno uses a lock window of 0, so it counts as drawing only through its type or once
        // drawTime has been reached.
        assertState(board, before, after, "lotteryKenoInfo", 0, R.id.tv_keno_loading, R.id.countdownView_keno);

        // Max 3D: prize groups of 2, 4, 6 and 8 numbers, each in its own row.
        JsonObject max3d = after.getAsJsonObject("lotteryMax3DInfo");
        List<String> groups = VietUi.strings(max3d.getAsJsonArray("preDrawCodeArr"));
        // Groups hold 2, 4, 6 and 8 numbers, so indices 1, 3, 5 and 7 pick the last number of each
        // group for the matching row.
        assertEquals(digits(split(groups.get(0)).get(1)), texts(board.findViewById(R.id.ll_item_3d_12)));
        assertEquals(digits(split(groups.get(1)).get(3)), texts(board.findViewById(R.id.ll_item_3d_24)));
        assertEquals(digits(split(groups.get(2)).get(5)), texts(board.findViewById(R.id.ll_item_3d_36)));
        assertEquals(digits(split(groups.get(3)).get(7)), texts(board.findViewById(R.id.ll_item_3d_48)));
        assertState(board, before, after, "lotteryMax3DInfo", 600000, R.id.tv_max3d_loading, R.id.countdownView_3d);

        // The home tab goes back to the north results; the more panel's Vietlott entry relaunches
        // the main screen, which shows the board again.
        AppRun.click(main.findViewById(R.id.ll_main1));
        // The same decor view is reused because the tabs switch content inside this one activity.
        assertEquals("XSMB", text(board, R.id.tv_center_name));
        AppRun.click(main.findViewById(R.id.ll_main4));
        // The more panel's Vietlott entry starts an activity, and the test reads that intent
        // instead of launching it. tag 1 is required, and the intent is then delivered to this
        // same MainActivity.
        AppRun.click(main.findViewById(R.id.ll_vietlott));
        Intent relaunch = shadowOf(main).getNextStartedActivity();
        assertEquals(1, relaunch.getIntExtra("tag", 0));
        AppRun.newIntent(main, relaunch);
        assertEquals("Vietlott", text(board, R.id.tv_center_name));
        // After the relaunch the board reloads. The test waits until the Mega issue matches the
        // snapshot taken when the board first opened.
        AppRun.waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv_mega_645_issue)
                .equals("#" + num(mega, "preDrawIssue")), 10000);

        // A game's card opens that game.
        AppRun.click(main.findViewById(R.id.ll_4d_container));
        FragmentActivity page = follow("MAX 4D");
        // A card tap passes tag 1 for Max 4D. The Keno test expects tag 3 for its game.
        assertEquals(1, page.getIntent().getIntExtra("tag", -1));
    }

    @Test
    public void megaDetailPagesThroughDrawsListsThemAndAnalysesThem() throws Exception {
        MainActivity main = openBoard();
        AppRun.click(main.findViewById(R.id.ll_mega645_container));
        FragmentActivity page = follow("MEGA 6/45");
        // Fetched after the page opens, so index 0 is the newest draw. The paging step below also
        // needs at least two draws and the list check at least three.
        JsonArray draws = server("mega/getLotteryMegaHistory?pageNo=1&pageSize=10&week=").getAsJsonArray("list");
        JsonObject last = draws.get(0).getAsJsonObject();

        // Details: the last draw, its balls and the sum of its prizes.
        View detail = VietUi.fragment(page, Mega645DetailFragment.class).getView();
        waitIssue(detail, num(last, "preDrawIssue"));
        assertEquals(split(str(last, "preDrawCode")), texts(detail.findViewById(R.id.ll_number_container)));
        // The shown total is the sum of every prize in preDrawPrize. Example: "1000,2500" gives
        // 3500, formatted by ZDataTool.formatMoney and followed by "VNĐ". A non-integer prize
        // throws NumberFormatException.
        long total = 0;
        for (String prize : split(str(last, "preDrawPrize"))) {
            total += Long.parseLong(prize);
        }
        assertEquals(ZDataTool.formatMoney(total) + "VNĐ", text(detail, R.id.tv_money));
        // Nothing is newer than page 1; the other arrow goes one draw back.
        AppRun.click(detail.findViewById(R.id.iv_next));
        assertEquals(page.getString(R.string.mega_new_issue_tip), ShadowToast.getTextOfLatestToast());
        // The previous arrow moves to draws.get(1), the second newest.
        AppRun.click(detail.findViewById(R.id.iv_prev));
        waitIssue(detail, num(draws.get(1).getAsJsonObject(), "preDrawIssue"));

        // All draws: newest first; a tapped row opens on the details tab.
        VietUi.tab(page, "All draws");
        RecyclerView list = VietUi.list(VietUi.fragment(page, Mega645AllPeriodsFragment.class), R.id.rv_list);
        VietUi.waitRows(list, 10);
        JsonObject third = draws.get(2).getAsJsonObject();
        // An All draws row reads issue, date, then the balls in server order.
        List<String> row = new ArrayList<>(Arrays.asList("#" + num(third, "preDrawIssue"), str(third, "preDrawDate")));
        row.addAll(split(str(third, "preDrawCode")));
        assertEquals(row, VietUi.row(list, 2));
        VietUi.tapRow(list, 2);
        // The detail view captured before switching tabs is checked again, so the Details fragment
        // must keep this same view while the other tabs are shown.
        waitIssue(detail, num(third, "preDrawIssue"));

        // Analysis: how often each ball came in the last 30 draws, sortable by number and count.
        VietUi.tab(page, "Analysis");
        JsonArray percent = server("megaPercent/getList?week=&num=30").getAsJsonArray("lotteryInfo");
        MegaA7PercentFragment percentPage = VietUi.fragment(page, MegaA7PercentFragment.class);
        RecyclerView percentList = VietUi.list(percentPage, R.id.rv_list);
        // 46 rows: a header at position 0, then balls 01 to 45, so row 1 is ball 01 and matches
        // percent.get(0).
        VietUi.waitRows(percentList, 46);
        JsonObject ball1 = percent.get(0).getAsJsonObject();
        assertEquals(Arrays.asList("01", str(ball1, "percent") + "%", str(ball1, "count") + " times"),
                VietUi.row(percentList, 1));
        AppRun.click(percentPage.getView().findViewById(R.id.ll_number_sort));
        // After the number sort, ball 45 is in row 1, so the order runs from high to low.
        assertEquals("45", VietUi.row(percentList, 1).get(0));
        // The highest count in the server's list is the value the count sort must put in row 1.
        int most = 0;
        for (JsonElement e : percent) {
            most = Math.max(most, e.getAsJsonObject().get("count").getAsInt());
        }
        AppRun.click(percentPage.getView().findViewById(R.id.ll_percent_sort));
        assertEquals(most + " times", VietUi.row(percentList, 1).get(2));

        // Pairs of consecutive numbers drawn together, most frequent first.
        AppRun.click(page.findViewById(R.id.tv_code_two));
        // pageLimit=20 with type=2 asks for pairs. Only the first entry and maxCount are compared.
        JsonObject pairs = server("megaContinuous/getList?week=&num=30&type=2&count=1&pageNum=1&pageLimit=20");
        RecyclerView pairList = VietUi.list(VietUi.fragment(page, MegaA7TwoFragment.class), R.id.rv_code);
        JsonObject top = pairs.getAsJsonObject("continuousCode").getAsJsonArray("data").get(0).getAsJsonObject();
        VietUi.waitRows(pairList, 2);
        String code = str(top, "code");
        // A pair code is four characters, two per ball. Example: "0712" becomes the cells "07" and
        // "12", followed by the count. Row 0 is a header.
        assertEquals(Arrays.asList(code.substring(0, 2), code.substring(2), str(top, "count")), VietUi.row(pairList, 1));
        // The max_serial_code_count format, filled with the server's maxCount, must appear
        // somewhere among the list's texts.
        assertTrue(texts(pairList).contains(String.format(page.getString(R.string.max_serial_code_count),
                pairs.get("maxCount").getAsInt())));
        // "Drawn together at least" opens at 1 and goes no lower, for pairs and for runs of three
        // (which open at the server's maxCount, 0, where no run of three came).
        assertLessKeepsTheOpeningCount(VietUi.fragment(page, MegaA7TwoFragment.class).getView());
        AppRun.click(page.findViewById(R.id.tv_code_three));
        assertLessKeepsTheOpeningCount(VietUi.fragment(page, MegaA7ThreeFragment.class).getView());
    }

    private static void assertLessKeepsTheOpeningCount(View screen) {
        // Waits for the count to load first, so the value read is the opening one and not a
        // placeholder.
        AppRun.settle(1000);
        String opening = text(screen, R.id.tv_count);
        // Pressing the less button at the opening count must leave it unchanged, since the count
        // is already at its floor.
        AppRun.click(screen.findViewById(R.id.tv_less));
        AppRun.settle(500);
        assertEquals(opening, text(screen, R.id.tv_count));
    }

    @Test
    public void powerShowsItsPowerBallApartAndPairsWithIt() throws Exception {
        MainActivity main = openBoard();
        // Power is reached from its card title, not its container, so that tap target is covered
        // too.
        AppRun.click(main.findViewById(R.id.ll_title_power));
        FragmentActivity page = follow("POWER 6/55");
        JsonArray draws = server("power/getLotteryPowerHistory?pageNo=1&pageSize=10&week=").getAsJsonArray("list");
        JsonObject last = draws.get(0).getAsJsonObject();
        // code carries seven numbers with the power ball last, and prizes carries the two
        // jackpots, at index 0 and index 1.
        List<String> code = split(str(last, "preDrawCode"));
        List<String> prizes = split(str(last, "preDrawPrize"));

        // Details: six balls, the power ball apart, and the two jackpots.
        View detail = VietUi.fragment(page, PowerDetailFragment.class).getView();
        waitIssue(detail, num(last, "preDrawIssue"));
        assertEquals(code.subList(0, 6), texts(detail.findViewById(R.id.ll_number_container)));
        assertEquals(code.get(6), text(detail, R.id.tv_code_spec));
        assertEquals(ZDataTool.formatMoney(Long.parseLong(prizes.get(0))) + "VNĐ", text(detail, R.id.tv_money));
        assertEquals(ZDataTool.formatMoney(Long.parseLong(prizes.get(1))) + "VNĐ", text(detail, R.id.tv_money_bottom));

        // All draws: each row with its power ball apart.
        VietUi.tab(page, "All draws");
        RecyclerView list = VietUi.list(VietUi.fragment(page, PowerAllPeriodsFragment.class), R.id.rv_list);
        VietUi.waitRows(list, 10);
        // Unlike the detail page, an All draws row lists all seven numbers, the power ball
        // included.
        List<String> row = new ArrayList<>(Arrays.asList("#" + num(last, "preDrawIssue"), str(last, "preDrawDate")));
        row.addAll(code);
        assertEquals(row, VietUi.row(list, 0));

        // Analysis: pairs drawn together, then only the pairs that hold the power ball.
        VietUi.tab(page, "Analysis");
        // After these three clicks the pair list must equal the server's list for
        // color=red-yellow, the query that returns only the pairs holding the power ball.
        AppRun.click(page.findViewById(R.id.tv_code_two));
        AppRun.click(page.findViewById(R.id.fl_ball));
        AppRun.click(page.findViewById(R.id.tv_type1));
        // A fixed settle lets the filtered list replace the unfiltered one before the rows are
        // counted.
        AppRun.settle(1000);
        JsonArray withPower = server("powerContinuous/getList?week=&num=30&type=2&count=1&color=red-yellow&pageNum=1&pageLimit=20")
                .getAsJsonObject("continuousCode").getAsJsonArray("data");
        RecyclerView pairList = VietUi.list(VietUi.fragment(page, PowerCodeTwoFragment.class), R.id.rv_code);
        // One header row plus one row per pair, so pair i sits at row i + 1, split into
        // two-character cells.
        VietUi.waitRows(pairList, withPower.size() + 1);
        for (int i = 0; i < withPower.size(); i++) {
            String pair = str(withPower.get(i).getAsJsonObject(), "code");
            List<String> shown = VietUi.row(pairList, i + 1);
            assertEquals(pair.substring(0, 2), shown.get(0));
            assertEquals(pair.substring(2), shown.get(1));
        }
        assertLessKeepsTheOpeningCount(VietUi.fragment(page, PowerCodeTwoFragment.class).getView());
        AppRun.click(page.findViewById(R.id.tv_code_three));
        assertLessKeepsTheOpeningCount(VietUi.fragment(page, PowerCodeThreeFragment.class).getView());
    }

    @Test
    public void max3dShowsItsFourPrizeGroupsFromTheBoardCard() throws Exception {
        MainActivity main = openBoard();
        AppRun.click(main.findViewById(R.id.ll_3d_container));
        FragmentActivity page = follow("MAX 3D");
        // groups holds four comma-separated strings of 2, 4, 6 and 8 numbers for the newest draw.
        JsonArray draws = server("max3D/getLotteryMax3DHistory?pageNo=1&pageSize=10&week=").getAsJsonArray("list");
        JsonObject last = draws.get(0).getAsJsonObject();
        List<String> groups = VietUi.strings(last.getAsJsonArray("preDrawCodeArr"));

        // Details: 20 numbers in groups of 2, 4, 6 and 8, then the older draw.
        View detail = VietUi.fragment(page, Max3dDetailFragment.class).getView();
        waitIssue(detail, num(last, "preDrawIssue"));
        // ll_3d_11 shows the first number of group 0, while the other rows show the last number of
        // their group.
        assertEquals(digits(split(groups.get(0)).get(0)), texts(detail.findViewById(R.id.ll_3d_11)));
        assertEquals(digits(split(groups.get(1)).get(3)), texts(detail.findViewById(R.id.ll_3d_24)));
        assertEquals(digits(split(groups.get(2)).get(5)), texts(detail.findViewById(R.id.ll_3d_36)));
        assertEquals(digits(split(groups.get(3)).get(7)), texts(detail.findViewById(R.id.ll_3d_48)));
        AppRun.click(detail.findViewById(R.id.iv_prev));
        JsonObject older = draws.get(1).getAsJsonObject();
        waitIssue(detail, num(older, "preDrawIssue"));
        // After the previous arrow, ll_3d_41, the first number of the older draw's group 3, checks
        // that the older draw loaded.
        assertEquals(digits(split(VietUi.strings(older.getAsJsonArray("preDrawCodeArr")).get(3)).get(0)),
                texts(detail.findViewById(R.id.ll_3d_41)));

        // All draws: each group's numbers joined with dashes.
        VietUi.tab(page, "All draws");
        RecyclerView list = VietUi.list(VietUi.fragment(page, Max3dAllPeriodsFragment.class), R.id.rv_list);
        VietUi.waitRows(list, 10);
        List<String> row = VietUi.row(list, 0);
        assertEquals("#" + num(last, "preDrawIssue"), row.get(0));
        // A row's last cell is group 3 with commas turned into dashes. Example: "123,456" becomes
        // "123-456".
        assertEquals(groups.get(3).replace(',', '-'), row.get(row.size() - 1));

        // Analysis: odd and even digits of each prize number, per draw.
        VietUi.tab(page, "Analysis");
        JsonArray sd = server("max3dstatistics/getSingleDoubleList?week=&num=30").getAsJsonArray("lotteryInfo");
        RecyclerView sdList = VietUi.list(VietUi.fragment(page, Max3dAnalysisFragment.class), R.id.rv_list);
        VietUi.waitRows(sdList, 2);
        List<String> first = VietUi.row(sdList, 0);
        JsonObject draw = sd.get(0).getAsJsonObject();
        // The first cell reads date then "(#issue)" from the statistics answer. The marks below
        // take group 0 from the newest history draw, so both lists must start with the same draw.
        assertEquals(str(draw, "date") + "(#" + str(draw, "issue") + ")", first.get(0));
        List<String> marks = new ArrayList<>();
        // Each digit of the first number of group 0 becomes "O" for odd or "E" for even. Example:
        // "507" gives O, E, O, which fill cells 1 to 3.
        for (String d : digits(split(groups.get(0)).get(0))) {
            marks.add(Integer.parseInt(d) % 2 == 1 ? "O" : "E");
        }
        assertEquals(marks, first.subList(1, 4));
    }

    @Test
    public void max4dShowsDigitsPerPrizeAndHowOftenEachDigitStoodInEachPlace() throws Exception {
        MainActivity main = openBoard();
        AppRun.click(main.findViewById(R.id.ll_title_max4d));
        FragmentActivity page = follow("MAX 4D");
        JsonArray draws = server("max4D/getLotteryMax4DHistory?pageNo=1&pageSize=10&week=").getAsJsonArray("list");
        JsonObject last = draws.get(0).getAsJsonObject();
        List<String> tiers = VietUi.strings(last.getAsJsonArray("preDrawCodeArr"));

        View detail = VietUi.fragment(page, Max4dDetailFragment.class).getView();
        waitIssue(detail, num(last, "preDrawIssue"));
        assertEquals(digits(tiers.get(0)), texts(detail.findViewById(R.id.ll_4d_one_item)));
        // The detail page shows the first number of the second prize and the second number of the
        // third prize, while the board showed other members of those tiers.
        assertEquals(digits(split(tiers.get(1)).get(0)), texts(detail.findViewById(R.id.ll_4d_two_item1)));
        assertEquals(digits(split(tiers.get(2)).get(1)), texts(detail.findViewById(R.id.ll_4d_three_item2)));
        assertEquals(digits(tiers.get(3)), texts(detail.findViewById(R.id.ll_4d_four_item)));

        VietUi.tab(page, "All draws");
        RecyclerView list = VietUi.list(VietUi.fragment(page, Max4dAllPeriodsFragment.class), R.id.rv_list);
        VietUi.waitRows(list, 10);
        // Row layout: issue, date, first prize, then the second and third prizes joined with
        // dashes, then the fourth and fifth tiers as given.
        assertEquals(Arrays.asList("#" + num(last, "preDrawIssue"), str(last, "preDrawDate"), tiers.get(0),
                tiers.get(1).replace(',', '-'), tiers.get(2).replace(',', '-'), tiers.get(3), tiers.get(4)),
                VietUi.row(list, 0));

        // Analysis: per digit, how often it stood at each of the four places.
        VietUi.tab(page, "Analysis");
        JsonArray positions = server("max4dstatistics/getList?week=&num=30").getAsJsonArray("lotteryInfo");
        RecyclerView posList = VietUi.list(VietUi.fragment(page, Max4dPositionFragment.class), R.id.rv_list);
        // 11 rows: a header, then digits 0 to 9, so digit d is row d + 1 and entry d of the server
        // list.
        VietUi.waitRows(posList, 11);
        for (int digit = 0; digit < 10; digit++) {
            // apparr holds the digit's count at each of the four places, in the order the row
            // shows them.
            JsonArray counts = positions.get(digit).getAsJsonObject().getAsJsonArray("apparr");
            List<String> expected = new ArrayList<>();
            expected.add(String.valueOf(digit));
            expected.addAll(VietUi.strings(counts));
            assertEquals(expected, VietUi.row(posList, digit + 1));
        }
    }

    @Test
    public void kenoFromTodaysScheduleStepsThroughIssuesAndPrizePlays() throws Exception {
        // Between two Keno draws: while one is drawn the page follows it, whatever issue is picked.
        ZoneId zone = ZoneId.systemDefault();
        // Fixes LotteryServer's clock at 12:05 today in the device's zone, so the draw schedule
        // the server reports is pinned to that time of day.
        LotteryServer.setClock(Clock.fixed(LocalDate.now().atTime(12, 5).atZone(zone).toInstant(), zone));
        MainActivity main = AppRun.startMain();
        AppRun.click(main.findViewById(R.id.tv_menu));
        // The menu is a dialog fragment found by its tag. The grid's child 2, its third cell,
        // opens today's schedule.
        MenuDialog menu = (MenuDialog) main.getSupportFragmentManager().findFragmentByTag("MenuDialog");
        AppRun.tap(((RecyclerView) menu.getDialog().findViewById(R.id.rv_grid)).getChildAt(2));
        Activity today = AppRun.followNext(5000);
        assertTrue(today instanceof TodayDrawActivity);
        RecyclerView viet = today.findViewById(R.id.rv_viet);
        VietUi.waitRows(viet, 1);
        // The loop keeps the last row containing "KENO". If no row does, -1 is passed on to
        // tapRow.
        int kenoRow = -1;
        for (int i = 0; i < viet.getAdapter().getItemCount(); i++) {
            if (VietUi.row(viet, i).contains("KENO")) {
                kenoRow = i;
            }
        }
        VietUi.tapRow(viet, kenoRow);
        FragmentActivity page = follow("KENO");
        // The schedule opens Keno with tag 3.
        assertEquals(3, page.getIntent().getIntExtra("tag", -1));

        // Details: the latest finished draw (a new one may finish while the test runs).
        View detail = VietUi.fragment(page, KENODetailFragment.class).getView();
        AppRun.waitFor(() -> text(detail, R.id.tv_date).contains("(#"), 10000);
        // A draw can finish between the page's load and this query, so the shown issue may be the
        // latest or the one before it.
        long latest = num(server("keno/getLotteryDetail?preDrawIssue=-1").getAsJsonObject("lotteryKenoInfo"), "preDrawIssue");
        long shown = shownIssue(detail);
        assertTrue(shown == latest || shown == latest - 1);
        assertKenoDraw(detail, shown);
        AppRun.click(detail.findViewById(R.id.iv_prev));
        // Both arrows move one issue at a time, and each move reloads the balls for that issue.
        waitIssue(detail, shown - 1);
        assertKenoDraw(detail, shown - 1);
        AppRun.click(detail.findViewById(R.id.iv_next));
        waitIssue(detail, shown);
        // Stepping past the latest draw gives the code's message, unless a newer draw came in.
        long newest = num(server("keno/getLotteryDetail?preDrawIssue=-1").getAsJsonObject("lotteryKenoInfo"), "preDrawIssue");
        AppRun.click(detail.findViewById(R.id.iv_next));
        AppRun.settle(500);
        if (newest == shown) {
            assertEquals(page.getString(R.string.mega_new_issue_tip), ShadowToast.getTextOfLatestToast());
        }

        // The play picker: "Pick 1" pays for one match only.
        AppRun.click(detail.findViewById(R.id.ll_select));
        ListView options = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // List item 9 is "Pick 1". Its prize row takes index 9 of preDrawPrizeNum and
        // preDrawPrize, so the picker's order follows those arrays.
        shadowOf(options).performItemClick(9);
        AppRun.settle(300);
        // The shown issue is read again, because the last next-arrow click may have moved to a
        // newer draw.
        long issue = shownIssue(detail);
        JsonObject draw = server("keno/getLotteryDetail?preDrawIssue=" + issue).getAsJsonObject("lotteryKenoInfo");
        assertEquals("Pick 1", text(detail, R.id.tv_select));
        RecyclerView prizes = detail.findViewById(R.id.rv_list);
        // This play pays for a single match, so exactly one prize row is shown.
        assertEquals(1, prizes.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Match 01", draw.getAsJsonArray("preDrawPrizeNum").get(9).getAsString(),
                draw.getAsJsonArray("preDrawPrize").get(9).getAsString()), VietUi.row(prizes, 0));

        // All draws: today's finished draws, newest first; a row opens that issue.
        String day = java.time.LocalDate.now().toString();
        // The date range is today only. The count is read before the Analysis tab loads so that
        // either side of a finishing draw can be accepted later.
        String percentPath = "kenoPercent/getList?start=" + day + "&end=" + day;
        JsonArray percentBefore = server(percentPath).getAsJsonArray("lotteryInfo");
        VietUi.tab(page, "All draws");
        JsonObject history = server("keno/getLotteryKenoHistory?pageNo=1&pageSize=10&date=");
        RecyclerView list = VietUi.list(VietUi.fragment(page, KENOAllPeriodsFragment.class), R.id.rv_list);
        JsonArray rows = history.getAsJsonArray("list");
        // The check runs only if the server has at least two of today's draws and the list's
        // second row still shows the server's second issue. A new draw shifts the rows and skips
        // it.
        if (rows.size() > 1) {
            VietUi.waitRows(list, 2);
            long second = num(rows.get(1).getAsJsonObject(), "preDrawIssue");
            List<String> row = VietUi.row(list, 1);
            if (row.get(0).equals("#" + second)) {
                // Balls start at cell 2, after the issue and date.
                assertEquals(split(str(rows.get(1).getAsJsonObject(), "preDrawCode")), row.subList(2, row.size()));
                VietUi.tapRow(list, 1);
                waitIssue(detail, second);
            }
        }

        // Analysis: how often each number 1..80 came today.
        // (The page loads next to the list, so a draw finishing meanwhile may or may not count.)
        VietUi.tab(page, "Analysis");
        RecyclerView percentList = VietUi.list(VietUi.fragment(page, KENOAnalysisFragment.class), R.id.rv_list);
        // 81 rows: a header, then numbers 1 to 80, so ball 80 is row 80 and server entry 79. Its
        // last cell is the count.
        VietUi.waitRows(percentList, 81);
        JsonArray percentAfter = server(percentPath).getAsJsonArray("lotteryInfo");
        List<String> ball80 = VietUi.row(percentList, 80);
        assertEquals("80", ball80.get(0));
        String shown80 = ball80.get(ball80.size() - 1);
        assertTrue(shown80, shown80.equals(str(percentBefore.get(79).getAsJsonObject(), "count") + " times")
                || shown80.equals(str(percentAfter.get(79).getAsJsonObject(), "count") + " times"));

        // The slide's end frame drops the Details view; made again, it still names the chosen play.
        page.findViewById(R.id.base_view_pager).computeScroll();
        AppRun.settle(300);
        VietUi.tab(page, "Details");
        View back = VietUi.fragment(page, KENODetailFragment.class).getView();
        assertTrue(back != detail);
        // The rebuilt view must reload its prizes to a single row and keep the "Pick 1" choice
        // made on the old view.
        AppRun.waitFor(() -> ((RecyclerView) back.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1, 10000);
        assertEquals("Pick 1", text(back, R.id.tv_select));
    }

    static long shownIssue(View detail) {
        String date = text(detail, R.id.tv_date);
        // Takes the digits between "(#" and the closing ")". Example: "2024/03/05 Tuesday (#812)"
        // gives 812. Text without a number throws NumberFormatException.
        return Long.parseLong(date.substring(date.indexOf("(#") + 2, date.length() - 1));
    }

    static void assertKenoDraw(View detail, long issue) throws Exception {
        // Fetches the draw by its issue and requires the Keno balls to match its preDrawCode in
        // order.
        JsonObject draw = server("keno/getLotteryDetail?preDrawIssue=" + issue).getAsJsonObject("lotteryKenoInfo");
        assertEquals(split(str(draw, "preDrawCode")), texts(detail.findViewById(R.id.flex_keno_item)));
    }
}

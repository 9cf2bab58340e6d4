/*
 * Checks the Vietlott board, the detail pages and the Keno analysis against fixed draws and the
 * live server. The helper draw builds a draw in the server's JSON with a chosen status and minutes
 * until the draw, and the tests feed it straight to the board's fragment. Timing checks only run
 * when the board had no request of its own pending, since that request could replace the fake draw
 * early. Detail pages are opened by detailIntent, and their bounds are found by asking the server
 * with a page size of one.
 */
package com.norvorix.vn.vietlott;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.LotteryKenoInfoEntity;
import com.norvorix.vn.entity.LotteryMax4DInfoEntity;
import com.norvorix.vn.entity.LotteryMegaInfoEntity;
import com.norvorix.vn.entity.LotteryPowerInfoEntity;
import com.norvorix.vn.entity.Max3dInfoEntity;
import com.norvorix.vn.ui.activity.NewColorDetailActivity;
import com.norvorix.vn.ui.fragment.viet.VIETFragment;
import com.norvorix.vn.ui.fragment.viet.keno.KENOAnalysisFragment;
import com.norvorix.vn.ui.fragment.viet.keno.KENODetailFragment;
import com.norvorix.vn.ui.fragment.viet.mega645.Mega645AllPeriodsFragment;
import com.norvorix.vn.ui.fragment.viet.mega645.Mega645DetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.norvorix.vn.vietlott.VietUi.server;
import static com.norvorix.vn.vietlott.VietUi.text;
import static com.norvorix.vn.vietlott.VietUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules the Vietlott pages rest on: how the board splits and groups a draw's numbers, when it
 * counts down and when it polls, the detail pages' bounds and their messages, and the analysis
 * sorting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
public class VietlottRulesTest {

    /**
     * Used for both serverTime and drawTime in the same default zone, so their gap is exactly
     * minutesAhead; Locale.US keeps the digits ASCII to match the server's pattern.
     */
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        // Toasts are reset per test so that getTextOfLatestToast can only return a toast raised by
        // this test.
        AppRun.pointAppAtServer();
        ShadowToast.reset();
    }

    /** A draw as the server sends it, due minutesAhead after its server time. */
    private <T> T draw(Class<T> cls, String status, int minutesAhead, String extra) {
        // One clock reading feeds both times, so minutesAhead 5 gives a drawTime 300000 ms after
        // serverTime. preDrawIssue 999990 and drawIssue 999991 are fixed: the board shows #999991
        // while drawing and #999990 while counting down. The extra text must start with a comma,
        // since it is appended after drawTime.
        long now = System.currentTimeMillis();
        String json = "{\"preDrawIssue\":999990,\"drawIssue\":999991,\"preDrawTime\":\"2020-01-01 18:00:00\""
                + ",\"type\":\"" + status + "\",\"serverTime\":\"" + TIME.format(new Date(now))
                + "\",\"drawTime\":\"" + TIME.format(new Date(now + minutesAhead * 60000L)) + "\"" + extra + "}";
        // Gson fills fields by name and skips JSON keys the entity class has no field for, so one
        // builder serves all five entity types.
        return gson.fromJson(json, cls);
    }

    /**
     * The id must exist under board; otherwise findViewById gives null and this throws.
     */
    private static boolean shown(View board, int id) {
        return board.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void boardSplitsTheDrawsAndCountsDownOrPolls() throws Exception {
        MainActivity main = VietlottJobsTest.openBoard();
        View board = main.getWindow().getDecorView();
        VIETFragment fragment = VietUi.fragment(main, VIETFragment.class);
        // Games shown as drawing have a request of their own coming.
        boolean megaIdle = !shown(board, R.id.tv_mega645_loading);
        boolean powerIdle = !shown(board, R.id.tv_power655_loading);

        // Power: the last number is the power ball; with fewer than 7 numbers the last one is
        // still left out of the row, and the power ball label keeps the previous one.
        fragment.getLotteryPowerInfo(draw(LotteryPowerInfoEntity.class, "done", 60,
                ",\"preDrawCode\":\"01,02,03,04,05,06,07\""));
        // Seven numbers: the row takes the first six and the power ball label takes 07.
        assertEquals(Arrays.asList("01", "02", "03", "04", "05", "06"), texts(board.findViewById(R.id.ll_power655_item)));
        assertEquals("07", text(board, R.id.tv_power655_spec));
        // Three numbers: the row drops the last one (10, 20), and since there are fewer than seven
        // the label is not updated and still reads 07.
        fragment.getLotteryPowerInfo(draw(LotteryPowerInfoEntity.class, "done", 60, ",\"preDrawCode\":\"10,20,30\""));
        assertEquals(Arrays.asList("10", "20"), texts(board.findViewById(R.id.ll_power655_item)));
        assertEquals("07", text(board, R.id.tv_power655_spec));

        // Max 4D: one ball per digit; the second prize has two numbers, the third three; an empty
        // prize keeps the balls it had.
        fragment.getLotteryMax4DInfo(draw(LotteryMax4DInfoEntity.class, "done", 60,
                ",\"preDrawCodeArr\":[\"1234\",\"5678,9012\",\"3456,7890,1357\",\"234\",\"34\"]"));
        // The second prize "5678,9012" is split on the comma; its second number 9012 fills item2
        // one digit per ball.
        assertEquals(Arrays.asList("9", "0", "1", "2"), texts(board.findViewById(R.id.ll_4d_two_item2)));
        assertEquals(Arrays.asList("1", "3", "5", "7"), texts(board.findViewById(R.id.ll_4d_three_item3)));
        // The fifth prize "34" has only two digits and gets two balls.
        assertEquals(Arrays.asList("3", "4"), texts(board.findViewById(R.id.ll_4d_five_item)));
        // The second and third prizes are empty strings here, so the check at 109 sees item1 still
        // holding 5678 from the previous call.
        fragment.getLotteryMax4DInfo(draw(LotteryMax4DInfoEntity.class, "done", 60,
                ",\"preDrawCodeArr\":[\"4321\",\"\",\"\",\"321\",\"21\"]"));
        assertEquals(Arrays.asList("4", "3", "2", "1"), texts(board.findViewById(R.id.ll_4d_one_item)));
        assertEquals(Arrays.asList("5", "6", "7", "8"), texts(board.findViewById(R.id.ll_4d_two_item1)));

        // Max 3D: groups of 2, 4, 6 and 8 numbers fill their rows in order.
        fragment.getLotteryMax3DInfo(draw(Max3dInfoEntity.class, "done", 60, ",\"preDrawCodeArr\":["
                + "\"101,102\",\"201,202,203,204\",\"301,302,303,304,305,306\","
                + "\"401,402,403,404,405,406,407,408\"]"));
        // Ids read as group then position: 3d_12 is group 1's second number (102), 3d_24 group 2's
        // fourth (204), 3d_31 group 3's first (301), 3d_48 group 4's eighth (408).
        assertEquals(Arrays.asList("1", "0", "2"), texts(board.findViewById(R.id.ll_item_3d_12)));
        assertEquals(Arrays.asList("2", "0", "4"), texts(board.findViewById(R.id.ll_item_3d_24)));
        assertEquals(Arrays.asList("3", "0", "1"), texts(board.findViewById(R.id.ll_item_3d_31)));
        assertEquals(Arrays.asList("4", "0", "8"), texts(board.findViewById(R.id.ll_item_3d_48)));

        // Keno while drawn: the coming issue, the drawing sign, and a new request after 2 s that
        // brings the server's draw back (timed only when no request of the board's own was coming).
        JsonObject real = server("lottery/getVietlottLottery");
        String kenoCode = "01,02,03,04,05,06,07,08,09,10,11,12,13,14,15,16,17,18,19,20";
        boolean kenoIdle = !shown(board, R.id.tv_keno_loading);
        long start = System.currentTimeMillis();
        // Status "being" with no minutes left puts Keno in the drawing state, showing the coming
        // issue #999991.
        fragment.getLotteryKenoInfo(draw(LotteryKenoInfoEntity.class, "being", 0, ",\"preDrawCode\":\"" + kenoCode + "\""));
        assertEquals("#999991", text(board, R.id.tv_keno_issue));
        assertTrue(shown(board, R.id.tv_keno_loading));
        AppRun.settle(1000);
        // Under 1900 ms the 2 s poll cannot have fired yet, so the fake issue must still be shown;
        // the 100 ms margin absorbs the time the check itself takes.
        if (kenoIdle && System.currentTimeMillis() - start < 1900) {
            assertEquals("#999991", text(board, R.id.tv_keno_issue));
        }
        // The poll's answer is the server's draw, whose issue differs from the fake 999991.
        AppRun.waitFor(() -> !text(board, R.id.tv_keno_issue).equals("#999991"), 5000);
        // With no request of the board's own pending, the change could only come from the poll, so
        // it must not arrive before 2000 ms.
        assertTrue(!kenoIdle || System.currentTimeMillis() - start >= 2000);

        // Five minutes before a draw Mega is already shown as drawing and polls after 8 s; Power,
        // twenty minutes ahead, counts down and does not poll; Keno counts down to the last
        // second.
        AppRun.settle(300);
        // Re-read because the poll that just finished may have left Keno loading again.
        kenoIdle = !shown(board, R.id.tv_keno_loading);
        start = System.currentTimeMillis();
        // The status is empty, yet a draw five minutes away is still shown as drawing.
        fragment.getLotteryMegaInfo(draw(LotteryMegaInfoEntity.class, "", 5, ",\"preDrawCode\":\"01,02,03,04,05,06\""));
        fragment.getLotteryPowerInfo(draw(LotteryPowerInfoEntity.class, "done", 20, ",\"preDrawCode\":\"01,02,03,04,05,06,07\""));
        if (kenoIdle) {
            // Fed only when idle; otherwise a pending Keno request could replace the draw before
            // it is checked.
            fragment.getLotteryKenoInfo(draw(LotteryKenoInfoEntity.class, "done", 5, ",\"preDrawCode\":\"" + kenoCode + "\""));
            assertTrue(shown(board, R.id.countdownView_keno));
            assertEquals("#999990", text(board, R.id.tv_keno_issue));
        }
        assertTrue(shown(board, R.id.tv_mega645_loading));
        assertTrue(shown(board, R.id.countdownView_power655));
        assertTrue(!shown(board, R.id.tv_power655_loading));
        AppRun.settle(4000);
        // Under 7500 ms the 8 s Mega poll has not fired, so the fake #999990 must remain.
        if (megaIdle && System.currentTimeMillis() - start < 7500) {
            assertEquals("#999990", text(board, R.id.tv_mega_645_issue));
        }
        String realMega = "#" + real.getAsJsonObject("lotteryMegaInfo").get("preDrawIssue").getAsLong();
        // Up to 10 s: the 8 s poll plus the server's reply.
        AppRun.waitFor(() -> text(board, R.id.tv_mega_645_issue).equals(realMega), 10000);
        // By now at least 8 s have passed, so an unchanged Power issue shows that a draw 20
        // minutes away is not polled.
        if (powerIdle) {
            assertEquals("#999990", text(board, R.id.tv_power_655_issue));
        }
        if (kenoIdle) {
            assertEquals("#999990", text(board, R.id.tv_keno_issue));
        }
    }

    @Test
    public void detailPagesStopAtTheFirstAndLastDrawWithTheirMessages() throws Exception {
        // Mega: page 1 is the newest draw; the oldest is reached through the all-draws list.
        FragmentActivity page = (FragmentActivity) AppRun.start(detailIntent(0, -1));
        View detail = VietUi.fragment(page, Mega645DetailFragment.class).getView();
        // With pageSize 1, totalPages is the number of draws and page n holds the nth newest draw.
        JsonObject first = server("mega/getLotteryMegaHistory?pageNo=1&pageSize=1&week=");
        int count = first.get("totalPages").getAsInt();
        long newest = first.getAsJsonArray("list").get(0).getAsJsonObject().get("preDrawIssue").getAsLong();
        VietlottJobsTest.waitIssue(detail, newest);
        AppRun.click(detail.findViewById(R.id.iv_next));
        // Next on the newest draw only raises the toast; the wait at 178 confirms the issue did
        // not change.
        assertEquals("This is the latest draw", ShadowToast.getTextOfLatestToast());
        AppRun.settle(500);
        VietlottJobsTest.waitIssue(detail, newest);

        VietUi.tab(page, "All draws");
        RecyclerView list = VietUi.list(VietUi.fragment(page, Mega645AllPeriodsFragment.class), R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The list pages in as it is scrolled, so the last row is shown repeatedly until all count
        // draws are loaded or 60 s pass.
        long end = System.currentTimeMillis() + 60000;
        while (adapter.getData().size() < count && System.currentTimeMillis() < end) {
            list.scrollToPosition(adapter.getItemCount() - 1);
            AppRun.settle(300);
        }
        assertEquals(count, adapter.getData().size());
        // Page count, at one draw per page, holds the oldest draw.
        JsonObject oldest = server("mega/getLotteryMegaHistory?pageNo=" + count + "&pageSize=1&week=")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        // Row count - 1 is the list's last row, which the wait at 192 shows to be the oldest draw.
        VietUi.tapRow(list, count - 1);
        VietlottJobsTest.waitIssue(detail, oldest.get("preDrawIssue").getAsLong());
        // Cleared so the toast checked next cannot be the one left from 176.
        ShadowToast.reset();
        AppRun.click(detail.findViewById(R.id.iv_prev));
        assertEquals("This is the oldest draw", ShadowToast.getTextOfLatestToast());
        AppRun.click(detail.findViewById(R.id.iv_next));
        // Page count - 1 is the second oldest draw, one step forward from the oldest.
        JsonObject second = server("mega/getLotteryMegaHistory?pageNo=" + (count - 1) + "&pageSize=1&week=")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        VietlottJobsTest.waitIssue(detail, second.get("preDrawIssue").getAsLong());
        page.finish();

        // Keno steps by issue: issue 1 is the first draw, the lower bound.
        page = (FragmentActivity) AppRun.start(detailIntent(3, 1));
        detail = VietUi.fragment(page, KENODetailFragment.class).getView();
        VietlottJobsTest.waitIssue(detail, 1);
        ShadowToast.reset();
        AppRun.click(detail.findViewById(R.id.iv_prev));
        assertEquals("This is the oldest draw", ShadowToast.getTextOfLatestToast());
        AppRun.click(detail.findViewById(R.id.iv_next));
        VietlottJobsTest.waitIssue(detail, 2);
        VietlottJobsTest.assertKenoDraw(detail, 2);
    }

    @Test
    public void kenoAnalysisSortsByNumberAndByCount() throws Exception {
        // Keno with no issue chosen, as the board opens it.
        FragmentActivity page = (FragmentActivity) AppRun.start(detailIntent(3, -1));
        VietUi.tab(page, "Analysis");
        // The last 7 days, so every number has come; a draw may finish while the page loads, so
        // the counts from before and after it both do.
        String path = "kenoPercent/getList?start=" + java.time.LocalDate.now().minusDays(6) + "&end="
                + java.time.LocalDate.now();
        // Counts are read before the page loads and again after (228); the shown top and bottom
        // counts must match one of the two readings.
        int[] before = mostAndLeast(server(path).getAsJsonArray("lotteryInfo"));
        AppRun.click(page.findViewById(R.id.tv_center));
        AppRun.settle(1000);
        KENOAnalysisFragment analysis = VietUi.fragment(page, KENOAnalysisFragment.class);
        RecyclerView list = VietUi.list(analysis, R.id.rv_list);
        // Row 1 is the first number row; sorting by number flips it between 01 and 80.
        VietUi.waitRows(list, 81);
        int[] after = mostAndLeast(server(path).getAsJsonArray("lotteryInfo"));
        assertEquals("01", VietUi.row(list, 1).get(0));
        View header = analysis.getView();
        AppRun.click(header.findViewById(R.id.ll_number_sort));
        assertEquals("80", VietUi.row(list, 1).get(0));
        AppRun.click(header.findViewById(R.id.ll_number_sort));
        assertEquals("01", VietUi.row(list, 1).get(0));
        AppRun.click(header.findViewById(R.id.ll_percent_sort));
        // Column 2 holds the count as "N times".
        String top = VietUi.row(list, 1).get(2);
        assertTrue(top, top.equals(before[0] + " times") || top.equals(after[0] + " times"));
        AppRun.click(header.findViewById(R.id.ll_percent_sort));
        List<String> bottom = VietUi.row(list, 1);
        assertTrue(bottom.get(2), bottom.get(2).equals(before[1] + " times") || bottom.get(2).equals(after[1] + " times"));
        // Equal counts keep the number order they had.
        List<String> next = VietUi.row(list, 2);
        // Only checked when the first two rows tie on the lowest count: then the lower number must
        // come first.
        if (next.get(2).equals(bottom.get(2))) {
            assertTrue(Integer.parseInt(bottom.get(0)) < Integer.parseInt(next.get(0)));
        }
    }

    /**
     * With an empty array this gives {0, Integer.MAX_VALUE}. For example, counts 3, 7 and 5 give
     * {7, 3}.
     */
    private static int[] mostAndLeast(JsonArray counts) {
        int most = 0, least = Integer.MAX_VALUE;
        for (JsonElement e : counts) {
            int c = e.getAsJsonObject().get("count").getAsInt();
            most = Math.max(most, c);
            least = Math.min(least, c);
        }
        return new int[]{most, least};
    }

    /** The detail host as the board, today's schedule and the Keno list open it. */
    private static Intent detailIntent(int tag, long preDrawIssue) {
        // The tag picks the game (0 Mega, 3 Keno in these tests), and preDrawIssue -1 means no
        // particular draw.
        Intent intent = new Intent(AppRun.app(), NewColorDetailActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("preDrawIssue", preDrawIssue);
        return intent;
    }
}

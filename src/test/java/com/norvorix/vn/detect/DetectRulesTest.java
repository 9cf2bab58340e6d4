/*
 * Pins down rules the detect tools depend on, at two levels. The screen tests open the detect tab
 * or a tool and check several things: how grid positions map to tool tags, how the count reacts to
 * a maximum, and how a cell's bridge is sent and marked in the draw row. They also check how
 * forecast from history builds its detail requests. The presenter tests run
 * DetectingTheBallPresenter with a spy view and a model whose only live call is the history one.
 * They check how groups and runs are filtered, numbered and given a region code. Through
 * reflection on formatData, they also check how grid rows get their header cells.
 */
package com.norvorix.vn.detect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.DDetailEntity;
import com.norvorix.vn.entity.DetectingHistoryContainerEntity;
import com.norvorix.vn.entity.DetectingTheBallContainerEntity;
import com.norvorix.vn.entity.DetectingTheBallEntity;
import com.norvorix.vn.entity.ForecastHistoryLevel0;
import com.norvorix.vn.entity.ForecastHistoryLevel1;
import com.norvorix.vn.event.AddressSelectedEvent;
import com.norvorix.vn.mvp.contract.DetectingTheBallContract;
import com.norvorix.vn.mvp.presenter.DetectingTheBallPresenter;
import com.norvorix.vn.ui.activity.detectingTheBall.DHistoryDetailActivity;
import com.norvorix.vn.ui.activity.detectingTheBall.DTheBallActivity;
import com.norvorix.vn.ui.fragment.detectingTheBall.BaseDetectingTheBallFragment;
import com.norvorix.vn.ui.widget.DTextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import io.reactivex.Flowable;

import static com.norvorix.vn.detect.DetectScreens.assertGrid;
import static com.norvorix.vn.detect.DetectScreens.firstFilledCell;
import static com.norvorix.vn.detect.DetectScreens.firstPosition;
import static com.norvorix.vn.detect.DetectScreens.grid;
import static com.norvorix.vn.detect.DetectScreens.openTool;
import static com.norvorix.vn.detect.DetectScreens.tap;
import static com.norvorix.vn.detect.DetectScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the detect tools rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class DetectRulesTest {

    @Before
    public void setUp() {
        // Runs before each test, so the app and the direct requests made through DetectScreens
        // reach the same server.
        AppRun.pointAppAtServer();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    @Test
    public void gridPositionsOpenToolsByTag_headersOpenNothing() throws Exception {
        MainActivity main = DetectScreens.detectTab();
        RecyclerView grid = main.findViewById(R.id.rv_grid);
        // Forget what the start itself opened.
        while (shadowOf(AppRun.app()).getNextStartedActivity() != null) {
            continue;
        }
        List<Integer> tags = new ArrayList<>();
        for (int position = 0; position < 9; position++) {
            // Taps positions 0 to 8 in turn. A tap that starts nothing records null; any start
            // must be a DTheBallActivity, and its tag is recorded.
            tap(grid.findViewHolderForAdapterPosition(position).itemView);
            Intent started = shadowOf(AppRun.app()).getNextStartedActivity();
            if (started == null) {
                tags.add(null);
            } else {
                assertEquals(DTheBallActivity.class.getName(), started.getComponent().getClassName());
                tags.add(started.getIntExtra("tag", -1));
            }
        }
        // Positions 0 and 6 start nothing, and the other seven map to tags 0 to 6 in order.
        assertEquals(Arrays.asList(null, 0, 1, 2, 3, 4, null, 5, 6), tags);
    }

    @Test
    public void checkMaxLowersTheCountOnly_andReloads_countStopsAtZero() throws Exception {
        Activity tool = openTool(1);
        // The cast to the base fragment is what reaches setMaxCount directly.
        BaseDetectingTheBallFragment fragment = (BaseDetectingTheBallFragment) DetectScreens.toolFragment(tool);
        // A maximum of 0, below the shown count of 2, lowers the label at once, before any settle.
        // It also reloads the grid, which is why the check below waits first.
        fragment.setMaxCount(0);
        assertEquals("0", text(tool, R.id.tv_count));
        AppRun.settle(1500);
        DetectingTheBallContainerEntity zero = grid("tanqiufullAward/getDateList", "regionCode", "200003",
                "type", "nochange", "date", today(), "count", "0");
        assertGrid(zero, tool);
        // A higher maximum leaves the count where it is.
        fragment.setMaxCount(5);
        assertEquals("0", text(tool, R.id.tv_count));
        // The less button at 0 keeps the count at 0.
        AppRun.click(tool.findViewById(R.id.tv_less));
        assertEquals("0", text(tool, R.id.tv_count));
    }

    /** A grid cell's bridge "c,r" is asked for as "c-r", and digits c and r are marked in the draws. */
    @Test
    public void cellPositionIsSentWithADash_andMarksItsDigits() throws Exception {
        Activity tool = openTool(1);
        // The grid is asked for with the count the screen shows, so it matches the grid being
        // tapped.
        int count = Integer.parseInt(text(tool, R.id.tv_count));
        DetectingTheBallContainerEntity shown = grid("tanqiufullAward/getDateList", "regionCode", "200003",
                "type", "nochange", "date", today(), "count", String.valueOf(count));
        TextView cell = firstFilledCell(tool);
        String[] position = firstPosition(shown, cell.getText().toString()).split(",");
        ShadowToast.reset();
        AppRun.click(cell);
        AppRun.settle(1500);
        // No toast after the tap means the detail request came back without an error message.
        assertNull(ShadowToast.getTextOfLatestToast());
        RecyclerView bottom = tool.findViewById(R.id.rv_bottom);
        assertTrue(bottom.getChildCount() > 0);
        // The south's prize codes, special first, as the detail row places them.
        int[] ids = {R.id.tv_g0, R.id.tv_g1, R.id.tv_g2, R.id.tv_g31, R.id.tv_g32, R.id.tv_g41, R.id.tv_g42,
                R.id.tv_g43, R.id.tv_g44, R.id.tv_g45, R.id.tv_g46, R.id.tv_g47, R.id.tv_g5, R.id.tv_g61,
                R.id.tv_g62, R.id.tv_g63, R.id.tv_g7, R.id.tv_g8};
        // Collects the marked places as 1-based positions in the first detail row's prize codes,
        // read end to end in the id order above.
        Set<Integer> marked = new TreeSet<>();
        int offset = 0;
        for (int id : ids) {
            DTextView code = bottom.getChildAt(0).findViewById(id);
            CharSequence text = code.getText();
            if (text instanceof Spanned) {
                Spanned spanned = (Spanned) text;
                for (ForegroundColorSpan span : spanned.getSpans(0, text.length(), ForegroundColorSpan.class)) {
                    // A span's start is 0-based within one code. Adding the digits of the earlier
                    // codes and 1 gives the row position, so a span at index 2 after 10 earlier
                    // characters marks position 13.
                    marked.add(offset + spanned.getSpanStart(span) + 1);
                }
            }
            offset += text.length();
        }
        // The texts must add up to 82 characters, so each marked position points at one fixed
        // place in the row.
        assertEquals(82, offset);
        // As a set, exactly the bridge's two numbers must be marked; when c equals r, the set has
        // a single entry.
        Set<Integer> expected = new TreeSet<>(Arrays.asList(Integer.parseInt(position[0]), Integer.parseInt(position[1])));
        assertEquals(expected, marked);
    }

    /**
     * Forecast from history, without swap, for the north picked as region -1: the top list's
     * detail asks for "first-last", the bottom list's for "last-first", both with region "".
     */
    @Test
    public void forecastDetailPositions_topAndReversedBottom_northAsEmptyRegion() throws Exception {
        Activity tool = openTool(4);
        // Posting the address event directly selects the region without opening the picker, with
        // -1 as its code.
        EventBus.getDefault().post(new AddressSelectedEvent("Miền Bắc", -1));
        AppRun.settle(500);
        assertEquals("Miền Bắc", text(tool, R.id.tv_province));
        // Turning swap off makes the requests use type nochange, which is what fills the bottom
        // lists.
        AppRun.click(tool.findViewById(R.id.tv_no_transposition));
        String start = text(tool, R.id.tv_start_date);
        String end = text(tool, R.id.tv_end_time);
        String first = null, last = null;
        // Only pairs with b above a are tried, up to 30. The first pair with runs in both lists
        // (sum and sum2 both positive) is kept.
        for (int a = 1; a <= 30 && first == null; a++) {
            for (int b = a + 1; b <= 30 && first == null; b++) {
                DetectingHistoryContainerEntity answer = DetectScreens.history("regionCode", "", "type", "nochange",
                        "startdate", start, "enddate", end, "first", "" + a, "last", "" + b);
                if (answer.getSum() > 0 && answer.getSum2() > 0) {
                    first = "" + a;
                    last = "" + b;
                }
            }
        }
        ((EditText) tool.findViewById(R.id.et_input0)).setText(first);
        ((EditText) tool.findViewById(R.id.et_input1)).setText(last);
        AppRun.settle(1500);
        // The bottom list's title names the same pair reversed.
        assertEquals("Position " + last + " to " + first, text(tool, R.id.tv_bottom_title1));

        // The top list's detail keeps the typed order, while the bottom list's detail reverses it.
        assertEquals(first + "-" + last, openedDetail(tool.findViewById(R.id.rv_top)).getStringExtra("position"));
        Intent bottom = openedDetail(tool.findViewById(R.id.rv_bottom1));
        assertEquals(last + "-" + first, bottom.getStringExtra("position"));
        // Region -1 is sent as an empty string.
        assertEquals("", bottom.getStringExtra("regionCode"));
        assertEquals("nochange", bottom.getStringExtra("type"));
    }

    /** Opens the first group of a history list and taps its first run's detail. */
    private static Intent openedDetail(RecyclerView list) {
        // Clicking row 0 expands the first group, so row 1 is its first run.
        AppRun.click(list.getChildAt(0));
        tap(list.getChildAt(1).findViewById(R.id.tv_detail));
        // The intent is only read from the shadow application; the page is never launched.
        Intent started = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(DHistoryDetailActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    // ------------------------------------------------------------------ the presenter

    /** Records what the presenter hands a history view. */
    private static final class HistoryViewSpy implements DetectingTheBallContract.HistoryView {
        /**
         * Each list call appends its tag, list and size in that order, so entries 0 to 2 belong to
         * the first list and entries 3 to 5 to the second.
         */
        final List<Object> calls = new ArrayList<>();

        @Override
        public void getHistoryList(List<MultiItemEntity> list, int listSize) {
            calls.add("list1");
            calls.add(list);
            calls.add(listSize);
        }

        @Override
        public void getHistoryList2(List<MultiItemEntity> list, int listSize) {
            calls.add("list2");
            calls.add(list);
            calls.add(listSize);
        }

        @Override
        public void onError(String message) {
            calls.add("error " + message);
        }
    }

    /** A model whose history call answers with the given entity; the presenter's other calls are unused here. */
    private static DetectingTheBallContract.Model answering(final DetectingHistoryContainerEntity result) {
        // Every call but getHistoryList returns Flowable.empty(), so only the history path can
        // reach the view.
        return new DetectingTheBallContract.Model() {
            @Override
            public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getWeekList(String a, String b, String c, int d) {
                return Flowable.empty();
            }

            @Override
            public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getDateList(String a, String b, String c, int d) {
                return Flowable.empty();
            }

            @Override
            public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getDateMissList(String a, String b, String c, int d) {
                return Flowable.empty();
            }

            @Override
            public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getDateTwoList(String a, String b, int c) {
                return Flowable.empty();
            }

            @Override
            public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getSpecialDateList(String a, String b, String c, int d) {
                return Flowable.empty();
            }

            @Override
            public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getSpecialWeekList(String a, String b, String c, int d) {
                return Flowable.empty();
            }

            @Override
            public Flowable<BaseEntity<DDetailEntity>> getDetailByDate(String a, String b, String c, String d, int e) {
                return Flowable.empty();
            }

            @Override
            public Flowable<BaseEntity<DDetailEntity>> getDetailByWeek(String a, String b, String c, String d, int e) {
                return Flowable.empty();
            }

            @Override
            public Flowable<BaseEntity<DetectingHistoryContainerEntity>> getHistoryList(String a, String b, String c,
                                                                                        String d, String e, String f) {
                BaseEntity<DetectingHistoryContainerEntity> entity = new BaseEntity<>();
                // Only the result is set, and it becomes the whole history answer the presenter
                // receives.
                entity.setResult(result);
                return Flowable.just(entity);
            }
        };
    }

    private static DetectingHistoryContainerEntity.LotteryInfoBean group(String day, int count,
                                                                        DetectingHistoryContainerEntity.LotteryInfoBean.DataBean... runs) {
        DetectingHistoryContainerEntity.LotteryInfoBean group = new DetectingHistoryContainerEntity.LotteryInfoBean();
        group.setDay(day);
        group.setCount(count);
        // A null varargs array gives a null run list, so that a group without runs can be built.
        group.setData(runs == null ? null : Arrays.asList(runs));
        return group;
    }

    private static DetectingHistoryContainerEntity.LotteryInfoBean.DataBean run(String start, String end) {
        DetectingHistoryContainerEntity.LotteryInfoBean.DataBean run = new DetectingHistoryContainerEntity.LotteryInfoBean.DataBean();
        // Every run gets the same day value; only its dates differ.
        run.setDay("2");
        run.setStartdate(start);
        run.setEnddate(end);
        return run;
    }

    @Test
    public void formatHistory_skipsNullGroupsAndRuns_numbersBySourceIndex_regionEmptyIsMinusOne() {
        DetectingHistoryContainerEntity entity = new DetectingHistoryContainerEntity();
        // The input holds three cases to skip: a null run between two runs, a null group, and a
        // group whose run list is null.
        entity.setLotteryInfo(Arrays.asList(
                group("3", 2, run("2024-05-01", "2024-05-03"), null, run("2024-05-06", "2024-05-08")),
                null,
                group("1", 1, (DetectingHistoryContainerEntity.LotteryInfoBean.DataBean[]) null)));
        entity.setSum(3);
        entity.setLotteryInfo2(Arrays.asList(group("2", 1, run("2024-05-02", "2024-05-03"))));
        entity.setSum2(1);

        HistoryViewSpy north = new HistoryViewSpy();
        new DetectingTheBallPresenter(answering(entity), north)
                .getHistoryList(false, "", "nochange", "2024-05-01", "2024-05-08", "1", "2");
        assertEquals("list1", north.calls.get(0));
        @SuppressWarnings("unchecked")
        List<MultiItemEntity> groups = (List<MultiItemEntity>) north.calls.get(1);
        // The size handed over is the entity's sum of 3, not the number of groups.
        assertEquals(3, north.calls.get(2));
        // The null group is dropped, so three entries give two groups.
        assertEquals(2, groups.size());
        ForecastHistoryLevel0 longest = (ForecastHistoryLevel0) groups.get(0);
        assertEquals("3", longest.getDay());
        assertEquals(2, longest.getCount());
        List<Integer> numbers = new ArrayList<>();
        for (ForecastHistoryLevel1 run : longest.getSubItems()) {
            numbers.add(run.getNumber());
            // The empty region becomes -1 on every run.
            assertEquals(-1, run.getRegionCode());
        }
        // Runs are numbered by their source index plus 1. Source indices 0 and 2 give 1 and 3, and
        // the skipped null leaves the gap.
        assertEquals(Arrays.asList(1, 3), numbers);
        assertEquals("2024-05-06", longest.getSubItems().get(1).getStartdate());
        ForecastHistoryLevel0 single = (ForecastHistoryLevel0) groups.get(1);
        // A group with a null run list ends up with no runs.
        assertTrue(single.getSubItems() == null || single.getSubItems().isEmpty());
        // "nochange" also hands over the reversed list.
        assertEquals("list2", north.calls.get(3));
        assertEquals(1, ((List<?>) north.calls.get(4)).size());
        assertEquals(1, north.calls.get(5));

        HistoryViewSpy province = new HistoryViewSpy();
        new DetectingTheBallPresenter(answering(entity), province)
                .getHistoryList(false, "200003", "change", "2024-05-01", "2024-05-08", "1", "2");
        // With type change, only the first list is handed over, so exactly three entries are
        // recorded.
        assertEquals(3, province.calls.size());
        @SuppressWarnings("unchecked")
        List<MultiItemEntity> changed = (List<MultiItemEntity>) province.calls.get(1);
        // A numeric region is carried onto the runs as the int 200003.
        assertEquals(200003, ((ForecastHistoryLevel0) changed.get(0)).getSubItems().get(0).getRegionCode());
    }

    @Test
    public void formatData_putsARowHeaderBeforeEveryGroup_evenANullOne() throws Exception {
        List<List<DetectingTheBallEntity>> rows = new ArrayList<>();
        // Builds ten rows for head digits 0 to 9. Row 4 is null, and every other row holds one
        // cell coded with its head digit followed by "5".
        for (int head = 0; head < 10; head++) {
            if (head == 4) {
                rows.add(null);
                continue;
            }
            DetectingTheBallEntity cell = new DetectingTheBallEntity();
            cell.setCode(head + "5");
            rows.add(Arrays.asList(cell));
        }
        DetectingTheBallPresenter presenter = new DetectingTheBallPresenter(answering(null), new HistoryViewSpy());
        // formatData is private and is reached by reflection, taking a context and the rows.
        Method formatData = DetectingTheBallPresenter.class.getDeclaredMethod("formatData", Context.class, List.class);
        formatData.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<DetectingTheBallEntity> flat = (List<DetectingTheBallEntity>) formatData.invoke(presenter, AppRun.app(), rows);
        List<String> shown = new ArrayList<>();
        for (DetectingTheBallEntity entity : flat) shown.add(entity.getCode());
        // Each row index gets a header cell coded with its digit, followed by that row's cells.
        // The null row 4 still gets header "4" but no cells, so "4" is followed directly by "5".
        assertEquals(Arrays.asList("0", "05", "1", "15", "2", "25", "3", "35", "4", "5", "55", "6", "65",
                "7", "75", "8", "85", "9", "95"), shown);
    }
}

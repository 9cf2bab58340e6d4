/*
 * Robolectric tests of the dream book (DreamlandActivity), the new play screen (PlayNewActivity)
 * and the older PlayActivity, plus direct checks of DreamPresenter's letter mapping and the play
 * draw's tables. The play draws tick on RxJava's computation scheduler. takeClock puts a
 * TestScheduler in its place, so tick moves a draw forward by exact seconds, and tearDown removes
 * the handler again. The slot and length arrays give the fill order each tick must follow. heads,
 * tails and table rebuild the head and tail tables from the drawn numbers, to compare with what
 * rv_head_tail holds.
 */
package com.norvorix.vn.misc;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.DreamContainerEntity;
import com.norvorix.vn.entity.DreamlandEntity;
import com.norvorix.vn.mvp.contract.DreamContract;
import com.norvorix.vn.mvp.presenter.DreamPresenter;
import com.norvorix.vn.ui.activity.DreamlandActivity;
import com.norvorix.vn.ui.activity.PlayActivity;
import com.norvorix.vn.ui.activity.PlayNewActivity;
import com.norvorix.vn.ui.adapter.DreamlandAdapter;
import com.norvorix.vn.ui.fragment.playNew.PlayMBFragment;
import com.norvorix.vn.ui.fragment.playNew.PlayMNTAllFragment;
import com.norvorix.vn.ui.fragment.playNew.PlayMNTSingleFragment;
import com.norvorix.vn.util.ZSPTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dream book, the play draw and the older play screen, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class DreamPlayTest {

    /** The north draw's slots in the order PlayMBFragment fills them, one a tick. */
    private static final int[] MB_SLOTS = {R.id.tv_one, R.id.tv_two1, R.id.tv_two2, R.id.tv_three1, R.id.tv_three2,
            R.id.tv_three3, R.id.tv_three4, R.id.tv_three5, R.id.tv_three6, R.id.tv_four1, R.id.tv_four2, R.id.tv_four3,
            R.id.tv_four4, R.id.tv_five1, R.id.tv_five2, R.id.tv_five3, R.id.tv_five4, R.id.tv_five5, R.id.tv_five6,
            R.id.tv_six1, R.id.tv_six2, R.id.tv_six3, R.id.tv_seven1, R.id.tv_seven2, R.id.tv_seven3, R.id.tv_seven4,
            R.id.tv_zero};
    /** First prize to seventh: 9 five-digit, 10 four-digit, 3 three-digit, 4 two-digit, then the special. */
    private static final int[] MB_LENGTHS = {5, 5, 5, 5, 5, 5, 5, 5, 5, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 3, 3, 3, 2, 2, 2, 2, 5};
    /** A south or central draw's slots in the order PlayMNTSingleFragment fills them. */
    private static final int[] MNT_SLOTS = {R.id.tv_g8, R.id.tv_g7, R.id.tv_g61, R.id.tv_g62, R.id.tv_g63, R.id.tv_g5,
            R.id.tv_g41, R.id.tv_g42, R.id.tv_g43, R.id.tv_g44, R.id.tv_g45, R.id.tv_g46, R.id.tv_g47, R.id.tv_g31,
            R.id.tv_g32, R.id.tv_g2, R.id.tv_g1, R.id.tv_g0};
    /** Eighth prize to special: 2, 3, 4 four times, 5 eleven times, 6. */
    private static final int[] MNT_LENGTHS = {2, 3, 4, 4, 4, 4, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 6};

    /** The play draws tick once a second on RxJava's computation clock, run here by hand. */
    private TestScheduler clock;

    @Before
    public void setUp() {
        AppRun.pointAppAtServer();
    }

    @After
    public void tearDown() {
        // A null handler gives back the default computation scheduler, so no later test keeps a
        // hand-run clock.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /**
     * Must run before Play is tapped, so the draw's timer is made on the TestScheduler.
     */
    private void takeClock() {
        clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                // Returns the field as it stands when asked, so a later takeClock replaces the
                // clock for new timers.
                return clock;
            }
        });
    }

    private void tick(int seconds) {
        // Runs every task due within the span in one go; tick(16) fires 16 one-second ticks. The
        // settle lets their UI updates run on the main looper.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        AppRun.settle(60);
    }

    @Test
    public void dreamBookFromMorePanel() throws Exception {
        MainActivity main = AppRun.startMain();
        // ll_main4 opens the more panel, and ll_dream then starts the dream book.
        AppRun.click(main.findViewById(R.id.ll_main4));
        AppRun.click(main.findViewById(R.id.ll_dream));
        DreamlandActivity dream = (DreamlandActivity) AppRun.followNext(5000);
        RecyclerView list = dream.findViewById(R.id.rv_list);
        final DreamlandAdapter adapter = (DreamlandAdapter) list.getAdapter();
        // The entries arrive asynchronously, so the test waits for the first load.
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getData().size() > 0;
            }
        }, 5000);
        AppRun.capture(dream, new File("target/misc/dream"));

        // The server's whole book, grouped by first letter: accented letters index under their
        // plain one, so "Ám sát" and "Ăn cơm" come under A and "Đám cưới" under D.
        assertEquals(36, adapter.getData().size());
        String screen = AppRun.screenText(dream);
        // The screen starts with the title, then each entry's name followed by its numbers.
        assertTrue(screen, screen.startsWith("Dream book\nÁm sát\n37, 73\nÂm phủ\n29, 92\nĂn cơm\n26, 62"));
        List<String> tags = new ArrayList<>();
        for (DreamlandEntity e : adapter.getData()) {
            tags.add(e.getSuspensionTag());
        }
        List<String> sorted = new ArrayList<>(tags);
        // "#" is mapped to "~", which sorts after every capital letter, so "#" entries must come
        // last. The tags must already be in this order.
        Collections.sort(sorted, (a, b) -> ("#".equals(a) ? "~" : a).compareTo("#".equals(b) ? "~" : b));
        assertEquals(sorted, tags);
        int firstD = tags.indexOf("D");
        assertEquals("Đám cưới", adapter.getData().get(firstD).getName());

        // Touching D on the index bar shows the letter and brings the first D entry to the top.
        View bar = dream.findViewById(R.id.indexBar);
        // Treats the bar as 27 equal rows. y = 3.5 rows is the middle of the fourth row, the one
        // expected to be D.
        float letterHeight = bar.getHeight() / 27f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f,
                letterHeight * 3.5f, 0));
        AppRun.settle(200);
        TextView hint = dream.findViewById(R.id.tvSideBarHint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("D", hint.getText().toString());
        // Touching D must scroll so the first D entry is the top visible row.
        assertEquals(firstD, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, bar.getWidth() / 2f,
                letterHeight * 3.5f, 0));
        // Lifting the finger hides the letter hint again.
        assertEquals(View.GONE, hint.getVisibility());

        // Typing asks the server again after a short pause: "ca" matches Cá and Cá chép.
        EditText input = dream.findViewById(R.id.et_input_number);
        // The search runs after a pause, so the test waits for the two results rather than
        // checking at once.
        input.setText("ca");
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getData().size() == 2;
            }
        }, 5000);
        assertEquals("Cá", adapter.getData().get(0).getName());
        assertEquals("16, 61", adapter.getData().get(1).getNumber());

        // No entry holds the text: the empty view replaces the list.
        input.setText("qqq");
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getData().isEmpty();
            }
        }, 5000);
        assertEquals(View.VISIBLE, dream.findViewById(R.id.ll_empty).getVisibility());
        // With no results, the empty view is shown and the data frame is hidden.
        assertEquals(View.GONE, dream.findViewById(R.id.fl_data).getVisibility());
    }

    @Test
    public void playDrawFromMorePanel() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.click(main.findViewById(R.id.ll_main4));
        AppRun.click(main.findViewById(R.id.ll_play));
        PlayNewActivity play = (PlayNewActivity) AppRun.followNext(5000);
        AppRun.settle(500);
        TextView province = play.findViewById(R.id.tv_province);
        TextView button = play.findViewById(R.id.tv_play);
        // The play screen opens on Miền Bắc.
        assertEquals("Miền Bắc", province.getText().toString());

        // South, on the last Monday before today: the server's Monday provinces, under "All".
        AppRun.click(Ui.withText(play.findViewById(R.id.magic_indicator), "Miền Nam"));
        // Yesterday, then back to a Monday. On a Tuesday this is yesterday; on a Monday it is a
        // week ago, never today.
        LocalDate monday = LocalDate.now().minusDays(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        pickDate(play, monday);
        // The date label shows the ISO yyyy-MM-dd form that LocalDate.toString also gives.
        assertEquals(monday.toString(), ((TextView) play.findViewById(R.id.tv_date)).getText().toString());
        AppRun.click(play.findViewById(R.id.fl_province));
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        assertEquals(Arrays.asList("All", "TP. Hồ Chí Minh", "Đồng Tháp", "Cà Mau"),
                AppRun.visibleTexts(popup.getContentView()));
        // Row 0 is "All". Tapping it closes the popup and sets the label.
        Ui.tapRow((RecyclerView) popup.getContentView().findViewById(R.id.rv_list), 0);
        assertFalse(popup.isShowing());
        assertEquals("All", province.getText().toString());

        // Swaps the scheduler before Play, so the draw's timer uses the hand-run clock.
        takeClock();
        AppRun.click(button);
        PlayMNTAllFragment draw = (PlayMNTAllFragment) shown(play);
        assertEquals("Drawing…", button.getText().toString());
        assertEquals(Arrays.asList("TP. Hồ Chí Minh", "Đồng Tháp", "Cà Mau"), Arrays.asList(
                text(play, R.id.tv_title1), text(play, R.id.tv_title2), text(play, R.id.tv_title3)));
        assertEquals(View.GONE, play.findViewById(R.id.tv_title4).getVisibility());
        // Before the first tick, row 0 is empty in each of the three shown columns.
        assertEquals(Arrays.asList(0, 0, 0), columnLengths(play, 0));

        // One row a second, for every province at once: the eighth prize first, the special last.
        tick(1);
        // One tick fills row 0, the two-digit eighth prize, in every column at once; row 1 stays
        // empty.
        assertEquals(Arrays.asList(2, 2, 2), columnLengths(play, 0));
        assertEquals(Arrays.asList(0, 0, 0), columnLengths(play, 1));
        // Play does nothing while the draw runs.
        AppRun.click(button);
        // A second tap during the draw leaves the same fragment in place.
        assertSame(draw, shown(play));
        tick(16);
        // Seventeen ticks in all fill rows 0 to 16, and row 16 holds five digits. Row 17 is still
        // empty, so the button still reads Drawing….
        assertEquals(Arrays.asList(5, 5, 5), columnLengths(play, 16));
        assertEquals(Arrays.asList(0, 0, 0), columnLengths(play, 17));
        assertEquals("Drawing…", button.getText().toString());
        tick(1);
        // The 18th tick fills the six-digit special, and the button goes back to Play.
        assertEquals(Arrays.asList(6, 6, 6), columnLengths(play, 17));
        assertEquals("Play", button.getText().toString());
        AppRun.capture(play, new File("target/misc/play"));
    }

    private static void pickDate(Activity activity, LocalDate day) {
        AppRun.click(activity.findViewById(R.id.fl_date));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so a LocalDate month of 3 is passed as 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        AppRun.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.settle(500);
    }

    private static Fragment shown(PlayNewActivity play) {
        // The draw fragment currently in fl_fragment; a new one replaces it each time Play starts
        // a draw.
        return play.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Digits shown in one row of each shown province column of the all-provinces draw. */
    private static List<Integer> columnLengths(Activity play, int row) {
        List<Integer> lengths = new ArrayList<>();
        for (int id : new int[]{R.id.ll_container1, R.id.ll_container2, R.id.ll_container3, R.id.ll_container4}) {
            ViewGroup column = play.findViewById(id);
            // Hidden columns are skipped, so the list has one entry per shown province: three in
            // playDrawFromMorePanel.
            if (column.getVisibility() == View.VISIBLE) {
                lengths.add(slotText(column.getChildAt(row)).length());
            }
        }
        return lengths;
    }

    /** The number a LotteryView shows, or "" while it shows its loading dots. */
    private static String slotText(View slot) {
        TextView code = slot.findViewById(R.id.tv_code);
        // The code view is hidden while the slot shows its loading dots. isShown is also false if
        // any ancestor is hidden.
        return code.isShown() ? code.getText().toString() : "";
    }

    @Test
    public void olderPlayScreenFromItsIntent() throws Exception {
        // The province chosen in the settings: a south one plays the 18 south slots.
        AppRun.startMain();
        // Set after the app starts and before PlayActivity is created. The test expects this code
        // to show TP. Hồ Chí Minh.
        ZSPTool.putInt("regionCode", 200003);
        Activity old = AppRun.start(new Intent(AppRun.app(), PlayActivity.class));
        assertEquals("TP. Hồ Chí Minh", text(old, R.id.tv_province));
        List<String> before = numbers(old);
        // Counts the 18 digit-only texts on the screen.
        assertEquals(18, before.size());

        // Play shuffles the numbers every 200 ms until Stop.
        TextView button = old.findViewById(R.id.tv_play);
        AppRun.click(button);
        assertEquals("Stop", button.getText().toString());
        // 600 ms is three 200 ms shuffles, so the numbers must have changed from before.
        AppRun.settle(600);
        List<String> running = numbers(old);
        assertNotEquals(before, running);
        AppRun.settle(600);
        assertNotEquals(running, numbers(old));
        // A second tap stops the shuffle, and the numbers then stay the same through another 600
        // ms.
        AppRun.click(button);
        assertEquals("Play", button.getText().toString());
        List<String> stopped = numbers(old);
        AppRun.settle(600);
        assertEquals(stopped, numbers(old));

        // With no province chosen it plays the north draw's 27 slots.
        ZSPTool.putInt("regionCode", 0);
        Activity north = AppRun.start(new Intent(AppRun.app(), PlayActivity.class));
        assertEquals("Miền Bắc", text(north, R.id.tv_province));
        assertEquals(27, numbers(north).size());
    }

    private static List<String> numbers(Activity activity) {
        List<String> numbers = new ArrayList<>();
        for (String t : AppRun.visibleTexts(activity.getWindow().getDecorView())) {
            // Keeps only all-digit texts, which drops province names and button labels.
            if (t.matches("\\d+")) {
                numbers.add(t);
            }
        }
        return numbers;
    }

    // ------------------------------------------------------------------ rules

    /** DreamPresenter turns a leading accented capital into plain letters for the index. */
    @Test
    public void dreamLetterMapping() {
        // Covers accented capitals, a plain capital D with a stroke, a lower-case start and an
        // empty name.
        final String[] names = {"Ổ gà", "Đêm", "Ếch", "Ảnh", "Ăn", "Âm", "Ỉa", "Áo", "Ô tô", "Ốc", "bé", ""};
        final List<DreamlandEntity> shown = new ArrayList<>();
        DreamContract.Model model = new DreamContract.Model() {
            @Override
            public Flowable<BaseEntity<DreamContainerEntity>> getDreamData(String title, String type) {
                List<DreamlandEntity> list = new ArrayList<>();
                for (String name : names) {
                    DreamlandEntity e = new DreamlandEntity();
                    e.setName(name);
                    list.add(e);
                }
                // A null entry checks that the presenter passes it on untouched, at the end of the
                // list.
                list.add(null);
                DreamContainerEntity container = new DreamContainerEntity();
                container.setList(list);
                BaseEntity<DreamContainerEntity> entity = new BaseEntity<>();
                entity.setResult(container);
                return Flowable.just(entity);
            }
        };
        DreamContract.View view = new DreamContract.View() {
            @Override
            public void getDreamData(List<DreamlandEntity> list) {
                shown.addAll(list);
            }
        };
        // The checks that follow read shown at once, so the list must reach the view before this
        // call returns.
        new DreamPresenter(model, view).getDreamData(false, null, "");
        List<String> plain = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            plain.add(shown.get(i).getName_vn());
        }
        // Only the first letter changes and the rest stays: "Áo" becomes "AAo" and "Đêm" becomes
        // "Dêm". "Ốc", "bé" and the empty name are not turned into these plain forms; the empty
        // name gives null.
        assertEquals(Arrays.asList("O gà", "Dêm", "Ech", "Anh", "An", "AAm", "Ia", "AAo", "O tô", "Ốc", "bé", null),
                plain);
        // The null entry is still null and still last.
        assertNull(shown.get(names.length));
    }

    /**
     * The play draw's tick tables: which slot each tick fills and with how many digits, and the
     * head and tail tables built from the numbers, the special marked with "|".
     */
    @Test
    public void playDrawTickTables() throws Exception {
        AppRun.startMain();
        PlayNewActivity play = (PlayNewActivity) AppRun.start(new Intent(AppRun.app(), PlayNewActivity.class));
        // Taken before the first Play tap, so the draw's timer is made on the hand-run clock.
        takeClock();

        // North: 27 ticks.
        AppRun.click(play.findViewById(R.id.tv_play));
        assertTrue(shown(play) instanceof PlayMBFragment);
        // Returns the numbers in draw order, with the special last, as table() requires.
        List<String> mb = runTicks(play, MB_SLOTS, MB_LENGTHS);
        assertEquals(heads(mb), headTailRows(play));
        AppRun.click(play.findViewById(R.id.ll_switch_head_tail));
        // The switch button turns the same rows into the tail table.
        assertEquals(tails(mb), headTailRows(play));

        // South, one province: 18 ticks.
        AppRun.click(Ui.withText(play.findViewById(R.id.magic_indicator), "Miền Nam"));
        AppRun.click(play.findViewById(R.id.fl_province));
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        // Row 1 is the first province, since row 0 is "All".
        Ui.tapRow((RecyclerView) popup.getContentView().findViewById(R.id.rv_list), 1);
        AppRun.click(play.findViewById(R.id.tv_play));
        assertTrue(shown(play) instanceof PlayMNTSingleFragment);
        List<String> mnt = runTicks(play, MNT_SLOTS, MNT_LENGTHS);
        assertEquals(heads(mnt), headTailRows(play));

        // South, all provinces: each province's own tables, the special joined like the rest.
        AppRun.click(play.findViewById(R.id.fl_province));
        popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        Ui.tapRow((RecyclerView) popup.getContentView().findViewById(R.id.rv_list), 0);
        AppRun.click(play.findViewById(R.id.tv_play));
        assertTrue(shown(play) instanceof PlayMNTAllFragment);
        // Eighteen ticks complete the all-provinces draw.
        tick(18);
        // Selects the second province's head and tail table.
        AppRun.click(play.findViewById(R.id.tv_bottom_title2));
        // The column's children are read in draw order, so its last number is the special.
        assertEquals(heads(column(play, R.id.ll_container2)), headTailRows(play));
        AppRun.click(play.findViewById(R.id.ll_switch_head_tail));
        assertEquals(tails(column(play, R.id.ll_container2)), headTailRows(play));
    }

    /** Advances the draw a tick at a time and checks that each fills the next slot only. */
    private List<String> runTicks(Activity play, int[] slots, int[] lengths) {
        List<String> drawn = new ArrayList<>();
        for (int t = 0; t < slots.length; t++) {
            // The slot must be empty before its tick.
            assertEquals("", slotText(play.findViewById(slots[t])));
            tick(1);
            String number = slotText(play.findViewById(slots[t]));
            // The message names the tick index, so a failure shows which slot had the wrong
            // length.
            assertEquals("tick " + t + ": " + number, lengths[t], number.length());
            if (t + 1 < slots.length) {
                // Each tick fills exactly one slot, so the next slot must still be empty.
                assertEquals("", slotText(play.findViewById(slots[t + 1])));
            }
            drawn.add(number);
        }
        // After the last tick the draw has ended and the button reads Play again.
        assertEquals("Play", text(play, R.id.tv_play));
        return drawn;
    }

    private static List<String> column(Activity play, int id) {
        ViewGroup column = play.findViewById(id);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            // An undrawn slot contributes "" here.
            numbers.add(slotText(column.getChildAt(i)));
        }
        return numbers;
    }

    /** The head table of numbers in draw order: for each tens digit, "dt" entries joined by "-". */
    private static List<String> heads(List<String> drawn) {
        return table(drawn, true);
    }

    private static List<String> tails(List<String> drawn) {
        return table(drawn, false);
    }

    private static List<String> table(List<String> drawn, boolean byHead) {
        // Ten rows, one for each digit from 0 to 9, all starting empty.
        List<String> rows = new ArrayList<>(Collections.nCopies(10, ""));
        for (int i = 0; i < drawn.size(); i++) {
            String n = drawn.get(i);
            // Only the last two digits matter, so a number shorter than two characters throws.
            char head = n.charAt(n.length() - 2);
            char tail = n.charAt(n.length() - 1);
            // The digit char minus '0' gives the row index, for example '7' gives 7.
            int row = (byHead ? head : tail) - '0';
            // The last number is the special, written with "|". The "" + forces string joining
            // where head + tail would add two chars as ints. For example, ...45 then special ...90
            // puts "45" in head row 4 and "9|0" in row 9.
            String entry = i == drawn.size() - 1 ? head + "|" + tail : "" + head + tail;
            // Entries in one row are joined by "-" in draw order.
            rows.set(row, rows.get(row).isEmpty() ? entry : rows.get(row) + "-" + entry);
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static List<String> headTailRows(Activity play) {
        RecyclerView rows = play.findViewById(R.id.rv_head_tail);
        // Copies the adapter's data, so later changes to the adapter cannot alter the returned
        // list.
        return new ArrayList<>(((BaseQuickAdapter<String, ?>) rows.getAdapter()).getData());
    }
}

/*
 * Drives the query-result and number-poll screens through the main menu and compares what they
 * show with what the server returns for the same request. The ask helper reads the server's JSON
 * directly and unwraps the BaseEntity envelope, and drawOf and tally build the expected lists from
 * it. The screen side is read through text, title and rows. checkDraw pairs each slot view with
 * the draw number at the same index, so MB_VIEWS and MNT_VIEWS must stay in the server's slot
 * order. Two rule tests check QTextView's suffix marking and the poll's two-digit input check
 * without going through the menu.
 */
package com.norvorix.vn.misc;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.NomPopupEntity;
import com.norvorix.vn.entity.QueryResultEntity;
import com.norvorix.vn.entity.SelectionEntity;
import com.norvorix.vn.entity.SelectionListEntity;
import com.norvorix.vn.ui.activity.QueryResultActivity;
import com.norvorix.vn.ui.activity.SelectionActivity;
import com.norvorix.vn.ui.widget.QTextView;
import com.norvorix.vn.util.ZSPTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Query results and the number poll, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class QueryPollTest {

    /** QMBFragment's views in the order of the north draw's slots: the special first. */
    private static final int[] MB_VIEWS = {R.id.tv_zero, R.id.tv_one, R.id.tv_two1, R.id.tv_two2, R.id.tv_three1,
            R.id.tv_three2, R.id.tv_three3, R.id.tv_three4, R.id.tv_three5, R.id.tv_three6, R.id.tv_four1,
            R.id.tv_four2, R.id.tv_four3, R.id.tv_four4, R.id.tv_five1, R.id.tv_five2, R.id.tv_five3, R.id.tv_five4,
            R.id.tv_five5, R.id.tv_five6, R.id.tv_six1, R.id.tv_six2, R.id.tv_six3, R.id.tv_seven1, R.id.tv_seven2,
            R.id.tv_seven3, R.id.tv_seven4};
    /** QMNTFragment's views in the order of a south or central draw's slots: the eighth prize first. */
    private static final int[] MNT_VIEWS = {R.id.tv_g8, R.id.tv_g7, R.id.tv_g61, R.id.tv_g62, R.id.tv_g63, R.id.tv_g5,
            R.id.tv_g41, R.id.tv_g42, R.id.tv_g43, R.id.tv_g44, R.id.tv_g45, R.id.tv_g46, R.id.tv_g47, R.id.tv_g31,
            R.id.tv_g32, R.id.tv_g2, R.id.tv_g1, R.id.tv_g0};

    @Before
    public void setUp() {
        // Must run before any screen starts or ask is called, because ask builds its URLs from
        // ZSPTool.getBaseApiUrl, the same address the app reads.
        AppRun.pointAppAtServer();
    }

    /** The server stand-in's answer to a request, read straight from it. */
    private static <T> T ask(String pathAndQuery, Type type) throws Exception {
        // Path and query are appended to the base with no separator, so callers pass them without
        // a leading slash.
        HttpURLConnection c = (HttpURLConnection) new URL(ZSPTool.getBaseApiUrl() + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token; an empty body makes next() throw. T is whatever the caller's Type
            // says, and the cast is unchecked.
            BaseEntity<T> entity = new Gson().fromJson(s.useDelimiter("\\A").next(), type);
            return entity.getResult();
        } finally {
            // Runs whether the read succeeded or threw, after the try-with-resources has already
            // closed the scanner and the stream.
            c.disconnect();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void queryResultFromMenu() throws Exception {
        MainActivity main = AppRun.startMain();
        // Cell 9 of the menu grid has to open QueryResultActivity; if it opens a different screen,
        // the cast on the next line fails the test.
        Ui.menuItem(main, 9);
        QueryResultActivity query = (QueryResultActivity) AppRun.followNext(5000);
        AppRun.settle(500);
        assertEquals("Miền Bắc", text(query, R.id.tv_province));

        // Yesterday's north draw, checked for the last two digits of its first seventh prize.
        LocalDate day = LocalDate.now().minusDays(1);
        // The date is picked before drawOf runs, so the screen and the server request both cover
        // the same day.
        pickDate(query, day);
        List<String> north = drawOf("100001", day);
        // The north draw has 27 numbers, one for each of the 27 views in MB_VIEWS, so every view
        // gets checked.
        assertEquals(27, north.size());
        // Index 23 is the slot shown in tv_seven1. Its last two characters become the number, so a
        // value "57" stays "57" and a value "1257" gives "57".
        String number = north.get(23).substring(north.get(23).length() - 2);
        checkDraw(query, number, north, MB_VIEWS);
        // The heading is the region code, two tabs, the region, then the date as dd/MM/yyyy and
        // the English weekday, each after one tab.
        assertEquals(String.format("XSMB\t\tMiền Bắc\t%s\t%s", day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                weekday(day)), title(query));

        // The same day in the south, for its second province.
        AppRun.click(Ui.withText(query.findViewById(R.id.magic_indicator), "Miền Nam"));
        // The province popup opens after the tab switch, so it lists the southern provinces.
        AppRun.click(query.findViewById(R.id.fl_province));
        PopupWindow popup = shadowOf(AppRun.app()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.rv_list);
        String name = AppRun.visibleTexts(rows).get(1);
        // Row 1's visible name and its NomPopupEntity id are both read before the tap. That way
        // the label check and drawOf use the same province, and the id serves as the region code.
        String code = ((NomPopupEntity) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(1)).getId();
        Ui.tapRow(rows, 1);
        assertEquals(name, text(query, R.id.tv_province));
        List<String> south = drawOf(code, day);
        // A southern draw has 18 numbers, matching the 18 views in MNT_VIEWS.
        assertEquals(18, south.size());
        // Index 17 is the last slot, tv_g0. substring(4) keeps everything from the fifth character
        // on, so "123456" gives "56".
        checkDraw(query, south.get(17).substring(4), south, MNT_VIEWS);
        // Only the prefix is checked here, because the date and weekday format was already checked
        // for the north.
        assertTrue(title(query), title(query).startsWith("XSMN\t\t" + name + "\t"));
        AppRun.capture(query, new File("target/misc/query"));
    }

    /** Enters the number, checks, and compares the shown draw and its marks with the server's. */
    private static void checkDraw(QueryResultActivity query, String number, List<String> draw, int[] views) {
        ((EditText) query.findViewById(R.id.et_input)).setText(number);
        // Tapping tv_query runs the check, and the settle lets the marks and the count line redraw
        // before they are read.
        AppRun.click(query.findViewById(R.id.tv_query));
        AppRun.settle(1000);
        int matched = 0;
        for (int i = 0; i < views.length; i++) {
            TextView view = query.findViewById(views[i]);
            // Views and draw numbers share indexes, so the draw must hold at least views.length
            // numbers.
            assertEquals(draw.get(i), view.getText().toString());
            // A slot counts as marked only when its text carries exactly one ForegroundColorSpan.
            // Plain, unspanned text counts as unmarked.
            boolean marked = view.getText() instanceof Spanned && ((Spanned) view.getText()).getSpans(0,
                    view.length(), ForegroundColorSpan.class).length == 1;
            // A slot must be marked exactly when its number ends with the entered one. With "56",
            // "123456" is marked and "5612" is not. The slot's own number serves as the assertion
            // message.
            assertEquals(draw.get(i), draw.get(i).endsWith(number), marked);
            matched += marked ? 1 : 0;
        }
        // The entered number was taken from the draw itself, so at least the slot it came from
        // must match.
        assertTrue(matched > 0);
        assertEquals(number + ": " + matched + " prizes matched", text(query, R.id.tv_count));
    }

    /** The heading of the shown draw: its region, province, day and weekday. */
    private static String title(QueryResultActivity query) {
        // The heading sits in the fragment placed in fl_fragment rather than in the activity's own
        // views. If no fragment is there, the getView call throws.
        return text(query.getSupportFragmentManager().findFragmentById(R.id.fl_fragment).getView(), R.id.tv_date);
    }

    /** The server's numbers of one draw, in its slot order. */
    private static List<String> drawOf(String regionCode, LocalDate day) throws Exception {
        // LocalDate's toString gives the ISO form yyyy-MM-dd, which is what the date parameter
        // carries.
        QueryResultEntity entity = ask("findNumber/getLottery?regionCode=" + regionCode + "&date=" + day,
                new TypeToken<BaseEntity<QueryResultEntity>>() { }.getType());
        List<String> numbers = new ArrayList<>();
        // Each element of preDrawCodeArr is one prize group with its numbers joined by commas.
        // Flattening them in order gives one entry per slot, so "a,b,c" adds three.
        for (String slot : entity.getPreDrawCodeArr()) {
            numbers.addAll(Arrays.asList(slot.split(",")));
        }
        return numbers;
    }

    private static String weekday(LocalDate day) {
        String[] names = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        // getValue runs from 1 for Monday to 7 for Sunday, so subtracting 1 indexes the array. The
        // names are English whatever the device locale.
        return names[day.getDayOfWeek().getValue() - 1];
    }

    private static void pickDate(Activity activity, LocalDate day) {
        AppRun.click(activity.findViewById(R.id.fl_date));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0 while LocalDate months count from 1, hence the minus one.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        AppRun.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.settle(500);
    }

    @Test
    public void numberPollFromMenu() throws Exception {
        MainActivity main = AppRun.startMain();
        // Cell 10 of the menu grid must open the poll; the cast fails otherwise.
        Ui.menuItem(main, 10);
        SelectionActivity poll = (SelectionActivity) AppRun.followNext(5000);
        AppRun.settle(500);
        assertEquals("Miền Bắc", text(poll, R.id.tv_province));
        assertEquals("All, Miền Bắc", text(poll, R.id.tv_title));
        // The server's all-prizes tally for region 100001 must equal the screen's rows, in the
        // same order.
        List<SelectionEntity> tally = tally("all");
        assertEquals(rows(tally), rows(poll));

        // A vote that is not two digits is refused on the device.
        EditText input = poll.findViewById(R.id.et_input);
        input.setText("7");
        AppRun.click(poll.findViewById(R.id.tv_send));
        assertEquals("Please enter two digits", text(poll, R.id.tv_input_error));
        // A one-digit vote is refused before anything is sent, so a fresh tally still equals the
        // old one.
        assertEquals(rows(tally), rows(tally("all")));

        // A vote counts once; the tally comes back from the server with it.
        int before = 0;
        for (SelectionEntity e : tally) {
            // Sums the counts of rows whose code is 42, giving 0 when 42 has no row yet.
            before += e.getCode().equals("42") ? e.getCount() : 0;
        }
        input.setText("42");
        AppRun.click(poll.findViewById(R.id.tv_send));
        AppRun.settle(500);
        assertEquals(View.GONE, poll.findViewById(R.id.tv_input_error).getVisibility());
        // The tip line reports the new total, one more than before.
        assertEquals("Number 42 has " + (before + 1) + " votes", text(poll, R.id.tv_count_tip));
        List<SelectionEntity> after = tally("all");
        assertEquals(rows(after), rows(poll));
        // Rows read "code count percent", and the trailing space stops a count of 3 from matching
        // 31.
        assertTrue(rows(poll).toString().contains("42 " + (before + 1) + " "));

        // The same voter again: refused by the server, the tally unchanged.
        input.setText("42");
        AppRun.click(poll.findViewById(R.id.tv_send));
        AppRun.settle(500);
        // A second vote on the same day is refused by the server, and the tally must still equal
        // the one read after the first vote.
        assertEquals("You have already voted today", text(poll, R.id.tv_input_error));
        assertEquals(rows(after), rows(tally("all")));
        AppRun.capture(poll, new File("target/misc/poll"));

        // The special prize's poll has its own tally.
        AppRun.click(poll.findViewById(R.id.tv_type2));
        AppRun.settle(500);
        assertEquals("Special, Miền Bắc", text(poll, R.id.tv_title));
        assertEquals(rows(tally("special")), rows(poll));
    }

    private static List<SelectionEntity> tally(String type) throws Exception {
        // The region code is fixed at 100001, the same code drawOf uses for the north and the
        // region the poll shows.
        SelectionListEntity list = ask("vote/getList?type=" + type + "&regionCode=100001",
                new TypeToken<BaseEntity<SelectionListEntity>>() { }.getType());
        return list.getList();
    }

    private static List<String> rows(List<SelectionEntity> tally) {
        List<String> rows = new ArrayList<>();
        for (SelectionEntity e : tally) {
            // Flattens each entry to "code count percent", so a whole tally can be compared with a
            // single equals.
            rows.add(e.getCode() + " " + e.getCount() + " " + e.getPercent());
        }
        return rows;
    }

    /** The rows of the poll's list: number, votes and share; the first one as it is shown. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(SelectionActivity poll) {
        RecyclerView list = poll.findViewById(R.id.rv_list);
        // Every row's expected text comes from the adapter's data, but only the first laid-out
        // child is compared with what is drawn. An empty list makes get(0) throw.
        List<String> rows = rows(((BaseQuickAdapter<SelectionEntity, ?>) list.getAdapter()).getData());
        View first = list.getChildAt(0);
        assertEquals(rows.get(0), text(first, R.id.tv_number) + " " + text(first, R.id.tv_count) + " "
                + text(first, R.id.tv_percent));
        return rows;
    }

    private static String text(View root, int id) {
        // Same read as the Activity overload, for fragment views and list rows.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // ------------------------------------------------------------------ rules

    /** QTextView marks and counts a number only when the text ends with it. */
    @Test
    public void qTextViewSuffixMatch() {
        QTextView view = new QTextView(AppRun.app());
        // The return value is the number of matches, here 1.
        assertEquals(1, view.setText("12345", "45"));
        Spanned marked = (Spanned) view.getText();
        ForegroundColorSpan[] spans = marked.getSpans(0, marked.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // The span covers indexes 3 to 5, the last two characters of "12345".
        assertEquals(3, marked.getSpanStart(spans[0]));
        assertEquals(5, marked.getSpanEnd(spans[0]));
        // A number counts as a suffix of itself.
        assertEquals(1, view.setText("12345", "12345"));

        // Elsewhere in the number, longer than it, or no number entered: shown plain, not counted.
        for (String su : new String[]{"34", "23", "012345", "", null}) {
            // "34" and "23" sit inside the text but not at its end, "012345" is longer than the
            // text, and the empty and null values mean nothing was entered.
            assertEquals(su, 0, view.setText("12345", su));
            assertEquals("12345", view.getText().toString());
            // Passes either for plain text or for spanned text with no colour span.
            assertTrue(!(view.getText() instanceof Spanned)
                    || ((Spanned) view.getText()).getSpans(0, 5, ForegroundColorSpan.class).length == 0);
        }
        // No number in the slot: blank.
        assertEquals(0, view.setText(null, "45"));
        assertEquals("", view.getText().toString());
        assertEquals(0, view.setText(" ", "45"));
        assertEquals("", view.getText().toString());
    }

    /** The poll sends only two characters (the box takes no more): fewer show the hint and send nothing. */
    @Test
    public void pollInputCheck() throws Exception {
        AppRun.startMain();
        SelectionActivity poll = (SelectionActivity) AppRun.start(new Intent(AppRun.app(), SelectionActivity.class));
        // The special tally is taken because the test switches to tv_type2 before voting.
        List<String> before = rows(tally("special"));
        AppRun.click(poll.findViewById(R.id.tv_type2));
        AppRun.settle(500);
        EditText input = poll.findViewById(R.id.et_input);
        // Both an empty box and a single digit must show the hint.
        for (String vote : new String[]{"", "5"}) {
            input.setText(vote);
            AppRun.click(poll.findViewById(R.id.tv_send));
            AppRun.settle(300);
            assertEquals(vote, View.VISIBLE, poll.findViewById(R.id.tv_input_error).getVisibility());
            assertEquals("Please enter two digits", text(poll, R.id.tv_input_error));
            // The count tip stays hidden because no vote was sent.
            assertEquals(View.GONE, poll.findViewById(R.id.tv_count_tip).getVisibility());
        }
        assertEquals(before, rows(tally("special")));
        // Changing the type clears the hint and the box.
        AppRun.click(poll.findViewById(R.id.tv_type1));
        assertEquals(View.GONE, poll.findViewById(R.id.tv_input_error).getVisibility());
        assertEquals("", input.getText().toString());
    }
}

/*
 * Drives the day and night switching and the settings rules through the running app. Time-tick
 * broadcasts raise the day or night prompt in a window over the main screen. A TimeChangeReceiver
 * driven directly with a recording listener checks the hour boundaries and the once-per-evening
 * mark. The feedback checks are read from their toasts, and push messages are turned into
 * notifications whose count and channel are read back. Every rule reads ZSPTool, so each case
 * writes the keys it relies on before it acts, and setClock has to run before a tick because the
 * receiver decides by ZTimeTool's clock.
 */
package com.norvorix.vn.settings;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.callback.IOnDayNightChangeListener;
import com.norvorix.vn.entity.UMsgEntity;
import com.norvorix.vn.receiver.TimeChangeReceiver;
import com.norvorix.vn.ui.activity.FeedbackActivity;
import com.norvorix.vn.ui.activity.SettingActivity;
import com.norvorix.vn.ui.activity.WindowActivity;
import com.norvorix.vn.ui.dialog.SettingDayNotifyDialog;
import com.norvorix.vn.ui.dialog.SettingNightNotifyDialog;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.helper.VnHelp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The day and night prompts of the time tick and the rules under the other settings tests: the day
 * and night windows, the feedback checks, and which push messages become notifications. ZTimeTool
 * is instrumented so that its clock (getCurTimeMills) is Robolectric's, which these tests set to
 * an hour of today; its dates stay the real ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", instrumentedPackages = {"com.norvorix.vn.util.ZTimeTool"})
public class SettingsRulesTest {

    @Before
    public void setUp() throws Exception {
        AppRun.pointAppAtServer();
        // Cleared before the test as well as after it, because StartAndNavigationTest never clears
        // this list and its activities may still be registered when this class runs.
        SettingsTaps.forgetEarlierActivities();
    }

    @After
    public void tearDown() throws Exception {
        // Leave day mode set and no screens for AppCompat to recreate when the next start sets it.
        SettingsTaps.forgetEarlierActivities();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void timeTicksBringTheDayAndNightPromptsAndTheSwitchFlipsTheMode() throws Exception {
        AppRun.startMain();
        // In the morning a stored night mode brings the day prompt.
        setClock(10, 0, 0);
        // Stored after startMain so the mode is night when the tick arrives. The test pairs 2 with
        // night (isNight is true after the night prompt) and 1 with day.
        ZSPTool.putInt("dayNightMode", 2);
        // acceptPrompt looks up MainActivity again instead of reusing the old reference, because
        // accepting the prompt may recreate the screen for the new mode.
        MainActivity main = acceptPrompt(SettingDayNotifyDialog.class, R.string.day_notify_tip);
        assertEquals(1, ZSPTool.getInt("dayNightMode", 1));
        assertFalse(isNight(main));

        // In the evening day mode brings the night prompt, here accepted with Settings open.
        SettingsTaps.openFromMenu(main, 7);
        // Moving the clock from 10:00 to 20:00 crosses the 18:00 boundary checked in the next
        // test. The day mode just stored by the day prompt therefore now brings the night prompt.
        setClock(20, 0, 0);
        main = acceptPrompt(SettingNightNotifyDialog.class, R.string.night_notify_tip);
        assertEquals(2, ZSPTool.getInt("dayNightMode", 1));
        assertTrue(isNight(main));

        // By hand: the settings' night switch shows the mode and turns it off.
        Activity settings = SettingsTaps.resumed(SettingActivity.class);
        // The switch is checked here only because the accepted night prompt stored mode 2.
        assertTrue(((CompoundButton) settings.findViewById(R.id.switch_night)).isChecked());
        AppRun.click(settings.findViewById(R.id.switch_night));
        assertEquals(1, ZSPTool.getInt("dayNightMode", 1));
        // SettingActivity is fetched again, since the instance tapped may have been recreated for
        // the day theme.
        assertFalse(isNight(SettingsTaps.resumed(SettingActivity.class)));
    }

    @Test
    public void dayRunsFromSevenToSixAndOnlyThePromptOfTheOtherModeComes() {
        Prompts prompts = new Prompts();
        TimeChangeReceiver receiver = new TimeChangeReceiver();
        receiver.setIOnDayNightChangeListener(prompts);
        // Each time is paired with whether it is day. 07:00:00 and 17:59:59 are the first and last
        // seconds of the day window, 06:59:59 and 18:00:00 the seconds just outside it, and
        // 23:30:00 is a plain night hour.
        String[] times = {"06:59:59", "07:00:00", "17:59:59", "18:00:00", "23:30:00"};
        boolean[] day = {false, true, true, false, false};
        for (int i = 0; i < times.length; i++) {
            String[] hms = times[i].split(":");
            setClock(Integer.parseInt(hms[0]), Integer.parseInt(hms[1]), Integer.parseInt(hms[2]));
            // With night stored (mode 2), only a day time brings a prompt, and it is the day one.
            // For example, at 06:59:59 day[0] is false, so the expected result is empty.
            assertEquals(times[i], day[i] ? "day" : "", prompts.after(receiver, 2, 0));
            // With day stored (mode 1) it is the reverse, so a time that already matches the
            // stored mode never prompts.
            assertEquals(times[i], day[i] ? "" : "night", prompts.after(receiver, 1, 0));
            // Prompts turned off in the settings (or the night prompt's checkbox).
            assertEquals(times[i], "", prompts.after(receiver, 2, 1));
            assertEquals(times[i], "", prompts.after(receiver, 1, 1));
            // Only at the first second of day is the night-shown flag checked; one tick there with
            // day mode stored resets it to false.
            if (times[i].equals("07:00:00")) {
                // The day clears the mark that tonight's prompt was shown.
                ZSPTool.putBoolean("NightNotifyTime1", true);
                prompts.after(receiver, 1, 0);
                assertFalse(ZSPTool.getBoolean("NightNotifyTime1", true));
            }
        }
        // Shown once this evening (at 18:30): not again.
        ZSPTool.putString("NightNotifyTime", LocalDate.now() + "=18:30:00");
        ZSPTool.putBoolean("NightNotifyTime1", true);
        assertEquals("", prompts.after(receiver, 1, 0));
    }

    @Test
    public void feedbackChecksShowTheirMessageInOrderAndSendNothing() throws Exception {
        // The count of feedback held by the server is taken first, so the last assertion proves
        // that none of the refused attempts reached it.
        Activity feedback = AppRun.start(new Intent(AppRun.app(), FeedbackActivity.class));
        int sent = AppRun.server().feedback().size();
        // Only the first failing check is reported, in a fixed order. An empty problem wins even
        // when contact and name are filled, then an empty contact, then an empty name.
        assertEquals(feedback.getString(R.string.feedback_problem_null_tip), send(feedback, "", "", ""));
        assertEquals(feedback.getString(R.string.feedback_problem_null_tip), send(feedback, "", "an@mail.vn", "An"));
        assertEquals(feedback.getString(R.string.feedback_contact_null_tip), send(feedback, "Chậm", "", "An"));
        assertEquals(feedback.getString(R.string.feedback_nickname_null_tip), send(feedback, "Chậm", "12345", ""));
        String notContact = feedback.getString(R.string.feedback_contact_null_tip_error);
        // With all three fields filled, the contact still has to pass a format check. The values
        // 12345, an@mail and 091234 are all refused with the same message.
        assertEquals(notContact, send(feedback, "Chậm", "12345", "An"));
        assertEquals(notContact, send(feedback, "Chậm", "an@mail", "An"));
        assertEquals(notContact, send(feedback, "Chậm", "091234", "An"));
        // A refused send leaves the feedback screen open.
        assertFalse(feedback.isFinishing());
        assertEquals(sent, AppRun.server().feedback().size());
    }

    @Test
    public void pushKindsFollowTheirSwitchesAndAlertsFollowBellAndVibration() throws Exception {
        NotificationManager manager = SettingsTaps.notifications();
        // Kinds 1, 2 and 3 are the north, south and central draws.
        String[] keys = {"notify_xsmb", "notify_xsmn", "notify_xsmt"};
        // Six cases: each kind once with only its own switch on and once with only its own switch
        // off. On must give exactly one notification, off none.
        for (int kind = 1; kind <= 3; kind++) {
            for (boolean on : new boolean[]{true, false}) {
                // The other kinds' switches are set the other way, so a wrong key shows.
                for (int k = 0; k < 3; k++) {
                    ZSPTool.putBoolean(keys[k], k == kind - 1 ? on : !on);
                }
                assertEquals("kind " + kind + " on " + on, on ? 1 : 0, notify(manager, kind).size());
            }
        }
        for (String key : keys) {
            ZSPTool.putBoolean(key, false);
        }
        // With all three draw switches off, a kind 4 message is still shown, so kind 4 follows
        // none of these switches.
        assertEquals(1, notify(manager, 4).size());

        // Sound follows the bell ("voice") and vibration the "shock" switch. Each message gets
        // the channel of its second, so each waits for a new one.
        ZSPTool.putBoolean("notify_xsmb", true);
        ZSPTool.putBoolean("voice", true);
        ZSPTool.putBoolean("shock", false);
        // Without this wait the second message could land on the first one's channel, whose sound
        // and vibration cannot change once the channel exists.
        nextSecond();
        // notify cancels everything first, so the list holds only this message's notification.
        NotificationChannel channel = channelOf(manager, notify(manager, 1).get(0));
        assertNotNull(channel.getSound());
        assertFalse(channel.shouldVibrate());
        ZSPTool.putBoolean("voice", false);
        ZSPTool.putBoolean("shock", true);
        nextSecond();
        channel = channelOf(manager, notify(manager, 1).get(0));
        assertNull(channel.getSound());
        assertTrue(channel.shouldVibrate());
    }

    /** Sets the clock of ZTimeTool (and Robolectric's) to that time of today. */
    private static void setClock(int hour, int minute, int second) {
        // Builds today's date at that time in the device zone as epoch milliseconds. The uptime
        // clock is then advanced by the gap so that SystemClock.uptimeMillis equals that instant;
        // for example, uptime 5,000 and target 1,000,000 advance it by 995,000 ms.
        long target = LocalDate.now().atTime(LocalTime.of(hour, minute, second))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        ShadowSystemClock.advanceBy(Duration.ofMillis(target - SystemClock.uptimeMillis()));
    }

    /** A minute passes: the prompt opens over the main screen, and its OK is tapped. */
    private static MainActivity acceptPrompt(Class<? extends DialogFragment> prompt, int tip) throws Exception {
        // Earlier start records are cleared so that followNext returns the activity this tick
        // starts, not an older one.
        shadowOf(AppRun.app()).clearNextStartedActivities();
        // Broadcast through the app rather than handed to a TimeChangeReceiver, so the prompt
        // arrives the way the running app raises it.
        AppRun.app().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // The prompt is expected in a WindowActivity started within 3000 ms.
        Activity window = AppRun.followNext(3000);
        assertTrue(window instanceof WindowActivity);
        DialogFragment dialog = SettingsTaps.dialog(window, prompt);
        // The right dialog is confirmed by finding the expected tip among the visible texts of its
        // window.
        assertTrue(AppRun.visibleTexts(dialog.getDialog().getWindow().getDecorView()).contains(window.getString(tip)));
        AppRun.click(dialog.getDialog().findViewById(R.id.tv_sure));
        // Tapping OK must finish the window, leaving the main screen to come back to the resumed
        // state.
        assertTrue(window.isFinishing());
        return SettingsTaps.resumed(MainActivity.class);
    }

    private static boolean isNight(Activity activity) {
        // uiMode packs several flags together; the mask keeps only the night bits, which equal
        // UI_MODE_NIGHT_YES in night mode.
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Fills the three fields, taps OK and returns the toast it brought. */
    private static String send(Activity feedback, String problem, String contact, String name) {
        ((EditText) feedback.findViewById(R.id.et_problem)).setText(problem);
        ((EditText) feedback.findViewById(R.id.et_email_mobile)).setText(contact);
        ((EditText) feedback.findViewById(R.id.et_name)).setText(name);
        // Reset before the tap so that the latest toast is the one this tap brought.
        ShadowToast.reset();
        AppRun.click(feedback.findViewById(R.id.tv_sure));
        return ShadowToast.getTextOfLatestToast();
    }

    /** The notifications shown for one message of that kind. */
    private static List<Notification> notify(NotificationManager manager, int kind) {
        // Cancelling first leaves only the notifications posted for this one message.
        manager.cancelAll();
        UMsgEntity entity = new UMsgEntity();
        entity.setTitle("Kết quả");
        entity.setContent("Đã có kết quả");
        entity.setMsgType(kind);
        VnHelp.startNotification(AppRun.app(), entity);
        return shadowOf(manager).getAllNotifications();
    }

    private static void nextSecond() throws InterruptedException {
        // Polls System.currentTimeMillis every 20 ms until its whole-second value changes. For
        // example, started at 12.98 s, it returns at about 13.00 s.
        long second = System.currentTimeMillis() / 1000;
        while (System.currentTimeMillis() / 1000 == second) {
            Thread.sleep(20);
        }
    }

    private static NotificationChannel channelOf(NotificationManager manager, Notification notification) {
        // Notification settings such as sound and vibration sit on the channel, so the
        // notification is mapped back to it by its channel id.
        return manager.getNotificationChannel(notification.getChannelId());
    }

    /** Records which prompt the receiver asked for on one tick. */
    private static final class Prompts implements IOnDayNightChangeListener {
        private String last;

        /**
         * Stores the mode and the prompts-off flag, then calls onReceive directly, so any callback
         * has run by the time it returns. For example, after(receiver, 2, 0) at 10:00 returns day.
         */
        String after(TimeChangeReceiver receiver, int mode, int promptsOff) {
            ZSPTool.putInt("dayNightMode", mode);
            ZSPTool.putInt("settingNightNotify", promptsOff);
            last = "";
            receiver.onReceive(AppRun.app(), new Intent(Intent.ACTION_TIME_TICK));
            return last;
        }

        @Override
        public void switchDayMode() {
            last = "day";
        }

        @Override
        public void switchNightMode() {
            last = "night";
        }
    }
}

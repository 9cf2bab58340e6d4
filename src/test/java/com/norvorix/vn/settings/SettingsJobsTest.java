/*
 * Runs settings-related flows from the app's start: notification switches and their effect on
 * pushes, the language choice and restart, the default region, the debug API address, feedback,
 * the update dialog, and the popup image shown when no update is offered. Each test checks both
 * the screens and the server's records. SettingsTaps opens menu entries, delivers pushes and gives
 * the notification manager. setUp points the app at the server and creates the download provider
 * before each test, and tearDown resets the published version after it.
 */
package com.norvorix.vn.settings;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.ui.activity.DebugSettingActivity;
import com.norvorix.vn.ui.activity.FeedbackActivity;
import com.norvorix.vn.ui.activity.LanguageActivity;
import com.norvorix.vn.ui.activity.SettingActivity;
import com.norvorix.vn.ui.activity.SettingAddressActivity;
import com.norvorix.vn.ui.activity.WindowAdsActivity;
import com.norvorix.vn.ui.dialog.AppUpdateDialog;
import com.norvorix.vn.ui.dialog.ImageAdDialog;
import com.norvorix.vn.ui.fragment.ProvinceSelectedFragment;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.helper.VnHelp;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start, through its own screens and the server stand-in: the
 * settings and feedback entries of the menu drawer, the debug address screen, the home tab's
 * update check and the popup image after it, and a push message given to the handler that
 * MainApplicationLike sets. The day and night prompts of the time tick are in SettingsRulesTest,
 * which sets the clock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SettingsJobsTest {

    @Before
    public void setUp() {
        AppRun.pointAppAtServer();
        // Android creates the manifest's content providers at start; Robolectric does not.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
    }

    @After
    public void tearDown() {
        // Undoes publishVersion calls made by the update tests. 1.0.9 is the version the settings
        // screen is expected to show, and the popup-image test relies on it being the app's own
        // version.
        AppRun.server().publishVersion("1.0.9");
    }

    @Test
    public void notificationSwitchesAreKeptAndReadBack() throws Exception {
        MainActivity main = AppRun.startMain();
        // Menu cell 7 opens SettingActivity.
        Activity settings = SettingsTaps.openFromMenu(main, 7);
        assertTrue(settings instanceof SettingActivity);
        for (int id : new int[]{R.id.switch_north, R.id.switch_central, R.id.switch_southern, R.id.switch_shock,
                R.id.switch_bell, R.id.switch_night_notify}) {
            assertTrue(checked(settings, id));
        }
        // Every switch starts on except switch_night.
        assertFalse(checked(settings, R.id.switch_night));
        assertTrue(AppRun.screenText(settings).contains("1.0.9"));

        AppRun.click(settings.findViewById(R.id.switch_north));
        AppRun.click(settings.findViewById(R.id.switch_bell));
        // The push handler reads the north switch: a north result is not shown, a south one is.
        SettingsTaps.push(1, "XSMB", "Kết quả miền Bắc");
        assertEquals(0, shadowOf(SettingsTaps.notifications()).size());
        SettingsTaps.push(2, "XSMN", "Kết quả miền Nam");
        assertEquals(1, shadowOf(SettingsTaps.notifications()).size());

        settings.finish();
        Activity again = SettingsTaps.openFromMenu(main, 7);
        // The reopened screen reads back the stored switches: the two tapped ones are off and the
        // untouched ones are still on.
        assertFalse(checked(again, R.id.switch_north));
        assertFalse(checked(again, R.id.switch_bell));
        assertTrue(checked(again, R.id.switch_central));
        assertTrue(checked(again, R.id.switch_shock));
    }

    @Test
    public void chosenLanguageAppliesToTheScreens() throws Exception {
        MainActivity main = AppRun.startMain();
        Activity settings = SettingsTaps.openFromMenu(main, 7);
        // The system's English is in use.
        assertEquals("English", text(settings, R.id.tv_language));
        AppRun.click(settings.findViewById(R.id.ll_language));
        Activity language = AppRun.followNext(3000);
        assertTrue(language instanceof LanguageActivity);
        AppRun.click(language.findViewById(R.id.ll_language_cn));

        // The app starts again at the main screen, in Chinese.
        Activity restarted = AppRun.followNext(3000);
        assertTrue(restarted instanceof MainActivity);
        // The restarted screen's own resources carry the chosen locale.
        assertEquals("zh", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Activity settingsAgain = SettingsTaps.openFromMenu(restarted, 7);
        assertEquals("zh", settingsAgain.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("中文", text(settingsAgain, R.id.tv_language));
        // The main tabs read in the chosen language, and English brings them back.
        assertEquals("开奖结果", text(restarted, R.id.tv1));
        // Each language pick restarts the app, so every check after this one reads from the newest
        // main screen.
        Activity vi = pickLanguage(settingsAgain, R.id.ll_language_vi);
        assertEquals("Kết quả", text(vi, R.id.tv1));
        assertEquals("Results", text(pickLanguage(SettingsTaps.openFromMenu(vi, 7), R.id.ll_language_en), R.id.tv1));
    }

    @Test
    public void defaultRegionPickedInSettingsIsKept() throws Exception {
        MainActivity main = AppRun.startMain();
        Activity settings = SettingsTaps.openFromMenu(main, 7);
        // The default region code 200003 is shown until the user picks another.
        assertEquals(VnHelp.getProvince(200003), text(settings, R.id.tv_province_southern));
        AppRun.click(settings.findViewById(R.id.ll_address_southern));
        Activity address = AppRun.followNext(3000);
        assertTrue(address instanceof SettingAddressActivity);
        ViewPager pager = address.findViewById(R.id.base_view_pager);
        // A southern code (2xxxxx) opens the southern page.
        assertEquals(0, pager.getCurrentItem());

        // The tab whose text is the central region's string moves the pager to page 2.
        AppRun.click(withText(address.getWindow().getDecorView(), address.getString(R.string.central)));
        assertEquals(2, pager.getCurrentItem());
        ProvinceSelectedFragment central = null;
        for (Fragment f : ((SettingAddressActivity) address).getSupportFragmentManager().getFragments()) {
            // The central page's fragment is the one whose "tag" argument is 3. If none matches,
            // central stays null and the next line throws.
            if (f instanceof ProvinceSelectedFragment && f.getArguments().getInt("tag") == 3) {
                central = (ProvinceSelectedFragment) f;
            }
        }
        SettingsTaps.tapRow(central.getView().findViewById(R.id.rv_list), 1);
        // The name and the id arrays are parallel, so index 1 of each belongs to the tapped row.
        String name = address.getResources().getStringArray(R.array.province_central_arr)[1];
        int id = address.getResources().getIntArray(R.array.id_central_arr)[1];
        assertTrue(address.isFinishing());
        // The label keeps the id tv_province_southern but now shows the central province.
        assertEquals(name, text(settings, R.id.tv_province_southern));
        // The stored regionCode equals the picked id; 200003 is only the fallback when no value is
        // stored.
        assertEquals(id, ZSPTool.getInt("regionCode", 200003));

        settings.finish();
        assertEquals(name, text(SettingsTaps.openFromMenu(main, 7), R.id.tv_province_southern));
    }

    @Test
    public void debugScreenSavesTheTypedAddress() throws Exception {
        String base = AppRun.server().getBaseUrl();
        Activity debug = AppRun.start(new Intent(AppRun.app(), DebugSettingActivity.class));
        // The screen shows its label followed by the current base address.
        assertTrue(AppRun.screenText(debug).contains("当前Api地址:" + base));
        EditText field = debug.findViewById(R.id.et_api);
        field.setText("");
        AppRun.click(debug.findViewById(R.id.tv_api_sure));
        assertEquals("请输入服务器API地址", ShadowToast.getTextOfLatestToast());
        // An empty field gives a toast, and the screen stays open.
        assertFalse(debug.isFinishing());

        // The loopback address typed without its closing slash.
        field.setText(base.substring(0, base.length() - 1));
        AppRun.click(debug.findViewById(R.id.tv_api_sure));
        assertEquals(base, ZSPTool.getString("TEST_API_SERVER_URL"));
        assertEquals(base, ZSPTool.getBaseApiUrl());
        assertTrue(debug.isFinishing());
        // Saving kills the app's own process, which ShadowProcess records.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void feedbackGoesToTheServer() throws Exception {
        MainActivity main = AppRun.startMain();
        final Activity feedback = SettingsTaps.openFromMenu(main, 6);
        assertTrue(feedback instanceof FeedbackActivity);
        // The count is taken first so that only the newly added record is checked.
        int before = AppRun.server().feedback().size();
        ((EditText) feedback.findViewById(R.id.et_problem)).setText("Kết quả miền Nam hiện chậm");
        ((EditText) feedback.findViewById(R.id.et_email_mobile)).setText("an.nguyen@mail.vn");
        ((EditText) feedback.findViewById(R.id.et_name)).setText("Nguyễn An");
        AppRun.click(feedback.findViewById(R.id.tv_sure));
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return feedback.isFinishing();
            }
        }, 5000);
        assertEquals(feedback.getString(R.string.commit_success), ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> received = AppRun.server().feedback();
        assertEquals(before + 1, received.size());
        Map<String, Object> record = received.get(received.size() - 1);
        assertEquals("Kết quả miền Nam hiện chậm", record.get("content"));
        assertEquals("an.nguyen@mail.vn", record.get("contact"));
        assertEquals("Nguyễn An", record.get("nickname"));
        // source is set by the app, not typed on the form.
        assertEquals("android-app", record.get("source"));
    }

    /** Starts the app while the server offers the version, and waits for the update dialog. */
    private static Dialog updateDialogFor(String version) throws Exception {
        // Permissions, version and start come in this order, so the start already sees all three.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        AppRun.server().publishVersion(version);
        AppRun.startMain();
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof AppUpdateDialog;
            }
        }, 5000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void updateCheckOffersTheServersNewerVersion() throws Exception {
        Dialog update = updateDialogFor("1.1.0");
        assertTrue(update.isShowing());
        List<String> texts = texts(update);
        // The dialog shows the offered version both in English and in Vietnamese.
        assertTrue(texts.contains("New version 1.1.0"));
        assertTrue(texts.contains("Bản 1.1.0"));
        // The cancel button is visible, so the update can be declined.
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_cancel).getVisibility());

        AppRun.click(update.findViewById(R.id.tv_sure));
        Intent browser = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The download link is the base URL plus download/app-, the version, and .apk.
        assertEquals(AppRun.server().getBaseUrl() + "download/app-1.1.0.apk", browser.getDataString());
        // While an update is offered no popup image follows.
        assertNull(shadowOf(AppRun.app()).getNextStartedActivity());
    }

    @Test
    public void updateCheckComparesVersionsPartByPart() throws Exception {
        // 1.0.10 is newer than the app's 1.0.9, though it sorts before it as text.
        assertTrue(updateDialogFor("1.0.10").isShowing());
    }

    @Test
    public void popupImageFollowsTheUpdateCheck() throws Exception {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // The server keeps offering 1.0.9, the app's own version, so no update dialog appears and
        // the popup image comes instead.
        AppRun.startMain();
        // The server offers the app's own version, so the popup image comes instead.
        Activity host = AppRun.followNext(5000);
        assertTrue(host instanceof WindowAdsActivity);
        ImageAdDialog popup = SettingsTaps.dialog(host, ImageAdDialog.class);
        final ImageView image = popup.getDialog().findViewById(R.id.iv_full_ad);
        // The image loads asynchronously, so the test waits for a drawable before sampling
        // colours.
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return image.getDrawable() != null;
            }
        }, 5000);
        // The server's banner is red to orange, not the dialog's white.
        int[] rgb = meanColour(image.getDrawable());
        // The mean red must exceed 180 and the mean blue must sit at least 60 below it. Orange at
        // (255,140,0) passes, while white fails because its blue equals its red.
        assertTrue(rgb[0] > 180 && rgb[2] < rgb[0] - 60);

        AppRun.click(image);
        Intent link = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Tapping the image opens the base URL in a viewer.
        assertEquals(AppRun.server().getBaseUrl(), link.getDataString());
        AppRun.click(popup.getDialog().findViewById(R.id.iv_close));
        // Closing the dialog finishes the activity that hosts it.
        assertTrue(host.isFinishing());
    }

    @Test
    public void pushMessageShowsANotificationWhoseTapOpensItsTab() throws Exception {
        MainActivity main = AppRun.startMain();
        // The centre tab starts on XSMB, so the later switch to XSMN shows the tap had an effect.
        assertEquals("XSMB", text(main, R.id.tv_center_name));
        SettingsTaps.push(2, "XSMN", "Đã có kết quả miền Nam");
        List<Notification> shown = shadowOf(SettingsTaps.notifications()).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("XSMN", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Đã có kết quả miền Nam", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent acts as the user's tap on the notification.
        notification.contentIntent.send();
        AppRun.settle(300);
        assertEquals(0, shadowOf(SettingsTaps.notifications()).size());
        // The tap clears the notification and deletes its channel.
        assertTrue(shadowOf(SettingsTaps.notifications()).isChannelDeleted(notification.getChannelId()));
        Intent open = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // MainActivity is singleTask: the running one receives the intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, open);
        AppRun.settle(1000);
        // The tab named in the push is now the one shown.
        assertEquals("XSMN", text(main, R.id.tv_center_name));
    }

    /** Picks a row of the language screen from Settings; returns the restarted main screen. */
    private static Activity pickLanguage(Activity settings, int row) throws Exception {
        AppRun.click(settings.findViewById(R.id.ll_language));
        // The first followNext is the language screen; the second, below, is the restarted main
        // screen.
        AppRun.click(AppRun.followNext(3000).findViewById(row));
        return AppRun.followNext(3000);
    }

    private static boolean checked(Activity activity, int id) {
        // CompoundButton covers the switches, which are all read through isChecked.
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Dialog dialog) {
        // Collects the shown texts under the dialog's whole window.
        return AppRun.visibleTexts(dialog.getWindow().getDecorView());
    }

    /** The first shown view under root whose text is exactly text. */
    private static View withText(View root, String text) {
        // Checks isShown first, then the exact text. The search is depth-first, returns a parent
        // before its children, and returns null when nothing matches.
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int[] meanColour(Drawable drawable) {
        // The drawable is scaled into a 60 by 90 bitmap. A fresh ARGB_8888 bitmap starts all zero,
        // so transparent areas pull the mean toward black.
        Bitmap bitmap = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 60, 90);
        drawable.draw(new Canvas(bitmap));
        // Sums are longs, though even 5400 pixels at 255 would fit in an int.
        long r = 0, g = 0, b = 0;
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 90; y++) {
                int c = bitmap.getPixel(x, y);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
            }
        }
        int n = 60 * 90;
        // Integer division truncates each mean, so a sum of 5399 over 5400 pixels gives 0.
        return new int[]{(int) (r / n), (int) (g / n), (int) (b / n)};
    }
}

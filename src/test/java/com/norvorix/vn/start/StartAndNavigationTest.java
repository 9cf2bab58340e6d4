/*
 * Robolectric tests of starting and moving around the app. They cover the splash that leads to the
 * guide or the main screen, the bottom tabs and the more panel, relaunch intents that pick a tab
 * or a mode, and a notification tap. They also cover the permission flow, the menu drawer and what
 * the application sets up on start. Started screens are read from the application or activity
 * shadow, and the current tab from the fragment in fl_fragment.
 */
package com.norvorix.vn.start;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvorix.vn.AppRun;
import com.norvorix.vn.MainActivity;
import com.norvorix.vn.R;
import com.norvorix.vn.entity.UMsgEntity;
import com.norvorix.vn.ui.activity.DreamlandActivity;
import com.norvorix.vn.ui.activity.HtmlAPPInfoActivity;
import com.norvorix.vn.ui.activity.MainGuidePageActivity;
import com.norvorix.vn.ui.activity.SplashActivity;
import com.norvorix.vn.ui.activity.TodayDrawActivity;
import com.norvorix.vn.ui.dialog.MenuDialog;
import com.norvorix.vn.ui.dialog.PermissionsDialog;
import com.norvorix.vn.ui.fragment.main.DetectingTheBallFragment;
import com.norvorix.vn.ui.fragment.main.LotteryHomeFragment;
import com.norvorix.vn.ui.fragment.main.StatisticsFragment;
import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.helper.VnHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the main tabs, permissions and the menu drawer. */
@RunWith(RobolectricTestRunner.class)
public class StartAndNavigationTest {

    @Before
    public void setUp() {
        AppRun.pointAppAtServer();
    }

    /**
     * The fragment currently in the main screen's container tells which tab is selected.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
    }

    @Test
    public void firstLaunchShowsTheGuideThenLaterLaunchesGoStraightToMain() throws Exception {
        // Nothing in this test has set isFirstInstall, so the splash moves on to the guide; up to
        // 10000 ms are allowed for that.
        Activity splash = AppRun.launch();
        assertTrue(splash instanceof SplashActivity);
        Activity guide = AppRun.followNext(10000);
        assertTrue(guide instanceof MainGuidePageActivity);
        // The splash is finishing once it has started the next screen.
        assertTrue(splash.isFinishing());
        guide.findViewById(R.id.tv_start).performClick();
        assertTrue(AppRun.followNext(5000) instanceof MainActivity);

        // A second launch in the same test skips the guide after it has been passed once.
        AppRun.launch();
        assertTrue(AppRun.followNext(10000) instanceof MainActivity);
    }

    @Test
    public void backOnTheSplashScreenOpensNothingAfterIt() throws Exception {
        // Marks the install as not the first, so a splash left alone would go on to main; the test
        // checks that back prevents even that.
        ZSPTool.putBoolean("isFirstInstall", false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        assertTrue(splash.get().isFinishing());
        // The splash is taken all the way to destroyed before any time passes, so a start it had
        // posted would have to outlive its teardown.
        splash.pause().stop().destroy();
        // 4000 ms are run so that any start the splash had scheduled would have happened; none may
        // be recorded.
        AppRun.settle(4000);
        assertNull(shadowOf(AppRun.app()).getNextStartedActivity());
    }

    @Test
    public void tabsOpenTheirScreensAndARelaunchLandsOnTheAskedTab() throws Exception {
        MainActivity main = AppRun.startMain();
        assertTrue(shown(main) instanceof LotteryHomeFragment);
        // ll_main2 and ll_main3 swap the fragment in place rather than starting an activity.
        AppRun.click(main.findViewById(R.id.ll_main2));
        assertTrue(shown(main) instanceof StatisticsFragment);
        AppRun.click(main.findViewById(R.id.ll_main3));
        assertTrue(shown(main) instanceof DetectingTheBallFragment);

        View more = main.findViewById(R.id.ll_more_container);
        // ll_main4 does not change the tab: it shows the more panel, and tapping an entry hides
        // the panel again.
        AppRun.click(main.findViewById(R.id.ll_main4));
        assertEquals(View.VISIBLE, more.getVisibility());
        AppRun.click(main.findViewById(R.id.ll_dream));
        assertEquals(View.GONE, more.getVisibility());
        assertEquals(DreamlandActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The more panel's Vietlott entry relaunches the main screen on the home tab in Vietlott mode.
        AppRun.click(main.findViewById(R.id.ll_main4));
        AppRun.click(main.findViewById(R.id.ll_vietlott));
        Intent relaunch = shadowOf(main).getNextStartedActivity();
        // The relaunch carries tag 1. Delivered to the same main screen through newIntent, it
        // keeps the home fragment while the screen text shows Vietlott.
        assertEquals(1, relaunch.getIntExtra("tag", 0));
        AppRun.newIntent(main, relaunch);
        assertTrue(shown(main) instanceof LotteryHomeFragment);
        assertTrue(AppRun.screenText(main).contains("Vietlott"));

        // main_tag 1 selects the second tab, statistics.
        Intent toStatistics = new Intent(main, MainActivity.class).putExtra("main_tag", 1);
        AppRun.newIntent(main, toStatistics);
        assertTrue(shown(main) instanceof StatisticsFragment);
    }

    @Test
    public void aNotificationTappedWithoutTheMainScreenStartsItOnItsPage() throws Exception {
        // Back closes the main screen, so the tap below has to start it anew.
        AppRun.startMain().onBackPressed();
        UMsgEntity south = new UMsgEntity();
        south.setMsgType(2);
        // Type 2 is the south draw, whose page is titled XSMN.
        VnHelp.startNotification(AppRun.app(), south);
        NotificationManager manager = (NotificationManager) AppRun.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Cleared so that followNext returns the activity that the notification's PendingIntent
        // starts.
        shadowOf(AppRun.app()).clearNextStartedActivities();
        // Sending the contentIntent does what a tap on the notification does.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        final Activity main = AppRun.followNext(5000);
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits up to 5000 ms for the title to read XSMN, since the page may be chosen
                // after the screen starts.
                return ((TextView) main.findViewById(R.id.tv_center_name)).getText().toString().equals("XSMN");
            }
        }, 5000);
    }

    @Test
    public void withPermissionsTheDeviceIsRegisteredOnceWithoutThemTheDialogShows() throws Exception {
        // With both permissions granted, the device gets registered, which shows as commitDevice
        // turning true within 10000 ms.
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        AppRun.startMain();
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ZSPTool.getBoolean("commitDevice");
            }
        }, 10000);

        shadowOf(AppRun.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        MainActivity main = AppRun.startMain();
        // The main screen asked for permissions on start. Its last request is answered with every
        // permission denied, in an array of the same length.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        AppRun.settle(300);
        // The dialog is found by its tag, PermissionsDialog.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("PermissionsDialog") instanceof PermissionsDialog);
    }

    @Test
    public void theMenuDrawerOpensEachEntryAndTheInfoPages() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.click(main.findViewById(R.id.tv_menu));
        // The menu is found by its tag, MenuDialog, after the menu button tap.
        MenuDialog menu = (MenuDialog) main.getSupportFragmentManager().findFragmentByTag("MenuDialog");
        RecyclerView grid = menu.getDialog().findViewById(R.id.rv_grid);
        // Grid child 2 is the entry for today's draw; tapping it removes the menu and starts
        // TodayDrawActivity.
        AppRun.tap(grid.getChildAt(2));
        assertFalse(menu.isAdded());
        assertEquals(TodayDrawActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AppRun.click(main.findViewById(R.id.tv_menu));
        menu = (MenuDialog) main.getSupportFragmentManager().findFragmentByTag("MenuDialog");
        // The menu is opened again because the earlier tap removed it.
        AppRun.click(menu.getDialog().findViewById(R.id.tv_privacy_policy));
        Activity page = AppRun.followNext(5000);
        assertTrue(page instanceof HtmlAPPInfoActivity);
        assertTrue(AppRun.screenText(page).contains(page.getString(R.string.app_info_privacy_title)));
    }

    @Test
    public void theApplicationStartsItsServices() throws Exception {
        MainActivity main = AppRun.startMain();
        // Push registration hands the app a device token, which it keeps.
        AppRun.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends once registration has stored a non-empty token, within 5000 ms.
                return ZSPTool.getString("deviceToken").length() > 0;
            }
        }, 5000);
        // Density follows the design width of 360 dp.
        android.util.DisplayMetrics metrics = main.getResources().getDisplayMetrics();
        // widthPixels over density is the width in dp, and the tolerance is 1. For example, a 1080
        // px screen passes only with a density near 3.0 (1080 / 3.0 = 360).
        assertEquals(360f, metrics.widthPixels / metrics.density, 1f);
    }
}

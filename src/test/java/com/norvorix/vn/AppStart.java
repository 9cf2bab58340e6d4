/*
 * Drives the app from its launcher activity to the main screen and records what that screen shows.
 * It points the app at the test server before each run. It then follows each newly started
 * activity in turn, and clears the first-run guide by paging to its last page and tapping start.
 * Finally it waits for the main screen to load, writes its capture, and checks that the main
 * screen was reached.
 */
package com.norvorix.vn;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.norvorix.vn.ui.activity.MainGuidePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertTrue;

/**
 * The README's start command: the app from its launcher to the main screen, against the server
 * stand-in, with a picture of the screen and its visible texts written under target/start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    @Before
    public void setUp() {
        AppRun.pointAppAtServer();
    }

    @Test
    public void startToMainScreen() throws Exception {
        Activity activity = AppRun.launch();
        // Any activity other than the main screen or the guide is simply followed;
        // followNext(10000) gives the next one that much time to start.
        while (!(activity instanceof MainActivity)) {
            if (activity instanceof MainGuidePageActivity) {
                // The first-run guide waits for the user: swipe to its last page and start.
                ViewPager pager = activity.findViewById(R.id.vp_guide);
                // The last page index is the page count minus one; for example, four pages gives
                // item 3. Setting the item directly replaces the swipes a user would make.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                AppRun.settle(300);
                activity.findViewById(R.id.tv_start).performClick();
            }
            activity = AppRun.followNext(10000);
        }
        // Gives the main screen time to finish loading before the capture, so the picture and the
        // text list reflect loaded content.
        AppRun.settle(3000);
        AppRun.capture(activity, new File("target/start"));
        assertTrue(activity instanceof MainActivity);
    }
}

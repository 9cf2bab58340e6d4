/*
 * Checks VnHelp.blShowDialog against the "NightNotifyTime" preference, stored as a date, then "=",
 * then a time. Robolectric supplies the preferences store that ZSPTool writes to. With the flag
 * false, the prompt shows whatever time is stored.
 */
package com.norvorix.vn.util.helper;

import com.norvorix.vn.util.ZSPTool;
import com.norvorix.vn.util.ZTimeTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VnHelpTest {

    /**
     * Read once when the class loads, in the same yyyy-MM-dd form as the date part of the stored
     * value.
     */
    private static final String TODAY = ZTimeTool.getCurTimeString("yyyy-MM-dd");

    @Test
    public void nightPromptShowsWithNoStoredTimeOrForOtherLotteries() {
        // Relies on no NightNotifyTime value being stored when this test starts.
        assertTrue(VnHelp.blShowDialog(TODAY, true));
        ZSPTool.putString("NightNotifyTime", TODAY + "=20:00:00");
        assertTrue(VnHelp.blShowDialog(TODAY, false));
    }

    @Test
    public void nightPromptByDaysSinceTheStoredTime() {
        // Same day, stored after 07:00: hidden.
        ZSPTool.putString("NightNotifyTime", TODAY + "=20:00:00");
        assertFalse(VnHelp.blShowDialog(TODAY, true));
        // Same day, stored before 07:00: hidden only while now is before 07:00 too.
        ZSPTool.putString("NightNotifyTime", TODAY + "=05:00:00");
        long now = ZTimeTool.getSecond(ZTimeTool.getCurrentDateTime("HH:mm:ss"));
        // 25200 seconds is 7 × 3600, that is 07:00. So the prompt shows exactly when the current
        // time is past 07:00 and stays hidden before it.
        assertEquals(now > 25200L, VnHelp.blShowDialog(TODAY, true));
        // Two days or more: shown.
        ZSPTool.putString("NightNotifyTime", ZTimeTool.getBeforeYMD(2) + "=20:00:00");
        assertTrue(VnHelp.blShowDialog(TODAY, true));
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void storedTimeWithoutSeparatorThrows() {
        // Without the "=" separator the stored value cannot be divided into a date and a time, and
        // the call throws ArrayIndexOutOfBoundsException.
        ZSPTool.putString("NightNotifyTime", TODAY + " 20:00:00");
        VnHelp.blShowDialog(TODAY, true);
    }
}

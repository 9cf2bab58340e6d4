/*
 * Every call builds a new SimpleDateFormat in the device locale, so no formatter is shared between
 * threads. All reading goes through parse, which turns blank or unreadable text into null, and
 * each public method maps that null to its own fallback of -1, 0, "" or false. Day arithmetic
 * parses a date into a Calendar, shifts it with Calendar.add so month and year rollovers are
 * handled, and formats it back. Weekdays are numbered Monday 1 to Sunday 7 throughout.
 */
package com.norvorix.vn.util;

import android.content.Context;

import com.norvorix.vn.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Dates travel as strings, mostly "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss"; parsing
 * reads the leading part that matches the pattern, so "yyyy-MM-dd" also reads a full date-time.
 */
public class ZTimeTool {
    public static final String YMD = "yyyy-MM-dd";
    public static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * The default locale also decides digits and names for patterns that print them.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * Only ParseException maps to null. SimpleDateFormat is lenient by default, so an out-of-range
     * field such as month 13 rolls into the next year instead of failing.
     */
    private static Date parse(String time, String pattern) {
        if (ZDataTool.isNullString(time)) {
            return null;
        }
        try {
            return format(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The Calendar sits at local midnight of that day, because YMD has no time fields.
     */
    private static Calendar calendar(String ymd) {
        Date date = parse(ymd, YMD);
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurTimeString() {
        return getCurTimeString(YMD_HMS);
    }

    public static String getCurTimeString(String pattern) {
        return format(pattern).format(new Date());
    }

    public static String getCurrentDateTime(String pattern) {
        return getCurTimeString(pattern);
    }

    /**
     * Millis of a "yyyy-MM-dd HH:mm:ss" time, or -1 when it cannot be read.
     */
    public static long string2Milliseconds(String time) {
        // The time part is required: a bare yyyy-MM-dd fails to parse and gives -1.
        Date date = parse(time, YMD_HMS);
        return date == null ? -1L : date.getTime();
    }

    /**
     * Re-formats a date string from one pattern to another; "" when it cannot be read.
     */
    public static String stringFormat(String time, String fromPattern, String toPattern) {
        Date date = parse(time, fromPattern);
        return date == null ? "" : format(toPattern).format(date);
    }

    /**
     * True when day a comes strictly before day b (both "yyyy-MM-dd").
     */
    public static boolean compareBefore(String a, String b) {
        // Parsing with YMD drops the time, so two times on the same day are never before each
        // other.
        Date da = parse(a, YMD);
        Date db = parse(b, YMD);
        return da != null && db != null && da.before(db);
    }

    /**
     * Calendar days from a to b (b minus a); both "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd", only
     * the date part counts. 0 when either cannot be read.
     */
    public static int getDifferenceDay(String a, String b) {
        // Both dates are cut to local midnight. For example, day 10 at 23:00 to day 11 at 01:00
        // counts as 1 day although only 2 hours passed, and reversing the arguments gives -1.
        // Across a spring daylight-saving change, a 23-hour day is 0.958 days, which rounds to 1.
        Date da = parse(a, YMD);
        Date db = parse(b, YMD);
        if (da == null || db == null) {
            return 0;
        }
        // Rounded so a daylight-saving hour does not drop a day.
        return (int) Math.round((db.getTime() - da.getTime()) / (24d * 60 * 60 * 1000));
    }

    /**
     * Today minus n days, "yyyy-MM-dd".
     */
    public static String getBeforeYMD(int n) {
        return getBeforeDate(n, YMD);
    }

    /**
     * Today minus n days in the given pattern.
     */
    public static String getBeforeDate(int n, String pattern) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over months and years, so 1 day before the first of a month gives the
        // last day of the previous month. A negative n moves forward.
        c.add(Calendar.DAY_OF_MONTH, -n);
        return format(pattern).format(c.getTime());
    }

    /**
     * The "yyyy-MM-dd" day ymd minus n days, in the given pattern; "" when ymd cannot be read.
     */
    public static String getBeforeDate(int n, String ymd, String pattern) {
        Calendar c = calendar(ymd);
        if (c == null) {
            return "";
        }
        // A negative n moves forward in time.
        c.add(Calendar.DAY_OF_MONTH, -n);
        return format(pattern).format(c.getTime());
    }

    /**
     * The "yyyy-MM-dd" day ymd plus n days, "yyyy-MM-dd"; "" when ymd cannot be read.
     */
    public static String getXAfterDayDate(String ymd, int n) {
        Calendar c = calendar(ymd);
        if (c == null) {
            return "";
        }
        // A negative n moves backward; year ends are crossed by Calendar.add.
        c.add(Calendar.DAY_OF_MONTH, n);
        return format(YMD).format(c.getTime());
    }

    /**
     * First day of this month, "yyyy-MM-dd". month is 1..12 to pick a month of this year, or -1
     * for the current month.
     */
    public static String getFirstDayByMonth(int month) {
        // Today is the reference, so the year is always the current one.
        return getFirstDayByMonth(getCurTimeString(YMD), month);
    }

    /**
     * First day of the month of ymd, "yyyy-MM-dd". month is 1..12 to pick a month of that year,
     * or -1 to keep ymd's own month.
     */
    public static String getFirstDayByMonth(String ymd, int month) {
        Calendar c = calendar(ymd);
        if (c == null) {
            return "";
        }
        if (month >= 1 && month <= 12) {
            // Calendar months are 0-based, hence month - 1. Any value outside 1..12, not only -1,
            // keeps ymd's own month.
            c.set(Calendar.MONTH, month - 1);
        }
        // Both set calls are resolved together when getTime computes the date. So a ymd on the
        // 31st moved into a 30-day month still gives day 1 of that month rather than spilling into
        // the next.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(YMD).format(c.getTime());
    }

    /**
     * Last day of the month of ymd, "yyyy-MM-dd".
     */
    public static String getLastDayByMonth(String ymd) {
        Calendar c = calendar(ymd);
        if (c == null) {
            return "";
        }
        // getActualMaximum follows the month's real length, for example 29 for February in a leap
        // year.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(YMD).format(c.getTime());
    }

    /**
     * Sunday that ends the current Monday-to-Sunday week, "yyyy-MM-dd".
     */
    public static String getLastDayByWeek() {
        Calendar c = Calendar.getInstance();
        // Moves forward by 7 minus the weekday: a Wednesday (3) moves 4 days, and a Sunday (7)
        // stays put.
        c.add(Calendar.DAY_OF_MONTH, 7 - stringForWeek(c));
        return format(YMD).format(c.getTime());
    }

    /**
     * Weekday of a "yyyy-MM-dd" (or longer) date: Monday 1 ... Sunday 7; 0 when unreadable.
     */
    public static int stringForWeek(String ymd) {
        Calendar c = calendar(ymd);
        return c == null ? 0 : stringForWeek(c);
    }

    private static int stringForWeek(Calendar c) {
        int day = c.get(Calendar.DAY_OF_WEEK); // Sunday 1 ... Saturday 7
        // Converts Calendar's Sunday-first numbering: Monday 2 becomes 1, and Sunday 1 becomes 7.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }

    /**
     * Seconds since midnight of an "HH:mm:ss" time, -1 when it cannot be read.
     */
    public static long getSecond(String hms) {
        if (ZDataTool.isNullString(hms)) {
            return -1L;
        }
        // For example, "01:02:03" gives 3600 + 120 + 3 = 3723. The parts are not range-checked, so
        // "25:00:00" gives 90000.
        String[] parts = hms.trim().split(":");
        if (parts.length != 3) {
            return -1L;
        }
        try {
            return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }

    /**
     * English short weekday in upper case, e.g. "TUE"; "" when unreadable.
     */
    public static String getWeekEn(String ymd) {
        Date date = parse(ymd, YMD);
        // Locale.ENGLISH fixes the names whatever the device language.
        return date == null ? "" : new SimpleDateFormat("EEE", Locale.ENGLISH).format(date).toUpperCase(Locale.ENGLISH);
    }

    /**
     * Weekday name from the app's strings week_1 (Monday) ... week_7 (Sunday); "" when unreadable.
     */
    public static String getWeek(Context context, String ymd) {
        // Any value outside 1..7 means the date could not be read.
        switch (stringForWeek(ymd)) {
            case 1:
                return ZUiUtils.getString(context, R.string.week_1);
            case 2:
                return ZUiUtils.getString(context, R.string.week_2);
            case 3:
                return ZUiUtils.getString(context, R.string.week_3);
            case 4:
                return ZUiUtils.getString(context, R.string.week_4);
            case 5:
                return ZUiUtils.getString(context, R.string.week_5);
            case 6:
                return ZUiUtils.getString(context, R.string.week_6);
            case 7:
                return ZUiUtils.getString(context, R.string.week_7);
            default:
                return "";
        }
    }

    /**
     * Vietnamese short weekday: "T2" (Thứ 2, Monday) ... "T7", and "CN" (Chủ nhật) for Sunday.
     */
    public static String getWeek_VN(Context context, String ymd) {
        int week = stringForWeek(ymd);
        if (week == 0) {
            return "";
        }
        // Vietnamese weekday numbering starts at 2 for Monday, so weekday 1 maps to "T2" and 6 to
        // "T7" through week + 1.
        return week == 7 ? "CN" : "T" + (week + 1);
    }
}

/*
 * All three entry points funnel into show and differ only in the pattern written to the TextView.
 * The singleton keeps no state, and each call builds its own formatters, so calls do not affect
 * one another.
 */
package com.norvorix.vn.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import com.norvorix.vn.R;
import com.norvorix.vn.callback.ITimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date pickers (android.app.DatePickerDialog, up to today). The chosen day goes to the listener
 * as "yyyy-MM-dd 00:00:00" and, when a TextView is given, is written into it: "yyyy-MM" for YM,
 * "yyyy-MM-dd" for YMH (year-month-day) and the app's R.string.mm_dd pattern for MH.
 */
public class ZDateDialogTool {
    private static final ZDateDialogTool INSTANCE = new ZDateDialogTool();

    public static ZDateDialogTool getInstance() {
        return INSTANCE;
    }

    public void showDateYM(Context context, TextView textView, String current, ITimeSelectListener listener) {
        show(context, textView, "yyyy-MM", current, listener);
    }

    public void showDateYMH(Context context, TextView textView, String current, ITimeSelectListener listener) {
        show(context, textView, "yyyy-MM-dd", current, listener);
    }

    public void showDateMH(Context context, TextView textView, String current, ITimeSelectListener listener) {
        show(context, textView, ZUiUtils.getString(context, R.string.mm_dd), current, listener);
    }

    /**
     * current is the day to start on ("yyyy-MM-dd", optionally with a time); today when it cannot be read.
     */
    private void show(Context context, final TextView textView, final String textPattern, String current,
                      final ITimeSelectListener listener) {
        Calendar start = Calendar.getInstance();
        if (!ZDataTool.isNullString(current)) {
            try {
                // Parsing reads only the leading yyyy-MM-dd part, so a value with a trailing time
                // also works. Anything unreadable leaves start at today.
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(current);
                if (date != null) {
                    start.setTime(date);
                }
            } catch (Exception ignored) {
                // keep today
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // clear wipes the current time of day, so the result is midnight of the picked
                // day. Without it, the listener would get the current hour and minute.
                Calendar picked = Calendar.getInstance();
                picked.clear();
                // DatePicker months are 0-based like Calendar's, so month goes in unchanged.
                picked.set(year, month, dayOfMonth);
                Date date = picked.getTime();
                if (textView != null) {
                    textView.setText(new SimpleDateFormat(textPattern, Locale.getDefault()).format(date));
                }
                if (listener != null) {
                    listener.onTimeSelect(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date));
                }
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        // Days after today cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
}

/*
 * Receives the selected time as a single string rather than a date object.
 */
package com.norvorix.vn.callback;

/**
 * 用于选择时间的listener
 */
public interface ITimeSelectListener {
    void onTimeSelect(String time);
}

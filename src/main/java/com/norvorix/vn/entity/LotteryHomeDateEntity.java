/*
 * Display model for one date cell, passed in whole through the constructor. It holds the full date
 * plus three labels ready to show.
 */
package com.norvorix.vn.entity;

/**
 * One day in the home date strip: the yyyy-MM-dd date and its week, day and month labels.
 */
public class LotteryHomeDateEntity {

    /**
     * The only field holding a whole date, so days should be compared by it. Week, day and month
     * are just labels. In zero-padded yyyy-MM-dd form, text order matches date order.
     */
    private String timeYMD;
    private String week;
    private String day;
    private String month;

    public LotteryHomeDateEntity(String timeYMD, String week, String day, String month) {
        this.timeYMD = timeYMD;
        this.week = week;
        this.day = day;
        this.month = month;
    }

    public String getTimeYMD() {
        return timeYMD;
    }

    public void setTimeYMD(String timeYMD) {
        this.timeYMD = timeYMD;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}

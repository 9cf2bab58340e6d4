/*
 * Leaf row of the forecast history list; it reports no level and holds no children, so it never
 * expands. It carries the run's span from the reply plus two values set on the device, number and
 * regionCode, which the reply's DataBean lacks.
 */
package com.norvorix.vn.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Child row of the forecast history list: one run with its date span.
 */
public class ForecastHistoryLevel1 implements MultiItemEntity {

    /**
     * Day and dates stay strings exactly as sent; nothing here parses them.
     */
    private String day;
    private String startdate;
    private String enddate;
    private String preDrawIssue;
    /**
     * Position of the run inside its group, counted from 1.
     */
    private int number;
    /**
     * -1 when the request named no region.
     */
    private int regionCode;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getPreDrawIssue() {
        return preDrawIssue;
    }

    public void setPreDrawIssue(String preDrawIssue) {
        this.preDrawIssue = preDrawIssue;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Always type 1, the detail layout of ForecastHistoryChangeAdapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}

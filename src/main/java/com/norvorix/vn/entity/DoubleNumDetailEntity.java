/*
 * Detail record of one occurrence of a pair, shown as a child row in a multi-type list.
 * getItemType tells the adapter which layout to use.
 */
package com.norvorix.vn.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Child row under DoubleNumEntity: one draw (region and date) where the pair appeared.
 */
public class DoubleNumDetailEntity implements MultiItemEntity {

    private String code;
    private String date;
    private int regionCode;
    /**
     * Weekday label as sent, stored beside date rather than worked out from it.
     */
    private String week;
    /**
     * Defaults to 0 when the reply omits it.
     */
    private int count;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Always type 1, the child layout of DoubleNumAdapter.
     */
    @Override
    public int getItemType() {
        // A constant, so every detail row shares one layout. Parent rows must report another type
        // for the adapter to tell them apart.
        return 1;
    }
}

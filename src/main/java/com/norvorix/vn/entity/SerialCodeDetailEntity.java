/*
 * Child row of an expandable list. It carries the region code, date, weekday text and count from
 * the answer, and a code string copied in from the parent. getItemType fixes its layout, so the
 * adapter never has to inspect the fields to choose one.
 */
package com.norvorix.vn.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Child row under SerialCodeEntity: one draw where the group appeared.
 */
public class SerialCodeDetailEntity implements MultiItemEntity {

    /**
     * The region code is numeric, unlike the week field, which is text; it is 0 when the key is
     * absent.
     */
    private int regionCode;
    private String date;
    private String week;
    /**
     * The count for this single draw; 0 if the key is missing.
     */
    private int count;
    /**
     * The parent's code with commas, set on the device.
     */
    private String code;

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Always type 1, the detail layout of SerialCodeAdapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}

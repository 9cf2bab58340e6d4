/*
 * Row model for a multi-type list adapter. getItemType returns the type field, so the adapter
 * chooses the row layout from it. Which of date, arr or title is filled depends on that type.
 */
package com.norvorix.vn.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the number pair table: a draw date with one value per pair, a title row or the
 * total row.
 */
public class NumberPairEntity implements MultiItemEntity {

    private String date;
    /**
     * Holds one Integer per pair; it stays null until setArr is called.
     */
    private List<Integer> arr;
    /**
     * Holds the column headings for a title row; null unless set.
     */
    private List<String> title;
    /**
     * 0 data (the default), 1 title, 2 total.
     */
    private int type;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Integer> getArr() {
        return arr;
    }

    public void setArr(List<Integer> arr) {
        this.arr = arr;
    }

    public List<String> getTitle() {
        return title;
    }

    public void setTitle(List<String> title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The row's type field.
     */
    @Override
    public int getItemType() {
        return type;
    }
}

/*
 * One type serves both the data rows and the title rows of a multi-type list. The type field
 * decides which fields matter and which layout is used.
 */
package com.norvorix.vn.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the 2D head/tail distribution: a draw date with its counts, or a title row.
 */
public class H3T3DistributedEntity implements MultiItemEntity {

    private String date;
    /**
     * Holds the counts on data rows. It is left null on title rows, which use title instead.
     */
    private int[] arr;
    /**
     * Comma-separated column names, used by title rows.
     */
    private String title;
    /**
     * 0 for a data row (the default), 1 for a title row.
     */
    private int type;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int[] getArr() {
        return arr;
    }

    public void setArr(int[] arr) {
        this.arr = arr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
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
        // The adapter picks the layout from the stored type rather than from the class. Any value
        // other than 0 or 1 is passed through unchanged.
        return type;
    }
}

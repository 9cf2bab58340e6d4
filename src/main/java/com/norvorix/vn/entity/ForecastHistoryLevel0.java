/*
 * Group row of a two-level expandable list. Extending AbstractExpandableItem lets it hold its
 * child rows and track whether it is expanded. The fixed level and type tell the adapter where it
 * sits and which layout draws it.
 */
package com.norvorix.vn.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Title row of the forecast history list: how many runs lasted the given number of days.
 * Its children are the runs themselves (ForecastHistoryLevel1).
 */
public class ForecastHistoryLevel0 extends AbstractExpandableItem<ForecastHistoryLevel1> implements MultiItemEntity {

    /**
     * Run length as text, shared with the children it heads. count is not checked against the
     * number of children.
     */
    private String day;
    private int count;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Always type 0, the title layout of ForecastHistoryChangeAdapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Always level 0, the outermost level of the expandable list.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}

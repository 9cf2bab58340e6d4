/*
 * Row model for the calendar table. getItemType returns type, so the adapter picks the title or
 * the data layout. number labels the row, and list holds the cells of that row.
 */
package com.norvorix.vn.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the special number calendar: the day number and one cell per month.
 */
public class SpecialNumberByYMEntity implements MultiItemEntity {

    private String number;
    /**
     * The cells reuse the answer's bean type, so one inner list of SpecialYearContainerEntity can
     * be set here as it is.
     */
    private List<SpecialYearContainerEntity.LotteryInfoBean> list;
    /**
     * 0 data, 1 title.
     */
    private int type;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<SpecialYearContainerEntity.LotteryInfoBean> getList() {
        return list;
    }

    public void setList(List<SpecialYearContainerEntity.LotteryInfoBean> list) {
        this.list = list;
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

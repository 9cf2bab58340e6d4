/*
 * Holds one date as unparsed text, with a getter and a setter.
 */
package com.norvorix.vn.entity;

/**
 * One date tab of the view-by-day screen.
 */
public class ViewByDayDateEntity {

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

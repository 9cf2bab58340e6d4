/*
 * Mutable record of seven text fields, each read and written directly by its getter and setter
 * with no parsing or checks.
 */
package com.norvorix.vn.entity;

/**
 * @Description 特殊日历Entity
 */
public class SpecialCalendarEntity {

    /**
     * Kept as a String, so ordering records by date compares characters rather than calendar
     * values; that only matches date order when every value shares one zero-padded layout.
     */
    private String date;
    /**
     * headnum and tailnum are independent strings; neither is computed from the other or from
     * code.
     */
    private String headnum;
    private String week;
    private String code;
    private String lasttwo;
    private String tailnum;
    private String plustail;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHeadnum() {
        return headnum;
    }

    public void setHeadnum(String headnum) {
        this.headnum = headnum;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLasttwo() {
        return lasttwo;
    }

    public void setLasttwo(String lasttwo) {
        this.lasttwo = lasttwo;
    }

    public String getTailnum() {
        return tailnum;
    }

    public void setTailnum(String tailnum) {
        this.tailnum = tailnum;
    }

    public String getPlustail() {
        return plustail;
    }

    public void setPlustail(String plustail) {
        this.plustail = plustail;
    }
}

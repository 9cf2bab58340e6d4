/*
 * Holds a code with its start and end dates, next to a second set of "new" values: a code, a start
 * date, an end date and a count. All dates are plain strings, and each field has its own unchecked
 * accessor pair.
 */
package com.norvorix.vn.entity;

public class FullPrizeNotAppearingEntity {


    private String code;
    private String enddate;
    private String newEnddate;
    /**
     * The only int field, 0 until set; every other field starts as null.
     */
    private int newCount;
    private String startdate;
    private String newCode;

    /**
     * Declared apart from the other fields but handled the same way, as a string with its own
     * getter and setter.
     */
    private String newStartdate;

    public String getNewStartdate() {
        return newStartdate;
    }

    public void setNewStartdate(String newStartdate) {
        this.newStartdate = newStartdate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getNewEnddate() {
        return newEnddate;
    }

    public void setNewEnddate(String newEnddate) {
        this.newEnddate = newEnddate;
    }

    public int getNewCount() {
        return newCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getNewCode() {
        return newCode;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }
}

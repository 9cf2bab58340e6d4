/*
 * Mutable record of twelve fields in three groups: a plain code with startdate and enddate, a new
 * group (newCode, newCount, newStartdate, newEnddate) and a long group (longStartCode,
 * longEndCode, longCount, longStartdate, longEnddate). Each field has a direct getter and setter,
 * and no value is computed from another.
 */
package com.norvorix.vn.entity;

/**
 * @Description 特殊未开Entity
 */
public class SpecialNotAppearingEntity {

    private String newEnddate;
    private String code;
    private String enddate;
    /**
     * longCount and newCount are the only numeric fields; as primitive ints they default to 0
     * rather than null.
     */
    private int longCount;
    private String longEndCode;
    private int newCount;
    /**
     * All dates are Strings; nothing checks that a start date precedes its end date in any group,
     * or that the longStartdate to longEnddate span relates to longCount.
     */
    private String longStartdate;
    private String longEnddate;
    private String startdate;
    private String longStartCode;
    private String newStartdate;
    /**
     * newCode sits beside code with no link between them; a setter on one never updates the other.
     */
    private String newCode;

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

    public String getLongEndCode() {
        return longEndCode;
    }

    public void setLongEndCode(String longEndCode) {
        this.longEndCode = longEndCode;
    }

    public int getLongCount() {
        return longCount;
    }

    public void setLongCount(int longCount) {
        this.longCount = longCount;
    }

    public String getLongStartdate() {
        return longStartdate;
    }

    public void setLongStartdate(String longStartdate) {
        this.longStartdate = longStartdate;
    }

    public String getLongEnddate() {
        return longEnddate;
    }

    public void setLongEnddate(String longEnddate) {
        this.longEnddate = longEnddate;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getLongStartCode() {
        return longStartCode;
    }

    public void setLongStartCode(String longStartCode) {
        this.longStartCode = longStartCode;
    }

    public String getNewCode() {
        return newCode;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }
}

/*
 * Mutable record holding two codes, two counts and a start and end date, with plain getters and
 * setters and no checks between them.
 */
package com.norvorix.vn.entity;

/**
 * @Description 特殊头尾Entity
 */
public class SpecialHeadTailEntity {

    /**
     * Dates are held as text; nothing here requires newStartdate to come before newEnddate.
     */
    private String newEnddate;
    private String code;
    /**
     * Both counts are primitive ints that read 0 until set, so a zero count and a missing one look
     * the same.
     */
    private int longCount;
    private String newCode;
    private int newCount;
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

    public int getLongCount() {
        return longCount;
    }

    public void setLongCount(int longCount) {
        this.longCount = longCount;
    }

    public String getNewCode() {
        return newCode;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

}

/*
 * One row of the vote list: the number, its vote count and a share that arrives already formatted.
 */
package com.norvorix.vn.entity;

/**
 * One voted number: its votes and its share as display text.
 */
public class SelectionEntity {

    private String code;
    private int count;
    /**
     * The share is text, not a number, so it is kept as received and never computed here.
     */
    private String percent;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}

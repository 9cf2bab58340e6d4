/*
 * Flat record that puts one number's figures for two regions side by side, so a single row can
 * show both.
 */
package com.norvorix.vn.entity;

/**
 * One number compared between two regions: counts and percents, the second region's with suffix 2.
 */
public class FullPrizePercentMissEntity {

    private String code;
    /**
     * Counts and percents are separate fields. Nothing here keeps them consistent with each other.
     */
    private int count;
    private int count2;
    /**
     * Doubles as sent. This class does not fix whether they run 0..1 or 0..100.
     */
    private double percent;
    private double percent2;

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

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public double getPercent2() {
        return percent2;
    }

    public void setPercent2(double percent2) {
        this.percent2 = percent2;
    }
}

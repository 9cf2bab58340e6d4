/*
 * Holds one code's figures in two parallel sets, one plain and one whose names end in 2. Each set
 * has counts, miss counts, percents, day figures, a ratio and a list of DataBean entries. The
 * class keeps no link between the two sets, so each value must be set on its own.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class FullPrizePercentEntity {

    private String code;
    private int maxmisscount2;
    private int count;
    /**
     * Percent fields are doubles while ratio fields are ints, so a ratio worked out from a
     * fraction must be cast or rounded by the caller; nothing here derives one value from another.
     */
    private double percent2;
    private double percent;
    private double daypercent2;
    private int ratio2;
    private int misscount2;
    /**
     * All int counters default to 0 and all doubles to 0.0 until set, with no range checks.
     */
    private int misscount;
    private double daypercent;
    private int count2;
    private int ratio;
    private int maxmisscount;
    /**
     * Day counts and day percents are separate from count and percent, so changing daycount leaves
     * daypercent as it was.
     */
    private int daycount2;
    private int daycount;
    /**
     * data and data2 are separate lists of the same DataBean type. Each is null until set and is
     * returned by reference.
     */
    private List<DataBean> data;
    private List<DataBean> data2;

    public int getDaycount() {
        return daycount;
    }

    public void setDaycount(int daycount) {
        this.daycount = daycount;
    }

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getMaxmisscount() {
        return maxmisscount;
    }

    public void setMaxmisscount(int maxmisscount) {
        this.maxmisscount = maxmisscount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPercent2() {
        return percent2;
    }

    public void setPercent2(double percent2) {
        this.percent2 = percent2;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public double getDaypercent2() {
        return daypercent2;
    }

    public void setDaypercent2(double daypercent2) {
        this.daypercent2 = daypercent2;
    }

    public int getRatio2() {
        return ratio2;
    }

    public void setRatio2(int ratio2) {
        this.ratio2 = ratio2;
    }

    public int getMisscount2() {
        return misscount2;
    }

    public void setMisscount2(int misscount2) {
        this.misscount2 = misscount2;
    }

    public int getMaxmisscount2() {
        return maxmisscount2;
    }

    public void setMaxmisscount2(int maxmisscount2) {
        this.maxmisscount2 = maxmisscount2;
    }

    public int getMisscount() {
        return misscount;
    }

    public void setMisscount(int misscount) {
        this.misscount = misscount;
    }

    public double getDaypercent() {
        return daypercent;
    }

    public void setDaypercent(double daypercent) {
        this.daypercent = daypercent;
    }

    public int getDaycount2() {
        return daycount2;
    }

    public void setDaycount2(int daycount2) {
        this.daycount2 = daycount2;
    }

    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getData2() {
        return data2;
    }

    public void setData2(List<DataBean> data2) {
        this.data2 = data2;
    }

    /**
     * One entry with a date string, a special flag and a position string. The flag is read through
     * isIsSpecial, written through setIsSpecial, and defaults to false.
     */
    public static class DataBean {

        private String date;
        private boolean isSpecial;
        private String position;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public boolean isIsSpecial() {
            return isSpecial;
        }

        public void setIsSpecial(boolean isSpecial) {
            this.isSpecial = isSpecial;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }
}

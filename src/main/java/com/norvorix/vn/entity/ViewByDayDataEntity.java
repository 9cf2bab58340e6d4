/*
 * Mutable record of counters, two double fields, an int ratio and a list of DataBean entries, all
 * with direct accessors. No value is derived from another, so count, misscount and the data list
 * can disagree unless the supplier keeps them consistent.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * @Description 看今Entity
 */
public class ViewByDayDataEntity {

    private int daycount;
    private String code;
    private int maxmisscount;
    private int count;
    private int misscount;
    /**
     * percent and daypercent are doubles while ratio is an int, so assigning a fraction to ratio
     * needs an explicit cast that drops the fractional part; for example, 2.7 becomes 2.
     */
    private double percent;
    private double daypercent;
    private int ratio;
    /**
     * data is null until set, so iterate it only after a null check.
     */
    private List<DataBean> data;

    public int getDaycount() {
        return daycount;
    }

    public void setDaycount(int daycount) {
        this.daycount = daycount;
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

    public int getMisscount() {
        return misscount;
    }

    public void setMisscount(int misscount) {
        this.misscount = misscount;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public double getDaypercent() {
        return daypercent;
    }

    public void setDaypercent(double daypercent) {
        this.daypercent = daypercent;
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

    public static class DataBean {

        private String date;
        /**
         * The boolean field isSpecial pairs with isIsSpecial and setIsSpecial, which
         * bean-convention tools read as a property named isSpecial; renaming one accessor alone
         * breaks that pairing.
         */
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

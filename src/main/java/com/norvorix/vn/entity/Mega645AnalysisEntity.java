/*
 * Holds per-code statistics: the outer object lists LotteryInfoBean entries. Each entry pairs a
 * code string with int counts, two double values and a ratio, plus a list of DataBean entries that
 * each carry a position, a date and a special flag. Every accessor only stores or returns a field,
 * so the counts, percentages and ratio are taken as given and are never derived from data.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class Mega645AnalysisEntity {

    private List<LotteryInfoBean> lotteryInfo;

    public List<LotteryInfoBean> getLotteryInfo() {
        return lotteryInfo;
    }

    public void setLotteryInfo(List<LotteryInfoBean> lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }

    public static class LotteryInfoBean {

        private String code;
        private int daycount;
        private int count;
        private int misscount;
        private int maxmisscount;
        /**
         * The two percentages are double while ratio is int, so a ratio with a fractional part
         * must be rounded by the setter's caller before it can be stored.
         */
        private double percent;
        private int ratio;
        private double daypercent;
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
            private String position;
            /**
             * Defaults to false when never set, so a DataBean built without a call to setIsSpecial
             * reads as not special.
             */
            private boolean isSpecial;
            private String date;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            /**
             * The getter is named isIsSpecial, keeping the whole field name after the is prefix,
             * so a lookup for a getter named isSpecial finds none.
             */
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
}

/*
 * Reply model for the detecting history, two levels deep: groups keyed by run length, each holding
 * its runs. The lotteryInfo/sum pair and the lotteryInfo2/sum2 pair have the same shape, so one
 * reader can handle either by choosing its getters. Nothing here ties a sum to its list; both are
 * taken as sent.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * Answer of tanqiuHistory/getDateList. lotteryInfo and sum describe the first position pair;
 * lotteryInfo2 and sum2 the reversed pair, filled only in the "nochange" mode.
 */
public class DetectingHistoryContainerEntity {

    private List<LotteryInfoBean> lotteryInfo;
    /**
     * Stays null outside the nochange mode, so code showing the reversed pair must check it first.
     */
    private List<LotteryInfoBean> lotteryInfo2;
    /**
     * Totals arrive beside the lists and are not recomputed from them. Each is 0 when missing,
     * which looks the same as a real zero.
     */
    private int sum;
    private int sum2;

    public List<LotteryInfoBean> getLotteryInfo() {
        return lotteryInfo;
    }

    public void setLotteryInfo(List<LotteryInfoBean> lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }

    public List<LotteryInfoBean> getLotteryInfo2() {
        return lotteryInfo2;
    }

    public void setLotteryInfo2(List<LotteryInfoBean> lotteryInfo2) {
        this.lotteryInfo2 = lotteryInfo2;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getSum2() {
        return sum2;
    }

    public void setSum2(int sum2) {
        this.sum2 = sum2;
    }

    /**
     * One group of forecast runs that lasted the same number of days.
     */
    public static class LotteryInfoBean {

        private String day;
        /**
         * The group's run count as sent. It is not checked against the size of data.
         */
        private int count;
        private List<DataBean> data;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One forecast run: the draw it started from and its date span.
         */
        public static class DataBean {

            /**
             * Each run keeps its own day text, besides the one on its group.
             */
            private String day;
            private String startdate;
            private String enddate;
            /**
             * Kept as a string, unlike the long issue numbers of the Keno models, and passed on
             * unchanged.
             */
            private String preDrawIssue;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getStartdate() {
                return startdate;
            }

            public void setStartdate(String startdate) {
                this.startdate = startdate;
            }

            public String getEnddate() {
                return enddate;
            }

            public void setEnddate(String enddate) {
                this.enddate = enddate;
            }

            public String getPreDrawIssue() {
                return preDrawIssue;
            }

            public void setPreDrawIssue(String preDrawIssue) {
                this.preDrawIssue = preDrawIssue;
            }
        }
    }
}

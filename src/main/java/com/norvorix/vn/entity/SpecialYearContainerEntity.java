/*
 * Nested list answer: the outer list runs over days and each inner list over months, so
 * lotteryInfo.get(0).get(0) is day 1 of January.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * Answer of specialCalendar/getYearMonthList: one row per day of the month, each with one
 * entry per month (January first).
 */
public class SpecialYearContainerEntity {

    private List<List<LotteryInfoBean>> lotteryInfo;

    public List<List<LotteryInfoBean>> getLotteryInfo() {
        return lotteryInfo;
    }

    public void setLotteryInfo(List<List<LotteryInfoBean>> lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }

    /**
     * The special prize of one day; empty when there was no draw.
     */
    public static class LotteryInfoBean {

        /**
         * With the app's Gson, a JSON null here is read as empty text, so a missing draw never
         * leaves this field null.
         */
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}

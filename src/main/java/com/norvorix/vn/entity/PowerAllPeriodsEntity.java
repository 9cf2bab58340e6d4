/*
 * Carries one page of draw history as a totalPages count and a list of ListBean records. Each
 * record holds issue numbers, the draw code as one string, times, date, region code, week labels,
 * prize text, server time and type. Its record fields match those of the Mega645 page class in
 * name and type, so data in one shape can be copied field by field into the other. Accessors only
 * get and set, with no checks or copies.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class PowerAllPeriodsEntity {
    /**
     * Stays 0 until set, which reads the same as a page count of zero.
     */
    private int totalPages;
    private List<ListBean> list;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Issue numbers are int, so values above Integer.MAX_VALUE cannot be held; Max3dInfoEntity
         * keeps fields of the same names as long.
         */
        private int preDrawIssue;
        private int drawIssue;
        private String preDrawCode;
        private String preDrawTime;
        private String drawTime;
        private String preDrawDate;
        /**
         * An unset region code reads as 0 while unset text fields read as null, so a check for
         * missing data depends on the field's type.
         */
        private int regionCode;
        private String week;
        private String nextWeek;
        private String preDrawPrize;
        /**
         * Kept as text alongside preDrawPrize, so numeric use needs parsing, and a null or
         * non-numeric value fails at that point rather than here.
         */
        private String preDrawPrizeNum;
        private String serverTime;
        private String type;

        public int getPreDrawIssue() {
            return preDrawIssue;
        }

        public void setPreDrawIssue(int preDrawIssue) {
            this.preDrawIssue = preDrawIssue;
        }

        public int getDrawIssue() {
            return drawIssue;
        }

        public void setDrawIssue(int drawIssue) {
            this.drawIssue = drawIssue;
        }

        public String getPreDrawCode() {
            return preDrawCode;
        }

        public void setPreDrawCode(String preDrawCode) {
            this.preDrawCode = preDrawCode;
        }

        public String getPreDrawTime() {
            return preDrawTime;
        }

        public void setPreDrawTime(String preDrawTime) {
            this.preDrawTime = preDrawTime;
        }

        public String getDrawTime() {
            return drawTime;
        }

        public void setDrawTime(String drawTime) {
            this.drawTime = drawTime;
        }

        public String getPreDrawDate() {
            return preDrawDate;
        }

        public void setPreDrawDate(String preDrawDate) {
            this.preDrawDate = preDrawDate;
        }

        public int getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(int regionCode) {
            this.regionCode = regionCode;
        }

        public String getPreDrawPrize() {
            return preDrawPrize;
        }

        public void setPreDrawPrize(String preDrawPrize) {
            this.preDrawPrize = preDrawPrize;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getNextWeek() {
            return nextWeek;
        }

        public void setNextWeek(String nextWeek) {
            this.nextWeek = nextWeek;
        }

        public String getPreDrawPrizeNum() {
            return preDrawPrizeNum;
        }

        public void setPreDrawPrizeNum(String preDrawPrizeNum) {
            this.preDrawPrizeNum = preDrawPrizeNum;
        }

        public String getServerTime() {
            return serverTime;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

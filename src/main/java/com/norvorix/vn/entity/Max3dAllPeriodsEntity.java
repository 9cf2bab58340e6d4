/*
 * Represents one page of draw records: totalPages plus a list of ListBean entries, each a flat
 * draw record with its own accessors. Neither the outer class nor ListBean does any paging or
 * validation. totalPages is just a stored int and need not match anything about the list. Both
 * levels share references with callers rather than copying them, and every field stays at 0 or
 * null until set.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class Max3dAllPeriodsEntity {
    /**
     * An int with no range check. 0 is also its value before setTotalPages runs, so a reader
     * cannot tell an unset count from an explicit zero.
     */
    private int totalPages;
    /**
     * Null until setList runs, and possibly empty, so code walking the page should check both.
     */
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

    /**
     * Static nested, so entries can be created as new Max3dAllPeriodsEntity.ListBean() without an
     * outer instance.
     */
    public static class ListBean {
        private long preDrawIssue;
        private long drawIssue;
        private String preDrawCode;
        private String preDrawTime;
        private String drawTime;
        private String preDrawDate;
        /**
         * An int here, while the issue fields in this bean are long, so regionCode holds at most
         * 2,147,483,647.
         */
        private int regionCode;
        private String week;
        private String nextWeek;
        private String serverTime;
        private String type;
        /**
         * Prize values are kept as strings in two pairs, ordinary and highest, each set
         * independently. Nothing parses them or relates one pair to the other.
         */
        private String preDrawPrize;
        private String preDrawPrizeNum;
        private String preDrawHighestPrize;
        private String preDrawHighestPrizeNum;
        /**
         * Codes as a list, held alongside the preDrawCode string. The two are not kept in sync.
         */
        private List<String> preDrawCodeArr;

        public long getPreDrawIssue() {
            return preDrawIssue;
        }

        public void setPreDrawIssue(long preDrawIssue) {
            this.preDrawIssue = preDrawIssue;
        }

        public long getDrawIssue() {
            return drawIssue;
        }

        public void setDrawIssue(long drawIssue) {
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

        public String getPreDrawPrize() {
            return preDrawPrize;
        }

        public void setPreDrawPrize(String preDrawPrize) {
            this.preDrawPrize = preDrawPrize;
        }

        public String getPreDrawPrizeNum() {
            return preDrawPrizeNum;
        }

        public void setPreDrawPrizeNum(String preDrawPrizeNum) {
            this.preDrawPrizeNum = preDrawPrizeNum;
        }

        public String getPreDrawHighestPrize() {
            return preDrawHighestPrize;
        }

        public void setPreDrawHighestPrize(String preDrawHighestPrize) {
            this.preDrawHighestPrize = preDrawHighestPrize;
        }

        public String getPreDrawHighestPrizeNum() {
            return preDrawHighestPrizeNum;
        }

        public void setPreDrawHighestPrizeNum(String preDrawHighestPrizeNum) {
            this.preDrawHighestPrizeNum = preDrawHighestPrizeNum;
        }

        public List<String> getPreDrawCodeArr() {
            return preDrawCodeArr;
        }

        /**
         * Keeps the caller's list instance, so later edits to it appear through getPreDrawCodeArr.
         */
        public void setPreDrawCodeArr(List<String> preDrawCodeArr) {
            this.preDrawCodeArr = preDrawCodeArr;
        }
    }
}

/*
 * One page of draw records from a paged history reply. totalPages bounds how far a caller can
 * page. Each ListBean carries one draw's issue numbers, times, result code, summary counts and
 * prize strings. The same ListBean shape also serves the single-draw detail reply. All values are
 * kept as sent; nothing here checks or derives them.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * Answer of keno/getLotteryKenoHistory: one page of Keno draws. keno/getLotteryDetail
 * returns a single ListBean (see KenoDetailEntity).
 */
public class KENOAllPeriodsEntity {

    /**
     * Total page count as sent. It is 0 when the reply omits it, so a pager comparing its page
     * index against it finds no further pages.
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

    /**
     * One Keno draw. type is the draw status (empty, "ready" or "being"); the prize lists hold
     * one comma-separated string per play type.
     */
    public static class ListBean {

        /**
         * Issue numbers are long, so values past the int limit of 2147483647 still fit. Both read
         * 0 when missing.
         */
        private long preDrawIssue;
        /**
         * The latest issue there is.
         */
        private long lastIssue;
        /**
         * The whole draw result as one string. Splitting it into numbers is left to the reader.
         */
        private String preDrawCode;
        /**
         * All four times stay strings. Comparing or subtracting them needs parsing first, with one
         * format for all.
         */
        private String preDrawDate;
        private String preDrawTime;
        private String drawTime;
        private String serverTime;
        /**
         * Compare by value with equals. An empty status is a different value from the null left by
         * a missing field.
         */
        private String type;
        /**
         * Summary counts as sent. Each is 0 when missing, which looks the same as a real zero.
         */
        private int bigCount;
        private int smallCount;
        private int singleCount;
        private int doubleCount;
        /**
         * A total taken from the reply, not summed here from preDrawCode.
         */
        private int sumTotal;
        /**
         * Each entry is the comma-separated string for one play type, so "a,b,c" splits into three
         * values. Either list may be null when the reply omits it.
         */
        private List<String> preDrawPrize;
        private List<String> preDrawPrizeNum;

        public long getPreDrawIssue() {
            return preDrawIssue;
        }

        public void setPreDrawIssue(long preDrawIssue) {
            this.preDrawIssue = preDrawIssue;
        }

        public long getLastIssue() {
            return lastIssue;
        }

        public void setLastIssue(long lastIssue) {
            this.lastIssue = lastIssue;
        }

        public String getPreDrawCode() {
            return preDrawCode;
        }

        public void setPreDrawCode(String preDrawCode) {
            this.preDrawCode = preDrawCode;
        }

        public String getPreDrawDate() {
            return preDrawDate;
        }

        public void setPreDrawDate(String preDrawDate) {
            this.preDrawDate = preDrawDate;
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

        public int getBigCount() {
            return bigCount;
        }

        public void setBigCount(int bigCount) {
            this.bigCount = bigCount;
        }

        public int getSmallCount() {
            return smallCount;
        }

        public void setSmallCount(int smallCount) {
            this.smallCount = smallCount;
        }

        public int getSingleCount() {
            return singleCount;
        }

        public void setSingleCount(int singleCount) {
            this.singleCount = singleCount;
        }

        public int getDoubleCount() {
            return doubleCount;
        }

        public void setDoubleCount(int doubleCount) {
            this.doubleCount = doubleCount;
        }

        public int getSumTotal() {
            return sumTotal;
        }

        public void setSumTotal(int sumTotal) {
            this.sumTotal = sumTotal;
        }

        public List<String> getPreDrawPrize() {
            return preDrawPrize;
        }

        public void setPreDrawPrize(List<String> preDrawPrize) {
            this.preDrawPrize = preDrawPrize;
        }

        public List<String> getPreDrawPrizeNum() {
            return preDrawPrizeNum;
        }

        public void setPreDrawPrizeNum(List<String> preDrawPrizeNum) {
            this.preDrawPrizeNum = preDrawPrizeNum;
        }
    }
}

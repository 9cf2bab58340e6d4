/*
 * Carries one page of draw history: totalPages gives the page count reported with the data, and
 * list holds the ListBean records for that page. Each ListBean is a flat bean of draw issues,
 * times, region, week labels, award text, prize text and the drawn code, kept both as a string and
 * as a list of strings. Getters return the stored value and setters overwrite it, without checks
 * or copying.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class Max4dAllPeriodsEntity {
    /**
     * An int that stays 0 if never set, so an unset value cannot be told apart from a reported
     * count of zero pages.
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
         * Issue values are int here, while Max3dInfoEntity uses long for the same names; moving
         * values from there to here needs a cast that silently truncates anything above
         * Integer.MAX_VALUE.
         */
        private int preDrawIssue;
        private int drawIssue;
        private String preDrawCode;
        private String preDrawTime;
        private String drawTime;
        private String preDrawDate;
        private int regionCode;
        private String week;
        /**
         * Award text is held as one string, and this class neither splits nor parses it.
         */
        private String awards;
        private String nextWeek;
        private String serverTime;
        private String type;
        private String preDrawPrize;
        private String preDrawPrizeNum;
        /**
         * Duplicates preDrawCode in list form; the two are set independently, and nothing here
         * checks that they match.
         */
        private List<String> preDrawCodeArr;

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

        public String getAwards() {
            return awards;
        }

        public void setAwards(String awards) {
            this.awards = awards;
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

        public List<String> getPreDrawCodeArr() {
            return preDrawCodeArr;
        }

        /**
         * Stores the given list reference itself, so the caller and this bean share one list.
         */
        public void setPreDrawCodeArr(List<String> preDrawCodeArr) {
            this.preDrawCodeArr = preDrawCodeArr;
        }
    }
}

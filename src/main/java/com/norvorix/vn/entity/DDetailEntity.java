/*
 * Holds one list of draw records, each a LotteryInfoBean that a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library can show. The outer class only carries the list. Every
 * value in the beans is set and read through plain accessors with no checks.
 */
package com.norvorix.vn.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DDetailEntity {

    /**
     * Null until setLotteryInfo is called. The list is kept and handed back by reference, so a
     * change made by any holder is seen by all of them.
     */
    private List<LotteryInfoBean> lotteryInfo;

    public List<LotteryInfoBean> getLotteryInfo() {
        return lotteryInfo;
    }

    public void setLotteryInfo(List<LotteryInfoBean> lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }

    /**
     * Its row type is not fixed: getItemType returns whatever setItemType last stored, and 0 if
     * setItemType was never called.
     */
    public static class LotteryInfoBean implements MultiItemEntity {

        private int itemType;

        private int regionCode;
        private String lotCode;
        private String week;
        private int preDrawIssue;
        private String preDrawDate;
        /**
         * Both nested lists are stored as given, so an empty outer list and null stay distinct.
         * Nothing checks the lengths of the inner lists.
         */
        private List<List<String>> lasttwoArr;
        private List<List<String>> preDrawCodeArr;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(int regionCode) {
            this.regionCode = regionCode;
        }

        public String getLotCode() {
            return lotCode;
        }

        public void setLotCode(String lotCode) {
            this.lotCode = lotCode;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public int getPreDrawIssue() {
            return preDrawIssue;
        }

        public void setPreDrawIssue(int preDrawIssue) {
            this.preDrawIssue = preDrawIssue;
        }

        public String getPreDrawDate() {
            return preDrawDate;
        }

        public void setPreDrawDate(String preDrawDate) {
            this.preDrawDate = preDrawDate;
        }

        public List<List<String>> getLasttwoArr() {
            return lasttwoArr;
        }

        public void setLasttwoArr(List<List<String>> lasttwoArr) {
            this.lasttwoArr = lasttwoArr;
        }

        public List<List<String>> getPreDrawCodeArr() {
            return preDrawCodeArr;
        }

        public void setPreDrawCodeArr(List<List<String>> preDrawCodeArr) {
            this.preDrawCodeArr = preDrawCodeArr;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}

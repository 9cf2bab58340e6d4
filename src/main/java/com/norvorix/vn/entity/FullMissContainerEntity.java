/*
 * Carries two lists: a list of lists of the nested LotteryInfoBean (a code, a count, and start and
 * end dates) and a flat list of FullPrizeNotAppearingEntity. Both lists are held and returned by
 * reference with no checks.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class FullMissContainerEntity {


    /**
     * Inside this file LotteryInfoBean resolves to the nested class below, not to
     * DDetailEntity.LotteryInfoBean; the two are unrelated types.
     */
    private List<List<LotteryInfoBean>> lotteryInfo;

    private List<FullPrizeNotAppearingEntity> newList;

    public List<List<LotteryInfoBean>> getLotteryInfo() {
        return lotteryInfo;
    }

    public void setLotteryInfo(List<List<LotteryInfoBean>> lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }

    public List<FullPrizeNotAppearingEntity> getNewList() {
        return newList;
    }

    public void setNewList(List<FullPrizeNotAppearingEntity> newList) {
        this.newList = newList;
    }

    /**
     * Dates are plain strings and longCount defaults to 0, so an unset bean has a null code, null
     * dates and a count of 0.
     */
    public static class LotteryInfoBean {

        private String code;
        private int longCount;
        private String longStartdate;
        private String longEnddate;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getLongCount() {
            return longCount;
        }

        public void setLongCount(int longCount) {
            this.longCount = longCount;
        }

        public String getLongStartdate() {
            return longStartdate;
        }

        public void setLongStartdate(String longStartdate) {
            this.longStartdate = longStartdate;
        }

        public String getLongEnddate() {
            return longEnddate;
        }

        public void setLongEnddate(String longEnddate) {
            this.longEnddate = longEnddate;
        }

    }
}

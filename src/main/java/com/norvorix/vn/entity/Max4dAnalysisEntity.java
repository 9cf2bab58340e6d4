/*
 * Reply with one entry per digit code. Each entry carries an array of appearance counts by
 * position.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * Answer of max4dstatistics/getList.
 */
public class Max4dAnalysisEntity {

    private List<LotteryInfoBean> lotteryInfo;

    public List<LotteryInfoBean> getLotteryInfo() {
        return lotteryInfo;
    }

    public void setLotteryInfo(List<LotteryInfoBean> lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }

    public static class LotteryInfoBean {

        /**
         * The digit as text, as sent.
         */
        private String code;
        /**
         * Appearances of the digit at each of the four positions.
         */
        private int[] apparr;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * apparr[i] is the count at position i, from 0 to 3, so apparr[0] is the first position.
         * The length is not checked, so reading apparr[3] needs four values in the reply.
         */
        public int[] getApparr() {
            return apparr;
        }

        public void setApparr(int[] apparr) {
            this.apparr = apparr;
        }
    }
}

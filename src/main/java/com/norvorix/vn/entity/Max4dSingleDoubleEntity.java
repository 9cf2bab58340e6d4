/*
 * Shapes nested draw data like the Max3d single-double class, but with three lists G1 to G3 per
 * record and no issue field. Its GBean keeps award text plus code and singledouble as String
 * arrays. Every accessor is a plain get or set with no checks.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class Max4dSingleDoubleEntity {

    private List<LotteryInfoBean> lotteryInfo;

    public List<LotteryInfoBean> getLotteryInfo() {
        return lotteryInfo;
    }

    public void setLotteryInfo(List<LotteryInfoBean> lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }

    public static class LotteryInfoBean {

        private String date;
        private List<GBean> G1;
        private List<GBean> G2;
        private List<GBean> G3;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<GBean> getG1() {
            return G1;
        }

        public void setG1(List<GBean> G1) {
            this.G1 = G1;
        }

        public List<GBean> getG2() {
            return G2;
        }

        public void setG2(List<GBean> G2) {
            this.G2 = G2;
        }

        public List<GBean> getG3() {
            return G3;
        }

        public void setG3(List<GBean> G3) {
            this.G3 = G3;
        }

        public static class GBean {

            private String awards;
            /**
             * Arrays are handed out as the same object that was stored, so writing to an element
             * through getCode changes this bean; nothing requires code and singledouble to have
             * equal lengths.
             */
            private String[] code;
            private String[] singledouble;

            public String getAwards() {
                return awards;
            }

            public void setAwards(String awards) {
                this.awards = awards;
            }

            public String[] getCode() {
                return code;
            }

            public void setCode(String[] code) {
                this.code = code;
            }

            public String[] getSingledouble() {
                return singledouble;
            }

            public void setSingledouble(String[] singledouble) {
                this.singledouble = singledouble;
            }
        }
    }
}

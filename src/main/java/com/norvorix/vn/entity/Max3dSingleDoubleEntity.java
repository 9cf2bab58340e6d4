/*
 * Nests draw records three levels deep. The outer object holds a list of LotteryInfoBean, each
 * carrying an issue, a date and four lists G1 to G4 of GBean, and each GBean pairs a list of code
 * strings with a list of Integer values. All members are plain getters and setters with no
 * validation, so any list stays null until it is set.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class Max3dSingleDoubleEntity {

    private List<LotteryInfoBean> lotteryInfo;

    public List<LotteryInfoBean> getLotteryInfo() {
        return lotteryInfo;
    }

    public void setLotteryInfo(List<LotteryInfoBean> lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }

    public static class LotteryInfoBean {

        private String issue;
        private String date;
        /**
         * The four G lists are independent, so a record may have some filled and others null or
         * empty; iterating over a null one throws NullPointerException.
         */
        private List<GBean> G1;
        private List<GBean> G2;
        private List<GBean> G3;
        private List<GBean> G4;

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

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

        public List<GBean> getG4() {
            return G4;
        }

        public void setG4(List<GBean> G4) {
            this.G4 = G4;
        }

        public static class GBean {
            private List<String> code;
            /**
             * Stored as Integer objects rather than int, so elements can be null and unboxing one
             * into an int throws NullPointerException; nothing ties its length to the length of
             * code.
             */
            private List<Integer> singledouble;

            public List<String> getCode() {
                return code;
            }

            public void setCode(List<String> code) {
                this.code = code;
            }

            public List<Integer> getSingledouble() {
                return singledouble;
            }

            public void setSingledouble(List<Integer> singledouble) {
                this.singledouble = singledouble;
            }
        }
    }
}

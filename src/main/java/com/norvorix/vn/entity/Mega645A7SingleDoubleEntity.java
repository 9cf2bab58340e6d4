/*
 * Nests a list of records, each with a date and one list G1 of G1Bean, and each G1Bean carries
 * award text with two String arrays, singledouble and code. Getters return the stored objects
 * directly and setters replace them, so any member reads as null until it is set.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class Mega645A7SingleDoubleEntity {

    private List<LotteryInfoBean> lotteryInfo;

    public List<LotteryInfoBean> getLotteryInfo() {
        return lotteryInfo;
    }

    public void setLotteryInfo(List<LotteryInfoBean> lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }

    public static class LotteryInfoBean {

        private String date;
        private List<G1Bean> G1;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<G1Bean> getG1() {
            return G1;
        }

        public void setG1(List<G1Bean> G1) {
            this.G1 = G1;
        }

        public static class G1Bean {

            private String awards;
            /**
             * Both arrays are kept as given, with no copy and no length check against each other,
             * so a reader that walks them in step must check both lengths.
             */
            private String[] singledouble;
            private String[] code;

            public String getAwards() {
                return awards;
            }

            public void setAwards(String awards) {
                this.awards = awards;
            }

            public String[] getSingledouble() {
                return singledouble;
            }

            public void setSingledouble(String[] singledouble) {
                this.singledouble = singledouble;
            }

            public String[] getCode() {
                return code;
            }

            public void setCode(String[] code) {
                this.code = code;
            }
        }
    }
}

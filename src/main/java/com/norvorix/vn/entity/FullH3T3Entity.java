/*
 * Table model with one row per draw date. Each row holds a count array indexed by digit.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * Answer of headtail/getList: per draw date, how often each head (or tail) digit came out.
 */
public class FullH3T3Entity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * The draw date as text, as sent.
         */
        private String date;
        /**
         * Ten counts, one per digit 0 to 9.
         */
        private int[] arr;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * arr[d] is the count for digit d, for example arr[7] for 7. The length is not checked, so
         * reading arr[9] needs the reply to send all ten counts.
         */
        public int[] getArr() {
            return arr;
        }

        public void setArr(int[] arr) {
            this.arr = arr;
        }
    }
}

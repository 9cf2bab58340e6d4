/*
 * Two-level answer model read from JSON by field name. The outer object holds maxCount and a
 * ContinuousCodeBean. That bean holds totalPage and the list of DataBean entries for this page,
 * each pairing a code string with its count. All fields start at Java defaults, so a missing key
 * leaves 0 or null.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * Answer of powerContinuous/getList and megaContinuous/getList: one page of consecutive
 * number groups and the largest count.
 */
public class PowerAnalysisCodeEntity {

    private int maxCount;
    private ContinuousCodeBean continuousCode;

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public ContinuousCodeBean getContinuousCode() {
        return continuousCode;
    }

    public void setContinuousCode(ContinuousCodeBean continuousCode) {
        this.continuousCode = continuousCode;
    }

    /**
     * Paging wrapper: totalPage is the number of pages and data holds this page's entries; data is
     * null when the key is absent.
     */
    public static class ContinuousCodeBean {

        private int totalPage;
        private List<DataBean> data;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A group of numbers written together (e.g. "0102") and how often it came out.
         */
        public static class DataBean {

            private String code;
            /**
             * The number of times this group appeared; the outer maxCount is the largest such
             * value.
             */
            private int count;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}

/*
 * Paged answer holder. maxCount sits beside a ContinuousCodeBean, whose data list holds
 * SerialCodeEntity rows, and each of those rows carries its own list of child draws.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * Answer of continuousCode/getList: one page of repeated number groups and the largest count.
 */
public class SerialCodeContainerEntity {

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
     * Page wrapper: totalPage is the number of pages and data holds the rows of this page; data is
     * null when the answer omits the key.
     */
    public static class ContinuousCodeBean {

        private int totalPage;
        private List<SerialCodeEntity> data;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<SerialCodeEntity> getData() {
            return data;
        }

        public void setData(List<SerialCodeEntity> data) {
            this.data = data;
        }
    }
}

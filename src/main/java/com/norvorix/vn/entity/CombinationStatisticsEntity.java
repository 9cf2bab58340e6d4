/*
 * Two-level reply: a data object wraps the list of combination strings. Either level may be null
 * when the reply omits it, so readers need two null checks.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * Answer of combinationStatistics/getList: the combinations found for the chosen numbers.
 */
public class CombinationStatisticsEntity {

    /**
     * Null until set. The getter never creates an empty holder.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each entry is one combination as display text.
         */
        private List<String> combinationNumList;

        public List<String> getCombinationNumList() {
            return combinationNumList;
        }

        public void setCombinationNumList(List<String> combinationNumList) {
            this.combinationNumList = combinationNumList;
        }
    }
}

/*
 * Wraps one list of FullPrizePercentMissEntity rows, which is null until set and is returned by
 * reference to its caller.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class FullPercentMissContainerEntity {

    private List<FullPrizePercentMissEntity> list;

    public List<FullPrizePercentMissEntity> getList() {
        return list;
    }

    public void setList(List<FullPrizePercentMissEntity> list) {
        this.list = list;
    }
}

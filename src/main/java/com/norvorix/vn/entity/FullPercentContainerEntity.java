/*
 * Wraps one list of FullPrizePercentEntity rows, which is null until set and is returned by
 * reference to its caller.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class FullPercentContainerEntity {

    private List<FullPrizePercentEntity> list;

    public List<FullPrizePercentEntity> getList() {
        return list;
    }

    public void setList(List<FullPrizePercentEntity> list) {
        this.list = list;
    }
}

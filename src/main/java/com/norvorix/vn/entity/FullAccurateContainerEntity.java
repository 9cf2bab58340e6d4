/*
 * Wraps one list of FullPrizeAccurateLevel0 top-level rows, which is null until set and is
 * returned by reference.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class FullAccurateContainerEntity {

    private List <FullPrizeAccurateLevel0> list;

    public List<FullPrizeAccurateLevel0> getList() {
        return list;
    }

    public void setList(List<FullPrizeAccurateLevel0> list) {
        this.list = list;
    }
}

/*
 * Groups a list of NumberPairEntity objects with a separate list of Integer totals, both stored
 * and returned as given, with nothing linking their lengths.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class NumberPairContainerEntity {

    private List<NumberPairEntity> list;
    private List<Integer> totalarr;

    public List<Integer> getTotalarr() {
        return totalarr;
    }

    public void setTotalarr(List<Integer> totalarr) {
        this.totalarr = totalarr;
    }

    public List<NumberPairEntity> getList() {
        return list;
    }

    public void setList(List<NumberPairEntity> list) {
        this.list = list;
    }
}

/*
 * Wraps one list of DoubleNumEntity rows, which is null until set and is returned by reference.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class DoubleNumberContainerEntity {

    private List<DoubleNumEntity> list;

    public List<DoubleNumEntity> getList() {
        return list;
    }

    public void setList(List<DoubleNumEntity> list) {
        this.list = list;
    }
}

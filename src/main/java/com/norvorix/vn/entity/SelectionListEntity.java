/*
 * Wraps one list of SelectionEntity items; the list stays null until setList is called.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class SelectionListEntity {

    private List<SelectionEntity> list;

    public List<SelectionEntity> getList() {
        return list;
    }

    public void setList(List<SelectionEntity> list) {
        this.list = list;
    }
}

/*
 * Wraps one list of TwoHeadTailSearchEntity items, null until setList is called.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class TwoH3T3SearchContainerEntity {

    private List<TwoHeadTailSearchEntity> list;

    public List<TwoHeadTailSearchEntity> getList() {
        return list;
    }

    public void setList(List<TwoHeadTailSearchEntity> list) {
        this.list = list;
    }

}

/*
 * Wraps one list of H3T3DistributedEntity items; the list is null until setList stores the
 * caller's list.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * @Description 二头尾分布包装类
 */
public class TwoH3T3DistributedContainerEntity {

    private List<H3T3DistributedEntity> list;

    public List<H3T3DistributedEntity> getList() {
        return list;
    }

    public void setList(List<H3T3DistributedEntity> list) {
        this.list = list;
    }
}

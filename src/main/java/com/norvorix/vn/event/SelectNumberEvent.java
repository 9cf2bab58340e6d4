/*
 * Event object wrapping a list of number search entries; the constructor stores the given list
 * reference itself.
 */
package com.norvorix.vn.event;

import com.norvorix.vn.entity.SearchNumberContentEntity;

import java.util.List;

/**
 * 选择号码的事件
 *
 */
public class SelectNumberEvent {
    public List<SearchNumberContentEntity> list;
    public SelectNumberEvent(List<SearchNumberContentEntity> list) {
        this.list = list;
    }
}

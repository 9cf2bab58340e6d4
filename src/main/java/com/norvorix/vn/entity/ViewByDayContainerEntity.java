/*
 * Holds two lists of the same element type, morelist and lesslist, under separate accessors; each
 * is null until set, and nothing keeps an item from appearing in both.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * @Description 看今包装类
 */
public class ViewByDayContainerEntity {

    private List<ViewByDayDataEntity> morelist;
    private List<ViewByDayDataEntity> lesslist;

    public List<ViewByDayDataEntity> getMorelist() {
        return morelist;
    }

    public void setMorelist(List<ViewByDayDataEntity> morelist) {
        this.morelist = morelist;
    }

    public List<ViewByDayDataEntity> getLesslist() {
        return lesslist;
    }

    public void setLesslist(List<ViewByDayDataEntity> lesslist) {
        this.lesslist = lesslist;
    }
}

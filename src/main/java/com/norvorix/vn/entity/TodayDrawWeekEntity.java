/*
 * Model of one weekday tab: a label and a String id, both set in the constructor and both mutable.
 */
package com.norvorix.vn.entity;

/**
 * One weekday tab of today's draws.
 */
public class TodayDrawWeekEntity {

    private String name;
    /**
     * The id is text, and nothing here checks it.
     */
    private String id;

    public TodayDrawWeekEntity(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

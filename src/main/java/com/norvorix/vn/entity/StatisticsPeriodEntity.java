/*
 * Holds a period label and its id; the constructor sets both.
 */
package com.norvorix.vn.entity;

/**
 * A period choice (number of draws) with its id.
 */
public class StatisticsPeriodEntity {

    private String name;
    /**
     * The id is text, so a draw count is stored here as digits in a String.
     */
    private String id;

    public StatisticsPeriodEntity(String name, String id) {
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

/*
 * Model of one menu cell: a label and an int drawable resource id, both mutable.
 */
package com.norvorix.vn.entity;

/**
 * One cell of the statistics menu grid: its text and icon resource.
 */
public class StatisticsMainDataEntity {

    private String name;
    /**
     * An Android resource id, not an image; 0 is not a valid resource.
     */
    private int drawable;

    public StatisticsMainDataEntity(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}

/*
 * Holds one scheduled draw: name and time as display text plus an int region code; the constructor
 * sets all three.
 */
package com.norvorix.vn.entity;

/**
 * One draw of today's list: name, draw time and region code.
 */
public class TodayDrawEntity {

    private String name;
    /**
     * The time is kept as text, so it is not parsed or compared here.
     */
    private String time;
    /**
     * An int code of the same kind as the regionCode of SerialCodeDetailEntity.
     */
    private int regionCode;

    public TodayDrawEntity(String name, String time, int regionCode) {
        this.name = name;
        this.time = time;
        this.regionCode = regionCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }
}

/*
 * Keeps one draw record as plain mutable fields with a getter and a setter each, without
 * validation or computed values. Longs default to 0 and strings to null. It carries no prize
 * fields and no split codes list, so preDrawCode is the only code field it holds.
 */
package com.norvorix.vn.entity;

public class LotteryXsdtEntity {
    private long preDrawIssue;
    private long drawIssue;
    /**
     * Stored exactly as set. Any splitting into separate codes is left to the caller.
     */
    private String preDrawCode;
    private String preDrawTime;
    private String drawTime;
    private String preDrawDate;
    /**
     * Accepted as any long with no range check.
     */
    private long regionCode;
    private String week;
    private String nextWeek;
    private String serverTime;
    private String type;

    public long getPreDrawIssue() {
        return preDrawIssue;
    }

    public void setPreDrawIssue(long preDrawIssue) {
        this.preDrawIssue = preDrawIssue;
    }


    public long getDrawIssue() {
        return drawIssue;
    }

    public void setDrawIssue(long drawIssue) {
        this.drawIssue = drawIssue;
    }


    public String getPreDrawCode() {
        return preDrawCode;
    }

    public void setPreDrawCode(String preDrawCode) {
        this.preDrawCode = preDrawCode;
    }


    public String getPreDrawTime() {
        return preDrawTime;
    }

    public void setPreDrawTime(String preDrawTime) {
        this.preDrawTime = preDrawTime;
    }


    public String getDrawTime() {
        return drawTime;
    }

    public void setDrawTime(String drawTime) {
        this.drawTime = drawTime;
    }


    public String getPreDrawDate() {
        return preDrawDate;
    }

    public void setPreDrawDate(String preDrawDate) {
        this.preDrawDate = preDrawDate;
    }


    public long getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(long regionCode) {
        this.regionCode = regionCode;
    }


    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }


    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * These nextWeek accessors sit at the end of the class but are ordinary field accessors. The
     * field is null until setNextWeek runs.
     */
    public String getNextWeek() {
        return nextWeek;
    }

    public void setNextWeek(String nextWeek) {
        this.nextWeek = nextWeek;
    }

}

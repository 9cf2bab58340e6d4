/*
 * Models one draw record as plain mutable fields, each with a getter and a setter that only read
 * or assign it. No field is validated or derived from another: long fields start at 0 and strings
 * at null. There is no codes list at all, so any split of preDrawCode into parts must be done by
 * the caller from the string.
 */
package com.norvorix.vn.entity;

public class LotteryPowerInfoEntity {
    private long preDrawIssue;
    private long drawIssue;
    /**
     * The only form of the drawn codes in this class, stored exactly as set.
     */
    private String preDrawCode;
    private String preDrawTime;
    private String drawTime;
    private String preDrawDate;
    /**
     * A long that the setter accepts without any range check.
     */
    private long regionCode;
    private String week;
    private String nextWeek;
    /**
     * Both prize fields are strings, so no numeric parsing or arithmetic happens in this class. A
     * caller that needs numbers must parse them and handle null or non-numeric text.
     */
    private String preDrawPrize;
    private String preDrawPrizeNum;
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


    public String getPreDrawPrize() {
        return preDrawPrize;
    }

    public void setPreDrawPrize(String preDrawPrize) {
        this.preDrawPrize = preDrawPrize;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }


    public String getNextWeek() {
        return nextWeek;
    }

    public void setNextWeek(String nextWeek) {
        this.nextWeek = nextWeek;
    }


    public String getPreDrawPrizeNum() {
        return preDrawPrizeNum;
    }

    public void setPreDrawPrizeNum(String preDrawPrizeNum) {
        this.preDrawPrizeNum = preDrawPrizeNum;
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
}

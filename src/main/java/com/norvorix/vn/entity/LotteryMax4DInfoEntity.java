/*
 * Carries one draw record as plain mutable fields, each with a getter and a setter and no
 * validation, parsing or derived values. Every long field starts at 0 and every reference field at
 * null until its setter runs, so readers must handle those defaults. Accessors store and hand back
 * the caller's own references, so objects passed in stay shared with whoever supplied them.
 */
package com.norvorix.vn.entity;

public class LotteryMax4DInfoEntity {
    private long preDrawIssue;
    private long drawIssue;
    /**
     * Kept as a single string alongside the array form in preDrawCodeArr. The two are set
     * independently, and nothing keeps them in agreement.
     */
    private String preDrawCode;
    private String preDrawTime;
    private String drawTime;
    private String preDrawDate;
    /**
     * A long, so any 64-bit value is accepted, and nothing checks its range.
     */
    private long regionCode;
    private String week;
    private String nextWeek;
    private String preDrawPrize;
    private String preDrawPrizeNum;
    /**
     * Held as a raw array rather than a list. The setter keeps the caller's array itself and the
     * getter returns that same array, so writing an element through either side changes what every
     * holder of this entity sees.
     */
    private String[] preDrawCodeArr;
    private String serverTime;
    private String type;

    public String[] getPreDrawCodeArr() {
        return preDrawCodeArr;
    }

    public void setPreDrawCodeArr(String[] preDrawCodeArr) {
        this.preDrawCodeArr = preDrawCodeArr;
    }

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


    public String getNextWeek() {
        return nextWeek;
    }

    public void setNextWeek(String nextWeek) {
        this.nextWeek = nextWeek;
    }


    public String getPreDrawPrize() {
        return preDrawPrize;
    }

    public void setPreDrawPrize(String preDrawPrize) {
        this.preDrawPrize = preDrawPrize;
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

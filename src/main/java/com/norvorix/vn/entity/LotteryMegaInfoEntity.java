/*
 * Holds one draw record as independent mutable fields behind plain getters and setters, with no
 * checks or computed values. Long fields default to 0 and reference fields to null until set.
 * Unlike LotteryMax4DInfoEntity, which keeps its codes in an array, this class keeps them in a
 * java.util.List, so readers can call size() and iterate. A null list must still be handled.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class LotteryMegaInfoEntity {
    private long preDrawIssue;
    private long drawIssue;
    /**
     * String form of the codes. It is set separately from preDrawCodeArr and nothing ties the two
     * together, so one can be updated while the other stays stale.
     */
    private String preDrawCode;
    private String preDrawTime;
    private String drawTime;
    private String preDrawDate;
    private long regionCode;
    /**
     * Free-form text held exactly as given, with no parsing of its content here.
     */
    private String awards;
    private String week;
    private String nextWeek;
    private String preDrawPrize;
    private String preDrawPrizeNum;
    private String serverTime;
    private String type;
    private List<String> preDrawCodeArr;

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


    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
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


    /**
     * Returns the stored list itself, which is null if the setter was never called.
     */
    public List<String> getPreDrawCodeArr() {
        return preDrawCodeArr;
    }

    /**
     * Keeps the caller's list instance rather than a copy, so later changes the caller makes to
     * that list show through getPreDrawCodeArr.
     */
    public void setPreDrawCodeArr(List<String> preDrawCodeArr) {
        this.preDrawCodeArr = preDrawCodeArr;
    }

}

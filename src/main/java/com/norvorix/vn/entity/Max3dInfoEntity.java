/*
 * Holds one set of draw values as a plain mutable bean. Every field is private and is reached only
 * through a getter that returns the stored value and a setter that overwrites it, with no checks,
 * parsing or derived values. Issue and region numbers are primitives, so an instance that was
 * never filled in reads them as 0, while text fields and the code list read as null.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class Max3dInfoEntity {
    /**
     * Issue values here are long, unlike the int issue fields of the list beans in the all-periods
     * classes, so values past 2147483647 fit here but would not fit there.
     */
    private long preDrawIssue;
    private long drawIssue;
    private String preDrawCode;
    private String preDrawTime;
    private String drawTime;
    private String preDrawDate;
    private int regionCode;
    private String week;
    private String nextWeek;
    private String serverTime;
    private String type;
    /**
     * Prize amounts and counts are kept as text, so any arithmetic on them needs parsing by the
     * caller, which has to handle null and non-numeric strings.
     */
    private String preDrawPrize;
    private String preDrawPrizeNum;
    private String preDrawHighestPrize;
    private String preDrawHighestPrizeNum;
    /**
     * The code is stored both as one string and as this list; nothing in this class keeps the two
     * in agreement, so a caller that changes one must also set the other.
     */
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

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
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

    public String getPreDrawHighestPrize() {
        return preDrawHighestPrize;
    }

    public void setPreDrawHighestPrize(String preDrawHighestPrize) {
        this.preDrawHighestPrize = preDrawHighestPrize;
    }

    public String getPreDrawHighestPrizeNum() {
        return preDrawHighestPrizeNum;
    }

    public void setPreDrawHighestPrizeNum(String preDrawHighestPrizeNum) {
        this.preDrawHighestPrizeNum = preDrawHighestPrizeNum;
    }

    public List<String> getPreDrawCodeArr() {
        return preDrawCodeArr;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getPreDrawCodeArr, and a null argument is stored as null.
     */
    public void setPreDrawCodeArr(List<String> preDrawCodeArr) {
        this.preDrawCodeArr = preDrawCodeArr;
    }
}

/*
 * Stores one draw record, with the codes also broken out into the head, tail and lastTwoCode
 * lists, but computes none of them. Each list is whatever its setter was given. Fields are mutable
 * and default to 0 or null, and every list accessor shares the caller's instance rather than
 * copying it.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class LotteryNorthInfoEntity {
    /**
     * Issue numbers and regionCode are int here, so they hold at most 2,147,483,647. That is a
     * narrower range than the long fields in the Max4D, Mega, Power and Xsdt entities.
     */
    private int preDrawIssue;
    private int drawIssue;
    private String preDrawCode;
    private String preDrawTime;
    private String drawTime;
    private String preDrawDate;
    private int regionCode;
    private String week;
    private String serverTime;
    private String type;
    /**
     * Nothing links head, tail, preDrawCodeArr and lastTwoCode. They need not have equal sizes,
     * and setting one leaves the others untouched.
     */
    private List<String> head;
    private List<String> tail;
    private List<String> preDrawCodeArr;
    private List<String> lastTwoCode;

    /**
     * Returns the stored list or null. The list is the one passed to setLastTwoCode, not a copy.
     */
    public List<String> getLastTwoCode() {
        return lastTwoCode;
    }

    public void setLastTwoCode(List<String> lastTwoCode) {
        this.lastTwoCode = lastTwoCode;
    }

    public int getPreDrawIssue() {
        return preDrawIssue;
    }

    public void setPreDrawIssue(int preDrawIssue) {
        this.preDrawIssue = preDrawIssue;
    }


    public int getDrawIssue() {
        return drawIssue;
    }

    public void setDrawIssue(int drawIssue) {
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


    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }


    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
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
     * Returns null until setHead runs, so callers that iterate must check first.
     */
    public List<String> getHead() {
        return head;
    }

    public void setHead(List<String> head) {
        this.head = head;
    }

    public List<String> getTail() {
        return tail;
    }

    public void setTail(List<String> tail) {
        this.tail = tail;
    }

    public List<String> getPreDrawCodeArr() {
        return preDrawCodeArr;
    }

    public void setPreDrawCodeArr(List<String> preDrawCodeArr) {
        this.preDrawCodeArr = preDrawCodeArr;
    }

}

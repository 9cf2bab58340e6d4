/*
 * Holds two draws at once. The pre-prefixed fields describe one draw together with its result
 * code. drawIssue and drawTime describe another draw that carries no result here.
 */
package com.norvorix.vn.entity;

/**
 * The latest Keno draw inside VietlottContainerEntity. type is the draw status.
 */
public class LotteryKenoInfoEntity {

    /**
     * Issues are long, like those in KENOAllPeriodsEntity.ListBean, so the same issue value fits
     * both models. Both read 0 when the reply omits them.
     */
    private long preDrawIssue;
    private long drawIssue;
    private String preDrawCode;
    private String preDrawTime;
    private String drawTime;
    /**
     * serverTime is a string like the draw times, so any comparison between them needs all three
     * parsed with one format.
     */
    private String serverTime;
    /**
     * Status text compared by value. It is null when missing, which is different from empty.
     */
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

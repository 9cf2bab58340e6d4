/*
 * One line of display text for a prize table, set whole through the constructor. All three values
 * are strings, shown as given without number formatting.
 */
package com.norvorix.vn.entity;

/**
 * One prize line under a Keno draw: the match result, the winner count and the prize.
 */
public class KENOBottomEntity {

    private String result;
    /**
     * Text rather than int, so the constructor takes whatever label the caller builds, including
     * an empty one.
     */
    private String count;
    private String prize;

    public KENOBottomEntity(String result, String count, String prize) {
        this.result = result;
        this.count = count;
        this.prize = prize;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }
}

/*
 * Two prize and count pairs per row, so one row object fills two columns. All four are strings
 * shown as given, and with no constructor each starts null until set.
 */
package com.norvorix.vn.entity;

/**
 * One prize row under a Max 3D draw: prize and winner count for two columns.
 */
public class Max3dBottomEntity {

    private String prize1;
    private String count1;
    private String prize2;
    private String count2;

    public String getPrize1() {
        return prize1;
    }

    public void setPrize1(String prize1) {
        this.prize1 = prize1;
    }

    public String getCount1() {
        return count1;
    }

    public void setCount1(String count1) {
        this.count1 = count1;
    }

    public String getPrize2() {
        return prize2;
    }

    public void setPrize2(String prize2) {
        this.prize2 = prize2;
    }

    public String getCount2() {
        return count2;
    }

    public void setCount2(String count2) {
        this.count2 = count2;
    }
}

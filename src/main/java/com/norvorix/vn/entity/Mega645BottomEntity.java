/*
 * Holds one row of four values: three as String and the result as CharSequence.
 */
package com.norvorix.vn.entity;

public class Mega645BottomEntity {

    private String name;
    /**
     * Typed as CharSequence rather than String, so it can hold any CharSequence implementation; a
     * caller that needs a String must call toString on it.
     */
    private CharSequence result;
    private String awardCount;
    private String money;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CharSequence getResult() {
        return result;
    }

    public void setResult(CharSequence result) {
        this.result = result;
    }

    public String getAwardCount() {
        return awardCount;
    }

    public void setAwardCount(String awardCount) {
        this.awardCount = awardCount;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}

/*
 * Holds three text values for one row (an award name, a result and a people count), each set and
 * read directly; the count is a string, so it must be parsed before any arithmetic.
 */
package com.norvorix.vn.entity;

public class Max4dBottomEntity {

    private String awardName;
    private String result;
    private String peopleCount;

    public String getAwardName() {
        return awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(String peopleCount) {
        this.peopleCount = peopleCount;
    }
}

/*
 * Records the start and end of a run, a missing count, and the last success with its interval,
 * each date kept as a string and paired with an int region code. Accessors only store and return
 * values, and the class computes nothing, so the dates, counts and interval relate only as the
 * callers of the setters make them.
 */
package com.norvorix.vn.entity;

public class MaxEntireRowCycleEntity {
    private String successStartDate;
    /**
     * Region codes are int, so an unset one reads as 0 and cannot be told apart from a real code
     * of 0; dates left unset read as null instead.
     */
    private int successStartRegionCode;
    private String successEndDate;
    private int successEndRegionCode;
    /**
     * Held as an int with no lower bound enforced, so a negative value passes through the setter
     * unchanged.
     */
    private int missingCount;
    private String lastSuccessDate;
    private int lastSuccessRegionCode;
    private int lastSuccessInterval;

    public String getSuccessStartDate() {
        return successStartDate;
    }

    public void setSuccessStartDate(String successStartDate) {
        this.successStartDate = successStartDate;
    }

    public int getSuccessStartRegionCode() {
        return successStartRegionCode;
    }

    public void setSuccessStartRegionCode(int successStartRegionCode) {
        this.successStartRegionCode = successStartRegionCode;
    }

    public int getSuccessEndRegionCode() {
        return successEndRegionCode;
    }

    public void setSuccessEndRegionCode(int successEndRegionCode) {
        this.successEndRegionCode = successEndRegionCode;
    }

    public int getMissingCount() {
        return missingCount;
    }

    public void setMissingCount(int missingCount) {
        this.missingCount = missingCount;
    }

    public String getLastSuccessDate() {
        return lastSuccessDate;
    }

    public void setLastSuccessDate(String lastSuccessDate) {
        this.lastSuccessDate = lastSuccessDate;
    }

    public int getLastSuccessRegionCode() {
        return lastSuccessRegionCode;
    }

    public void setLastSuccessRegionCode(int lastSuccessRegionCode) {
        this.lastSuccessRegionCode = lastSuccessRegionCode;
    }

    public String getSuccessEndDate() {
        return successEndDate;
    }

    public void setSuccessEndDate(String successEndDate) {
        this.successEndDate = successEndDate;
    }

    public int getLastSuccessInterval() {
        return lastSuccessInterval;
    }

    public void setLastSuccessInterval(int lastSuccessInterval) {
        this.lastSuccessInterval = lastSuccessInterval;
    }
}

/*
 * Holds statistics in three groups: the last success (date, interval and region code), a missing
 * count, and a success span given by start and end dates and region codes. Each field is read and
 * written by its own accessor pair, with no checks across fields.
 */
package com.norvorix.vn.entity;

public class FullEntireRowStatisticEntity {

    /**
     * Dates are kept as strings, so no format is checked and nothing makes the start come before
     * the end.
     */
    private String lastSuccessDate;
    /**
     * The int fields default to 0 until set, so a stored 0 cannot be told apart from a value that
     * was never filled in.
     */
    private int lastSuccessInterval;
    private int lastSuccessRegionCode;
    private int missingCount;
    private String successStartDate;
    private String successEndDate;
    private int successStartRegionCode;
    private int successEndRegionCode;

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

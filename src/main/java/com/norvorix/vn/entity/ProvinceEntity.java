/*
 * Plain mutable holder for one region record: eight private fields, each read and written directly
 * by its getter and setter, with no checks, copying or derived values. Nothing here links the
 * fields, so any relation between regionCode, id and the text fields is kept by whoever fills the
 * object.
 */
package com.norvorix.vn.entity;

/**
 * @Description 省份Entity
 */
public class ProvinceEntity {

    /**
     * Primitive int, so it reads 0 until set; an unset code cannot be told apart from a real 0.
     */
    private int regionCode;
    private String regionCn;
    private String regionVn;
    private String regionGroupCode;
    /**
     * Stored as text with no parsing; any time arithmetic or ordering is left to callers.
     */
    private String drawTime;
    private int id;
    private String regionGrade;
    private String week;

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionCn() {
        return regionCn;
    }

    public void setRegionCn(String regionCn) {
        this.regionCn = regionCn;
    }

    public String getRegionVn() {
        return regionVn;
    }

    public void setRegionVn(String regionVn) {
        this.regionVn = regionVn;
    }

    public String getRegionGroupCode() {
        return regionGroupCode;
    }

    public void setRegionGroupCode(String regionGroupCode) {
        this.regionGroupCode = regionGroupCode;
    }

    public String getDrawTime() {
        return drawTime;
    }

    public void setDrawTime(String drawTime) {
        this.drawTime = drawTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRegionGrade() {
        return regionGrade;
    }

    public void setRegionGrade(String regionGrade) {
        this.regionGrade = regionGrade;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}

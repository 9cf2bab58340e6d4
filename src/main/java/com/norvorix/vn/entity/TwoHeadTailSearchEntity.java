/*
 * Mutable record with a date, an int regionCode, week text, the single strings head2D and tail2D,
 * a SpeacialCode string and a head2DA list, each behind a direct getter and setter.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * @Description 二头尾查询Entity
 */
public class TwoHeadTailSearchEntity {

    private String date;
    private int regionCode;
    private String week;
    private String head2D;
    private String tail2D;
    /**
     * The field name starts with a capital letter, so the setter's parameter speacialCode does not
     * shadow it and the assignment needs no this prefix.
     */
    private String SpeacialCode;
    /**
     * head2DA is a list kept by reference, separate from head2D; setting one never fills the
     * other.
     */
    private List<String> head2DA;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    public String getHead2D() {
        return head2D;
    }

    public void setHead2D(String head2D) {
        this.head2D = head2D;
    }

    public String getTail2D() {
        return tail2D;
    }

    public void setTail2D(String tail2D) {
        this.tail2D = tail2D;
    }

    public String getSpeacialCode() {
        return SpeacialCode;
    }

    public void setSpeacialCode(String speacialCode) {
        SpeacialCode = speacialCode;
    }

    public List<String> getHead2DA() {
        return head2DA;
    }

    public void setHead2DA(List<String> head2DA) {
        this.head2DA = head2DA;
    }
}

/*
 * Carries one region query result as mutable fields and lets it cross Android component boundaries
 * as a Parcel. writeToParcel flattens the ten fields in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. If the two sequences
 * drift apart, every later field is read from the wrong position.
 */
package com.norvorix.vn.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Description 省份查询结果Entity
 */
public class QueryResultEntity implements Parcelable {

    private int regionCode;
    private String week;
    private int preDrawIssue;
    private String preDrawTime;
    private String drawTime;
    private String preDrawDate;
    private int drawIssue;
    /**
     * The three list fields are held by reference: setters keep the caller's list and getters
     * return it, so edits made through either side are shared.
     */
    private java.util.List<String> head;
    private java.util.List<String> tail;
    private java.util.List<String> preDrawCodeArr;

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

    public int getPreDrawIssue() {
        return preDrawIssue;
    }

    public void setPreDrawIssue(int preDrawIssue) {
        this.preDrawIssue = preDrawIssue;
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

    public int getDrawIssue() {
        return drawIssue;
    }

    public void setDrawIssue(int drawIssue) {
        this.drawIssue = drawIssue;
    }

    public java.util.List<String> getHead() {
        return head;
    }

    public void setHead(java.util.List<String> head) {
        this.head = head;
    }

    public java.util.List<String> getTail() {
        return tail;
    }

    public void setTail(java.util.List<String> tail) {
        this.tail = tail;
    }

    public List<String> getPreDrawCodeArr() {
        return preDrawCodeArr;
    }

    public void setPreDrawCodeArr(List<String> preDrawCodeArr) {
        this.preDrawCodeArr = preDrawCodeArr;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is the format: for example regionCode as int, then week as string, then
        // preDrawIssue as int; a new field must go in at the matching spot in both this method and
        // the Parcel constructor.
        parcel.writeInt(this.regionCode);
        parcel.writeString(this.week);
        parcel.writeInt(this.preDrawIssue);
        parcel.writeString(this.preDrawTime);
        parcel.writeString(this.drawTime);
        parcel.writeString(this.preDrawDate);
        parcel.writeInt(this.drawIssue);
        // A null list is written as a negative length, and createStringArrayList turns that back
        // into null, so null survives the round trip.
        parcel.writeStringList(this.head);
        parcel.writeStringList(this.tail);
        parcel.writeStringList(this.preDrawCodeArr);
    }

    public QueryResultEntity() {
    }

    protected QueryResultEntity(Parcel in) {
        this.regionCode = in.readInt();
        this.week = in.readString();
        this.preDrawIssue = in.readInt();
        this.preDrawTime = in.readString();
        this.drawTime = in.readString();
        this.preDrawDate = in.readString();
        this.drawIssue = in.readInt();
        // Lists come back as new ArrayList objects, never the sender's own instances.
        this.head = in.createStringArrayList();
        this.tail = in.createStringArrayList();
        this.preDrawCodeArr = in.createStringArrayList();
    }

    /**
     * Android finds this public static field by the name CREATOR to unmarshal the type; newArray
     * returns an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<QueryResultEntity> CREATOR = new Parcelable.Creator<QueryResultEntity>() {
        @Override
        public QueryResultEntity createFromParcel(Parcel source) {
            return new QueryResultEntity(source);
        }

        @Override
        public QueryResultEntity[] newArray(int size) {
            return new QueryResultEntity[size];
        }
    };
}

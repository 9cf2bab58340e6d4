/*
 * Holds one draw record with head, tail, code and last-two lists, and implements Android's
 * Parcelable so it can be flattened into a Parcel and rebuilt. writeToParcel and the Parcel
 * constructor form a pair: fields go out and come back in one fixed sequence. The CREATOR field is
 * how the platform reaches that constructor. Outside parceling it behaves like the other entities,
 * with mutable fields that default to 0 or null and accessors that share the caller's references.
 */
package com.norvorix.vn.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LotterySouthInfoEntity implements Parcelable {


    /**
     * Android looks up this public static CREATOR by name when unparceling. createFromParcel
     * defers to the protected constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<LotterySouthInfoEntity> CREATOR = new Creator<LotterySouthInfoEntity>() {
        @Override
        public LotterySouthInfoEntity createFromParcel(Parcel in) {
            return new LotterySouthInfoEntity(in);
        }

        @Override
        public LotterySouthInfoEntity[] newArray(int size) {
            return new LotterySouthInfoEntity[size];
        }
    };
    /**
     * These are ints, so issue numbers and regionCode top out at 2,147,483,647. writeInt and
     * readInt carry them as 32-bit values.
     */
    private int preDrawIssue;
    private int drawIssue;
    private String preDrawCode;
    private String preDrawTime;
    private String drawTime;
    private String preDrawDate;
    private int regionCode;
    private String week;
    private String serverTime;
    private String type;
    private List<String> head;
    private List<String> tail;
    private List<String> preDrawCodeArr;
    private List<String> lastTwoCode;

    public List<String> getLastTwoCode() {
        return lastTwoCode;
    }

    public void setLastTwoCode(List<String> lastTwoCode) {
        this.lastTwoCode = lastTwoCode;
    }

    public int getPreDrawIssue() {
        return preDrawIssue;
    }

    public void setPreDrawIssue(int preDrawIssue) {
        this.preDrawIssue = preDrawIssue;
    }


    public int getDrawIssue() {
        return drawIssue;
    }

    public void setDrawIssue(int drawIssue) {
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


    public String getPreDrawDate() {
        return preDrawDate;
    }

    public void setPreDrawDate(String preDrawDate) {
        this.preDrawDate = preDrawDate;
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

    public List<String> getHead() {
        return head;
    }

    public void setHead(List<String> head) {
        this.head = head;
    }

    public List<String> getTail() {
        return tail;
    }

    public void setTail(List<String> tail) {
        this.tail = tail;
    }

    public List<String> getPreDrawCodeArr() {
        return preDrawCodeArr;
    }

    public void setPreDrawCodeArr(List<String> preDrawCodeArr) {
        this.preDrawCodeArr = preDrawCodeArr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is fixed: ints and strings first, then the four string lists. The Parcel
        // constructor reads them back in exactly this sequence.
        dest.writeInt(this.preDrawIssue);
        dest.writeInt(this.drawIssue);
        dest.writeString(this.preDrawCode);
        dest.writeString(this.preDrawTime);
        dest.writeString(this.drawTime);
        dest.writeString(this.preDrawDate);
        dest.writeInt(this.regionCode);
        dest.writeString(this.week);
        dest.writeString(this.serverTime);
        dest.writeString(this.type);
        dest.writeStringList(this.head);
        dest.writeStringList(this.tail);
        dest.writeStringList(this.preDrawCodeArr);
        dest.writeStringList(this.lastTwoCode);
    }


    /**
     * Empty constructor for building an instance in code and filling it through setters. The
     * Parcel constructor is only for unparceling.
     */
    public LotterySouthInfoEntity() {
    }

    /**
     * Reads must match writeToParcel one for one. Reading a string where an int was written, or
     * adding a field to only one side, shifts every later value and corrupts the rebuilt object.
     * Null strings and null lists that were written come back as null.
     */
    protected LotterySouthInfoEntity(Parcel in) {
        this.preDrawIssue = in.readInt();
        this.drawIssue = in.readInt();
        this.preDrawCode = in.readString();
        this.preDrawTime = in.readString();
        this.drawTime = in.readString();
        this.preDrawDate = in.readString();
        this.regionCode = in.readInt();
        this.week = in.readString();
        this.serverTime = in.readString();
        this.type = in.readString();
        // createStringArrayList builds a new ArrayList, so after a round trip the lists are fresh
        // copies, not the instances originally set.
        this.head = in.createStringArrayList();
        this.tail = in.createStringArrayList();
        this.preDrawCodeArr = in.createStringArrayList();
        this.lastTwoCode = in.createStringArrayList();
    }

    /**
     * Returns 0 because the written fields are only ints, strings and string lists, none of which
     * are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

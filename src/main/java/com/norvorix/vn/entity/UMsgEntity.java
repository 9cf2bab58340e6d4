/*
 * Push message model that can travel between Android components as a Parcelable. writeToParcel
 * writes title, content and msgType in that order, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.norvorix.vn.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push message, read with Gson from the message's custom text and passed as a Parcelable to
 * the notification receiver. msgType 1, 2 and 3 are the north, south and central draws.
 */
public class UMsgEntity implements Parcelable {

    private String title;
    private String content;
    private int msgType;

    /**
     * The no-argument constructor leaves both strings null and msgType at 0, so a message without
     * that key matches none of types 1 to 3.
     */
    public UMsgEntity() {
    }

    /**
     * The reads must follow the order of writeToParcel exactly; a new field has to be added at the
     * same position in both methods.
     */
    protected UMsgEntity(Parcel in) {
        title = in.readString();
        content = in.readString();
        msgType = in.readInt();
    }

    public static final Creator<UMsgEntity> CREATOR = new Creator<UMsgEntity>() {
        @Override
        public UMsgEntity createFromParcel(Parcel in) {
            return new UMsgEntity(in);
        }

        @Override
        public UMsgEntity[] newArray(int size) {
            return new UMsgEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(msgType);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}

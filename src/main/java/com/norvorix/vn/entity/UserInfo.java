/*
 * Holds only a user id; because the class is Serializable, the whole object can be stored and read
 * back.
 */
package com.norvorix.vn.entity;

import java.io.Serializable;

/**
 * The stored user; kept as a serialized object in the preferences.
 */
public class UserInfo implements Serializable {

    /**
     * A fixed id, so an object stored earlier still reads back after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

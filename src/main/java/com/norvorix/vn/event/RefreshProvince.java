/*
 * Event object carrying one name string for a province refresh.
 */
package com.norvorix.vn.event;

/**
 * 刷新省份的消息
 */
public class RefreshProvince {
    public String name;
    public RefreshProvince(String name) {
        this.name = name;
    }
}

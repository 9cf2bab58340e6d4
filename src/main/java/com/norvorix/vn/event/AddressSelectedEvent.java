/*
 * Event object carrying a selected address's display name and integer id, both set once by its
 * constructor.
 */
package com.norvorix.vn.event;

/**
 * 地址选择完成的消息
 *
 */
public class AddressSelectedEvent {
    /**
     * 地址的名称(用来显示在相应的地方)
     */
    public String name;
    /**
     * 地址的id,或code
     */
    public int id;

    public AddressSelectedEvent(String name, int id) {
        this.name = name;
        this.id = id;
    }
}

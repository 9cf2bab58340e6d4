/*
 * Event object carrying a selected province's name, string id and lot code, plus an optional
 * integer type, which both constructors assign directly.
 */
package com.norvorix.vn.event;

/**
 * 省份选择完成的消息
 *
 */
public class ProvinceSelectedEvent {
    /**
     * 省份的名称(用来显示在相应的地方)
     */
    public String name;
    /**
     * 省份的id,或code
     */
    public String id;
    /**
     * 次代码
     */
    public String lotCode;

    /**
     * Stays 0 when the three-argument constructor is used.
     */
    public int type;
    public ProvinceSelectedEvent(String name, String id, String lotCode) {
        this.name = name;
        this.id = id;
        this.lotCode = lotCode;
    }

    public ProvinceSelectedEvent(String name, String id, String lotCode, int type) {
        this.name = name;
        this.id = id;
        this.lotCode = lotCode;
        this.type = type;
    }
}

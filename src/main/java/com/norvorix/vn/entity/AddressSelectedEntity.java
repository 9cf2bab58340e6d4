/*
 * Name and code pair, set together by the constructor and changeable through setters. An
 * all-regions choice uses id -1 and is no different in type from a province.
 */
package com.norvorix.vn.entity;

/**
 * One province choice: the display name and its region code (-1 stands for "all").
 */
public class AddressSelectedEntity {

    private String name;
    private int id;

    public AddressSelectedEntity(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}

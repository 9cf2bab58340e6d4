/*
 * Picker option holding a label and an int index; getPickerViewText returns the same value as
 * getName.
 */
package com.norvorix.vn.entity;

/**
 * One option of a picker: its text and its index.
 */
public class OptionsItem {

    private String name;
    /**
     * The index is an int, unlike the String ids of the other choice holders.
     */
    private int id;

    public OptionsItem(String name, int id) {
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

    /**
     * The text the picker shows.
     */
    public String getPickerViewText() {
        return name;
    }
}

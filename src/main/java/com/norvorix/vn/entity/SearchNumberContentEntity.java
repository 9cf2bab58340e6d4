/*
 * State of one pad button: the label to show and whether it is selected. Both fields are mutable,
 * so a button's selection can be toggled in place.
 */
package com.norvorix.vn.entity;

/**
 * One number button of the search pads, with its selected state.
 */
public class SearchNumberContentEntity {

    private String number;
    private boolean select;
    /**
     * The pair as a two-digit number, set by the three-argument constructor.
     */
    private int value;

    /**
     * This constructor leaves value at 0, so a button built this way cannot be told apart from
     * pair 00 by value.
     */
    public SearchNumberContentEntity(String number, boolean select) {
        this.number = number;
        this.select = select;
    }

    public SearchNumberContentEntity(String number, boolean select, int value) {
        this.number = number;
        this.select = select;
        this.value = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

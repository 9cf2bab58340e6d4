/*
 * Receives the chosen province and city as strings, along with an int tag.
 */
package com.norvorix.vn.callback;

/**
 * 用于选择省市区的listener
 */
public interface IOnItemSelectListener {
    void onSelect(String province, String city, int tag);
}

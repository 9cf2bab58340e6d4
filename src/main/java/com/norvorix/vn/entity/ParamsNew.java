/*
 * Holds two public paging fields with no accessors, read and written directly.
 */
package com.norvorix.vn.entity;

public class ParamsNew {

    public int num;//每页记录的条数
    public String week;//上一页的周的标识
}

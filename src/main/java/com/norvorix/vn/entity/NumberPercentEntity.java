package com.norvorix.vn.entity;

/**
 * Row type of NumberPercentAdapter; it carries no data.
 */
public class NumberPercentEntity {
}

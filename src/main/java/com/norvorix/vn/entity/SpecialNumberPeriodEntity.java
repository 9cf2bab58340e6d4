package com.norvorix.vn.entity;

/**
 * Row type of SpecialNumberPeriodAdapter; it carries no data.
 */
public class SpecialNumberPeriodEntity {
}

/*
 * Holds a nested list of SpecialCalendarEntity, where each outer element is itself a list; the
 * outer list is null until set.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * @Description 特殊日历包装类
 */
public class SpecialCalendarContainerEntity {

    private List<List<SpecialCalendarEntity>> lotteryInfo;

    public List<List<SpecialCalendarEntity>> getLotteryInfo() {
        return lotteryInfo;
    }

    public void setLotteryInfo(List<List<SpecialCalendarEntity>> lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }

}

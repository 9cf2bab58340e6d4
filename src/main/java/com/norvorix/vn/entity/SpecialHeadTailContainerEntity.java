/*
 * Wraps the list of SpecialHeadTailEntity items under lotteryInfo; the list is null until
 * setLotteryInfo stores the caller's list.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * @Description 特殊头尾包装类
 */
public class SpecialHeadTailContainerEntity {

    private List<SpecialHeadTailEntity> lotteryInfo;

    public List<SpecialHeadTailEntity> getLotteryInfo() {
        return lotteryInfo;
    }

    public void setLotteryInfo(List<SpecialHeadTailEntity> lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }
}

/*
 * Wraps a list of SpecialNotAppearingEntity under lotteryInfo; the list stays null until
 * setLotteryInfo is called with one.
 */
package com.norvorix.vn.entity;

import java.util.List;

/**
 * @Description 特殊未开包装类
 */
public class SpecialMissContainerEntity {

    private List<SpecialNotAppearingEntity> lotteryInfo;

    public List<SpecialNotAppearingEntity> getLotteryInfo() {
        return lotteryInfo;
    }

    public void setLotteryInfo(List<SpecialNotAppearingEntity> lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
    }
}

/*
 * Wraps a single KENOAllPeriodsEntity.ListBean and nothing else. The value is null until set and
 * is handed back by reference.
 */
package com.norvorix.vn.entity;

public class KenoDetailEntity {


    private KENOAllPeriodsEntity.ListBean lotteryKenoInfo;

    public KENOAllPeriodsEntity.ListBean getLotteryKenoInfo() {
        return lotteryKenoInfo;
    }

    public void setLotteryKenoInfo(KENOAllPeriodsEntity.ListBean lotteryKenoInfo) {
        this.lotteryKenoInfo = lotteryKenoInfo;
    }
}

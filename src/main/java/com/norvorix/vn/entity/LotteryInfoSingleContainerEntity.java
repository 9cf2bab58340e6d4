/*
 * Holds one result each for centre, north and south rather than lists. Centre and south both use
 * LotterySouthInfoEntity, and any field that is not set stays null.
 */
package com.norvorix.vn.entity;

public class LotteryInfoSingleContainerEntity {

    /**
     * Uses the same field names as LotteryInfoContainerEntity, but here centre and south are
     * single objects, not lists.
     */
    private LotterySouthInfoEntity lotteryCentreInfo;
    private LotteryNorthInfoEntity lotteryNorthInfo;
    private LotterySouthInfoEntity lotterySouthInfo;

    public LotteryNorthInfoEntity getLotteryNorthInfo() {
        return lotteryNorthInfo;
    }

    public void setLotteryNorthInfo(LotteryNorthInfoEntity lotteryNorthInfo) {
        this.lotteryNorthInfo = lotteryNorthInfo;
    }

    public LotterySouthInfoEntity getLotterySouthInfo() {
        return lotterySouthInfo;
    }

    public void setLotterySouthInfo(LotterySouthInfoEntity lotterySouthInfo) {
        this.lotterySouthInfo = lotterySouthInfo;
    }

    public LotterySouthInfoEntity getLotteryCentreInfo() {
        return lotteryCentreInfo;
    }

    public void setLotteryCentreInfo(LotterySouthInfoEntity lotteryCentreInfo) {
        this.lotteryCentreInfo = lotteryCentreInfo;
    }


}

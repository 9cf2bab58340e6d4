/*
 * Groups several draw results by kind: centre and south as lists of LotterySouthInfoEntity, north
 * as one LotteryNorthInfoEntity, and three single LotteryXsdtEntity results. Each is stored and
 * read on its own, and any field that is not set stays null.
 */
package com.norvorix.vn.entity;

import java.util.List;

public class LotteryInfoContainerEntity {

    /**
     * Centre results reuse the LotterySouthInfoEntity type, so the centre and south lists hold the
     * same kind of element.
     */
    private List<LotterySouthInfoEntity> lotteryCentreInfo;
    private LotteryNorthInfoEntity lotteryNorthInfo;
    private List<LotterySouthInfoEntity> lotterySouthInfo;
    /**
     * Three fields share the LotteryXsdtEntity type and differ only by name, so each accessor must
     * be matched to the right field.
     */
    private LotteryXsdtEntity lotteryXsdt123Info;
    private LotteryXsdtEntity lotteryXstt4Info;
    private LotteryXsdtEntity lotteryXsdt6x36Info;

    public LotteryXsdtEntity getLotteryXsdt6x36Info() {
        return lotteryXsdt6x36Info;
    }

    public void setLotteryXsdt6x36Info(LotteryXsdtEntity lotteryXsdt6x36Info) {
        this.lotteryXsdt6x36Info = lotteryXsdt6x36Info;
    }

    public LotteryXsdtEntity getLotteryXstt4Info() {
        return lotteryXstt4Info;
    }

    /**
     * The parameter name differs from the field name, but the value is stored in lotteryXstt4Info.
     */
    public void setLotteryXstt4Info(LotteryXsdtEntity lotteryXstt4nfo) {
        this.lotteryXstt4Info = lotteryXstt4nfo;
    }

    public LotteryXsdtEntity getLotteryXsdt123Info() {
        return lotteryXsdt123Info;
    }

    public void setLotteryXsdt123Info(LotteryXsdtEntity lotteryXsdt123Info) {
        this.lotteryXsdt123Info = lotteryXsdt123Info;
    }

    public List<LotterySouthInfoEntity> getLotterySouthInfo() {
        return lotterySouthInfo;
    }

    public void setLotterySouthInfo(List<LotterySouthInfoEntity> lotterySouthInfo) {
        this.lotterySouthInfo = lotterySouthInfo;
    }

    public LotteryNorthInfoEntity getLotteryNorthInfo() {
        return lotteryNorthInfo;
    }

    public void setLotteryNorthInfo(LotteryNorthInfoEntity lotteryNorthInfo) {
        this.lotteryNorthInfo = lotteryNorthInfo;
    }

    public List<LotterySouthInfoEntity> getLotteryCentreInfo() {
        return lotteryCentreInfo;
    }

    public void setLotteryCentreInfo(List<LotterySouthInfoEntity> lotteryCentreInfo) {
        this.lotteryCentreInfo = lotteryCentreInfo;
    }


}

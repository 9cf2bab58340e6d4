/*
 * Groups five separately typed result objects, one per field, each read and written directly with
 * no checks. Any of them stays null until its setter runs, so callers must null-check each one
 * they read.
 */
package com.norvorix.vn.entity;

/**
 * @Description Vietlott包装类
 */
public class VietlottContainerEntity {

    /**
     * Each field holds the caller's object by reference, so changes made after setting are visible
     * through the getter.
     */
    private LotteryMegaInfoEntity lotteryMegaInfo;
    private LotteryMax4DInfoEntity lotteryMax4DInfo;
    private LotteryPowerInfoEntity lotteryPowerInfo;
    private LotteryKenoInfoEntity lotteryKenoInfo;
    /**
     * Unlike the other four fields, this one is typed Max3dInfoEntity, while its accessors still
     * use the lotteryMax3DInfo naming.
     */
    private Max3dInfoEntity lotteryMax3DInfo;

    public LotteryMegaInfoEntity getLotteryMegaInfo() {
        return lotteryMegaInfo;
    }

    public void setLotteryMegaInfo(LotteryMegaInfoEntity lotteryMegaInfo) {
        this.lotteryMegaInfo = lotteryMegaInfo;
    }

    public LotteryMax4DInfoEntity getLotteryMax4DInfo() {
        return lotteryMax4DInfo;
    }

    public void setLotteryMax4DInfo(LotteryMax4DInfoEntity lotteryMax4DInfo) {
        this.lotteryMax4DInfo = lotteryMax4DInfo;
    }

    public LotteryPowerInfoEntity getLotteryPowerInfo() {
        return lotteryPowerInfo;
    }

    public void setLotteryPowerInfo(LotteryPowerInfoEntity lotteryPowerInfo) {
        this.lotteryPowerInfo = lotteryPowerInfo;
    }

    public LotteryKenoInfoEntity getLotteryKenoInfo() {
        return lotteryKenoInfo;
    }

    public void setLotteryKenoInfo(LotteryKenoInfoEntity lotteryKenoInfo) {
        this.lotteryKenoInfo = lotteryKenoInfo;
    }

    public Max3dInfoEntity getLotteryMax3DInfo() {
        return lotteryMax3DInfo;
    }

    public void setLotteryMax3DInfo(Max3dInfoEntity lotteryMax3DInfo) {
        this.lotteryMax3DInfo = lotteryMax3DInfo;
    }
}

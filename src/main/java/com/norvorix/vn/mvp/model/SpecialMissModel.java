package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.SpecialMissContainerEntity;
import com.norvorix.vn.mvp.contract.SpecialMissContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 特码遗漏数据模型层
 */

public class SpecialMissModel implements SpecialMissContract.Model {

    /**
     * 获取特码遗漏
     *
     * @param lotteryName 彩票名称
     * @param number      期数
     * @param title       标题名称
     * @param playType    玩法
     * @param authorize   授权码
     * @return 特码遗漏数据
     */
    @Override
    public Flowable<BaseEntity<SpecialMissContainerEntity>> getSpecialMiss(String lotteryName, String number, String title, String playType, String authorize) {
        // Parameter order differs from the other models: number comes second here. Swapping
        // strings compiles silently, so keep it aligned with the service signature. Network work
        // runs on io, with delivery on the main thread.
        return BaseModel.mService.getSpecialMiss(lotteryName, number, title, playType, authorize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

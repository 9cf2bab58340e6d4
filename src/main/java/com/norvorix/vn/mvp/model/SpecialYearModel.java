package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.SpecialYearContainerEntity;
import com.norvorix.vn.mvp.contract.SpecialYearContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 特码年份数据模型层
 */

public class SpecialYearModel implements SpecialYearContract.Model {

    /**
     * 获取特码年份
     *
     * @param lotteryName 彩票名称
     * @param playType    玩法
     * @param authorize   授权码
     * @return 特码年份数据
     */
    @Override
    public Flowable<BaseEntity<SpecialYearContainerEntity>> getSpecialYear(String lotteryName, String playType, String authorize) {
        // Only lottery name, play type and authorization are sent. The call is made on the io
        // scheduler, and emissions arrive on the Android main thread for direct view updates.
        return BaseModel.mService.getSpecialYear(lotteryName, playType, authorize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

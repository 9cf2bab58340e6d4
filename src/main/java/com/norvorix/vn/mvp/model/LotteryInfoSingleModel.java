/*
 * Fetches the result for one lottery code, region and date from BaseModel.mService. It subscribes
 * on the IO scheduler and emits on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.LotteryInfoSingleContainerEntity;
import com.norvorix.vn.mvp.contract.LotteryInfoSingleContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LotteryInfoSingleModel implements LotteryInfoSingleContract.Model{
    /**
     * The three String parameters go to getSingleLotteryInfo in order. None is checked here, so
     * null or empty values reach the service as they are.
     */
    @Override
    public Flowable<BaseEntity<LotteryInfoSingleContainerEntity>> getSingleLotteryInfo(String lotCode, String regionCode, String date) {
        return BaseModel.mService.getSingleLotteryInfo(lotCode,regionCode,date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

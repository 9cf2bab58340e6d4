/*
 * Fetches lottery info for a region group, a region and a date from BaseModel.mService. Work runs
 * on the IO scheduler and results arrive on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.LotteryInfoContainerEntity;
import com.norvorix.vn.mvp.contract.LotteryInfoContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LotteryInfoModel implements LotteryInfoContract.Model{
    /**
     * Delegates to getLotteryInfoBydate. regionGroupCodes, regionCode and date must stay in this
     * order because all three are Strings.
     */
    @Override
    public Flowable<BaseEntity<LotteryInfoContainerEntity>> getLotteryInfo(String regionGroupCodes, String regionCode,String date) {
        return BaseModel.mService.getLotteryInfoBydate(regionGroupCodes,regionCode,date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

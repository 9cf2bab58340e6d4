/*
 * Loads the weekly draw list for a lot code and region code from the shared service. It returns a
 * Flowable of LotteryDrawContainerEntity that does its network work on the IO scheduler and
 * delivers results on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.LotteryDrawContainerEntity;
import com.norvorix.vn.mvp.contract.DrawWeekContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DrawWeekModel implements DrawWeekContract.Model {
    @Override
    public Flowable<BaseEntity<LotteryDrawContainerEntity>> getDraWeekList(String lotCode, String regionCode) {
        return BaseModel.mService.getDraWeekList(lotCode, regionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Exposes one statistics query from BaseModel.mService as a Flowable that subscribes on the IO
 * scheduler and emits on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.FullMissContainerEntity;
import com.norvorix.vn.mvp.contract.FullAwardMissContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FullAwardMissModel implements FullAwardMissContract.Model{
    /**
     * The three date Strings startdate, enddate and stopdate go to the service in that order, so
     * their positions must match its signature. moreNum is forwarded without checks.
     */
    @Override
    public Flowable<BaseEntity<FullMissContainerEntity>> getFullAwardMiss(String lotCode, String regionCode, String startdate, String enddate, String stopdate, int moreNum) {
        return BaseModel.mService.getFullAwardMiss(lotCode,regionCode, startdate, enddate, stopdate, moreNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

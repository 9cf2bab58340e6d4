/*
 * Fetches number-pair data for a lottery, region, count and week from BaseModel.mService. It
 * subscribes on the IO scheduler and emits on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.NumberPairContainerEntity;
import com.norvorix.vn.mvp.contract.NumberPairContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NumberPairModel implements NumberPairContract.Model {
    /**
     * num is an int and week a String, and both reach the service unchanged after lotCode and
     * regionCode.
     */
    @Override
    public Flowable<BaseEntity<NumberPairContainerEntity>> getNumberPair(String lotCode, String regionCode, int num, String week) {
        return BaseModel.mService.getNumberPair(lotCode,regionCode,num,week)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

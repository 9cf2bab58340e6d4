/*
 * Fetches entire-row cycle data for a lottery, region, date range and code from
 * BaseModel.mService. It is subscribed on the IO scheduler and emitted on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.MaxEntireRowCycleEntity;
import com.norvorix.vn.mvp.contract.MaxEntireRowCycleContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MaxEntireRowCycleModel implements MaxEntireRowCycleContract.Model {
    /**
     * Five Strings go to getMaxEntireRowCycle in the declared order. startDate and endDate share a
     * type, so swapping them compiles unnoticed.
     */
    @Override
    public Flowable<BaseEntity<MaxEntireRowCycleEntity>> getMaxEntireRowCycle(String lotCode, String regionCode, String startDate, String endDate, String code) {
        return BaseModel.mService.getMaxEntireRowCycle(lotCode,regionCode,startDate,endDate, code)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread());
    }
}

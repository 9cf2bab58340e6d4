/*
 * Fetches combination statistics from the shared service for a type and a num, both passed as
 * strings. The request is subscribed on the IO scheduler and results are delivered on the Android
 * main thread, so subscribers can touch views directly.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.CombinationStatisticsEntity;
import com.norvorix.vn.mvp.contract.CombinationStatisticContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CombinationStatisticModel implements CombinationStatisticContract.Model {
    @Override
    public Flowable<BaseEntity<CombinationStatisticsEntity>> getCombinationStatistics(String type, String num) {
        return BaseModel.mService.getCombinationStatistics(type, num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Fetches one percentage data set from BaseModel.mService for a start-to-end range. It subscribes
 * on the IO scheduler and delivers on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.mvp.contract.KenoStatisticsContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class KenoStatisticsModel implements KenoStatisticsContract.Model {
    /**
     * Calls the service's getKenoPercent yet returns Mega645AnalysisEntity, the same entity type
     * the Mega and Power statistics models use.
     */
    @Override
    public Flowable<BaseEntity<Mega645AnalysisEntity>> getPercent(String start, String end) {
        return BaseModel.mService.getKenoPercent(start,end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

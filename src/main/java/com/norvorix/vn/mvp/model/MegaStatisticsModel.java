/*
 * Provides three Mega statistics queries from BaseModel.mService, all keyed by week and num. They
 * return Flowables subscribed on the IO scheduler and observed on the Android main thread, and the
 * continuous query also pages its results.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.Mega645A7SingleDoubleEntity;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.entity.PowerAnalysisCodeEntity;
import com.norvorix.vn.mvp.contract.MegaStatisticsContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MegaStatisticsModel implements MegaStatisticsContract.Model {
    /**
     * Returns Mega645AnalysisEntity, the same type PowerStatisticsModel.getPercent returns.
     */
    @Override
    public Flowable<BaseEntity<Mega645AnalysisEntity>> getMegaPercent(String week, int num) {
        return BaseModel.mService.getMegaPercent(week,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends week then num, matching getMegaPercent.
     */
    @Override
    public Flowable<BaseEntity<Mega645A7SingleDoubleEntity>> getMegaSingleDoubleList(String week, int num) {
        return BaseModel.mService.getMegaSingleDoubleList(week,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Six arguments go to the service in declared order. type and count are ints placed next to
     * the paging ints pageNum and pageLimit, so swapping any of them compiles without error.
     */
    @Override
    public Flowable<BaseEntity<PowerAnalysisCodeEntity>> getMegaContinuous(String week, int num, int type, int count, int pageNum, int pageLimit) {
        return BaseModel.mService.getMegaContinuous(week,num, type, count,pageNum,pageLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

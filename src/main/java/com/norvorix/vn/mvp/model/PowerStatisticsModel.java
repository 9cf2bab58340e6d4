/*
 * Provides Power statistics from BaseModel.mService: a percentage set, a single/double list and a
 * paged continuous-number query. Each returns a Flowable subscribed on the IO scheduler and
 * observed on the Android main thread. Results reuse the Mega645 entity types.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.Mega645A7SingleDoubleEntity;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.entity.PowerAnalysisCodeEntity;
import com.norvorix.vn.mvp.contract.PowerStatisticsContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PowerStatisticsModel implements PowerStatisticsContract.Model {
    /**
     * Calls getPowerPercent but yields Mega645AnalysisEntity, a type shared with
     * MegaStatisticsModel.
     */
    @Override
    public Flowable<BaseEntity<Mega645AnalysisEntity>> getPercent(String week, int num) {
        return BaseModel.mService.getPowerPercent(week,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getPowerSingleDoubleList with week before num.
     */
    @Override
    public Flowable<BaseEntity<Mega645A7SingleDoubleEntity>> getSingleDoubleList(String week, int num) {
        return BaseModel.mService.getPowerSingleDoubleList(week,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Compared with the Mega continuous call, this adds a String color between count and the
     * paging ints. All seven arguments go through in declared order.
     */
    @Override
    public Flowable<BaseEntity<PowerAnalysisCodeEntity>> getContinuous(String week, int num, int type, int count, String color, int pageNum, int pageLimit) {
        return BaseModel.mService.getPowerContinuous(week,num,type,count,color,pageNum,pageLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

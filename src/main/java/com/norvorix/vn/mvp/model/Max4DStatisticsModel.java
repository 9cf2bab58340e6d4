/*
 * Provides two Max4D statistics queries from BaseModel.mService, both keyed by week and num. Each
 * returns a Flowable that works on the IO scheduler and delivers on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.Max4dAnalysisEntity;
import com.norvorix.vn.entity.Max4dSingleDoubleEntity;
import com.norvorix.vn.mvp.contract.Max4DStatisticsContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Max4DStatisticsModel implements Max4DStatisticsContract.Model {
    /**
     * type is a String passed straight through to getMaxPosition after week and num.
     */
    @Override
    public Flowable<BaseEntity<Max4dAnalysisEntity>> getMaxPosition(String week, int num, String type) {
        return BaseModel.mService.getMaxPosition(week,num,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same week-then-num order as getMaxPosition but sends no type.
     */
    @Override
    public Flowable<BaseEntity<Max4dSingleDoubleEntity>> getMaxSingleDouble(String week, int num) {
        return BaseModel.mService.getMaxSingleDouble(week,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

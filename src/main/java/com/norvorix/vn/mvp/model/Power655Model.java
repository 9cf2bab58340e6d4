/*
 * Fetches one page of Power655 draw history from BaseModel.mService. Work runs on the IO scheduler
 * and results arrive on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.PowerAllPeriodsEntity;
import com.norvorix.vn.mvp.contract.Power655Contract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Power655Model implements Power655Contract.Model {
    /**
     * Uses the same pageNo, pageSize, week order as the other history models, and nothing is
     * cached between pages.
     */
    @Override
    public Flowable<BaseEntity<PowerAllPeriodsEntity>> getPowerHistory(int pageNo, int pageSize, String week) {
        return BaseModel.mService.getPowerHistory(pageNo,pageSize,week)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

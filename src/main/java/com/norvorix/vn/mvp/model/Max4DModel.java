/*
 * Fetches one page of Max4D history from BaseModel.mService, subscribed on the IO scheduler and
 * observed on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.Max4dAllPeriodsEntity;
import com.norvorix.vn.mvp.contract.Max4DContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Max4DModel implements Max4DContract.Model {

    /**
     * pageNo, pageSize and week are forwarded unchanged, and this model keeps no paging state
     * between calls.
     */
    @Override
    public Flowable<BaseEntity<Max4dAllPeriodsEntity>> getMax4DHistory(int pageNo, int pageSize, String week) {
        return BaseModel.mService.getMax4DHistory(pageNo,pageSize,week)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}

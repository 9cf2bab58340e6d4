/*
 * Serves the Max3D history list and the single/double statistics from BaseModel.mService. Each is
 * a Flowable that subscribes on the IO scheduler and emits on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.Max3dAllPeriodsEntity;
import com.norvorix.vn.entity.Max3dSingleDoubleEntity;
import com.norvorix.vn.mvp.contract.Max3DContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Max3DModel implements Max3DContract.Model {
    /**
     * Calls getLotteryMax3DHistory with pageNo, pageSize and week in that order, and paging bounds
     * are left to the service.
     */
    @Override
    public Flowable<BaseEntity<Max3dAllPeriodsEntity>> getMax3DHistory(int pageNo, int pageSize, String week) {
        return BaseModel.mService.getLotteryMax3DHistory(pageNo,pageSize,week)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes week before num, the reverse of the history call's page-then-week order.
     */
    @Override
    public Flowable<BaseEntity<Max3dSingleDoubleEntity>> get3DSingleDoubleList(String week, int num) {
        return BaseModel.mService.get3DSingleDoubleList(week,num)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

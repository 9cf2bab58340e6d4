package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.FullMissContainerEntity;
import com.norvorix.vn.mvp.contract.FullAwardMissContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The network call runs on an IO thread and results arrive on the main thread.
 */
public class FullAwardMissModel implements FullAwardMissContract.Model{
    @Override
    public Flowable<BaseEntity<FullMissContainerEntity>> getFullAwardMiss(String startDate, String endDate, String type, String code, String region, int page) {
        return BaseModel.mService.getFullAwardMiss(startDate,endDate, type, code, region, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Fetches one result set from BaseModel.mService, keyed by lottery, region, count, week and type.
 * It subscribes on the IO scheduler and emits on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.FullH3T3Entity;
import com.norvorix.vn.mvp.contract.FullHeadTailContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FullHeadTailModel implements FullHeadTailContract.Model {
    /**
     * type is a free String, and no validation is done here, so an unexpected value reaches the
     * service unchanged.
     */
    @Override
    public Flowable<BaseEntity<FullH3T3Entity>> getFullHeadTail(String lotCode, String regionCode,int num, String week, String type) {
        return BaseModel.mService.getFullHeadTail(lotCode,regionCode,num,week,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

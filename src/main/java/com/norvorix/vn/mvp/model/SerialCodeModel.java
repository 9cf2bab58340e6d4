/*
 * Fetches paged serial-code data from BaseModel.mService, subscribing on the IO scheduler and
 * emitting on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.SerialCodeContainerEntity;
import com.norvorix.vn.mvp.contract.SerialCodeContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SerialCodeModel implements SerialCodeContract.Model {
    /**
     * Eight arguments pass in order. num, type, count, pageNum and pageLimit are all ints, so
     * their positions must match the service signature exactly.
     */
    @Override
    public Flowable<BaseEntity<SerialCodeContainerEntity>> getSerialCode(String lotCode, String regionCode, int num, int type, int count, String week, int pageNum, int pageLimit) {
        return BaseModel.mService.getSerialCode(lotCode,regionCode, num, type, count, week, pageNum, pageLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

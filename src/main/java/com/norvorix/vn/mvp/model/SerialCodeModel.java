package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.SerialCodeContainerEntity;
import com.norvorix.vn.mvp.contract.SerialCodeContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SerialCodeModel implements SerialCodeContract.Model {
    @Override
    public Flowable<BaseEntity<SerialCodeContainerEntity>> getSerialCode(String startDate, String endDate, int page, int pageSize, int starthour, String s, int code, int star) {
        return BaseModel.mService.getSerialCode(startDate,endDate, page, pageSize, starthour, s, code, star)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

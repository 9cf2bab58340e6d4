package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.DoubleNumberContainerEntity;
import com.norvorix.vn.mvp.contract.DoubleNumberContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * This model fetches double-number statistics.
 */
public class DoubleNumberModel implements DoubleNumberContract.Model {

    @Override
    public Flowable<BaseEntity<DoubleNumberContainerEntity>> getDoubleNumber(String installID, String daterange, int head, int total, int callback, String originParam) {
        return BaseModel.mService.getDoubleNumber(installID, daterange, head, total, callback, originParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

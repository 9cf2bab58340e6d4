/*
 * Fetches double-number statistics by passing lot code, region code, num, type, numtype and week
 * to the shared service unchanged. num, type and numtype travel as ints while week stays a string;
 * the call runs on the IO scheduler and emits on the main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.DoubleNumberContainerEntity;
import com.norvorix.vn.mvp.contract.DoubleNumberContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DoubleNumberModel implements DoubleNumberContract.Model {

    @Override
    public Flowable<BaseEntity<DoubleNumberContainerEntity>> getDoubleNumber(String lotCode, String regionCode, int num, int type, int numtype, String week) {
        return BaseModel.mService.getDoubleNumber(lotCode, regionCode, num, type, numtype, week)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

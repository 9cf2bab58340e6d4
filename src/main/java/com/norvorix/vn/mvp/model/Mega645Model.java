/*
 * Fetches one page of Mega645 draw history from BaseModel.mService, subscribing on the IO
 * scheduler and emitting on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.Mega645AllPeriodsEntity;
import com.norvorix.vn.mvp.contract.Mega645Contract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Mega645Model implements Mega645Contract.Model {
    /**
     * pageNo, pageSize and week pass through in that order, with no defaults added here.
     */
    @Override
    public Flowable<BaseEntity<Mega645AllPeriodsEntity>> getMegaHistory(int pageNo, int pageSize, String week) {
        return BaseModel.mService.getMegaHistory(pageNo,pageSize,week)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Looks up dream data by passing name and input straight to the shared service. The resulting
 * Flowable of DreamContainerEntity is subscribed on the IO scheduler and observed on the Android
 * main thread, so subscribers can update views directly.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.DreamContainerEntity;
import com.norvorix.vn.mvp.contract.DreamContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DreamModel implements DreamContract.Model {
    @Override
    public Flowable<BaseEntity<DreamContainerEntity>> getDreamData(String name, String input) {
        return BaseModel.mService.getDreamData(name, input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

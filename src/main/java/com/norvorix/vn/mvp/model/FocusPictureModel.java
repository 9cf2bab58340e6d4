/*
 * Requests picture data from the shared service with no arguments and returns a Flowable of
 * FocusPictureEntity. The request runs on the IO scheduler and the result is delivered on the
 * Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.FocusPictureEntity;
import com.norvorix.vn.mvp.contract.FocusPictureContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FocusPictureModel implements FocusPictureContract.Model {
    @Override
    public Flowable<BaseEntity<FocusPictureEntity>> findPicture() {
        return BaseModel.mService.findPicture()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

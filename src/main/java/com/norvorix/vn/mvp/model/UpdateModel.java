/*
 * Requests version update data from the shared service and returns the stream for a presenter to
 * subscribe to.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.UpdateEntity;
import com.norvorix.vn.mvp.contract.UpdateContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 版本更新数据模型层
 */

public class UpdateModel implements UpdateContract.Model {

    /**
     * 更新版本
     *
     * @return 更新版本数据
     */
    @Override
    public Flowable<BaseEntity<UpdateEntity>> updateVersion() {
        // Both arguments are fixed, so every call sends the same request; the work runs on io and
        // results arrive on the main thread.
        return BaseModel.mService.updateVersion(1, "168")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

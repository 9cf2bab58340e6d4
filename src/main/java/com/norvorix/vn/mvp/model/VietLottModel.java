/*
 * Fetches Vietlott draw data through the shared BaseModel.mService without parameters, returning a
 * Flowable that starts the request only when a presenter subscribes.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.VietlottContainerEntity;
import com.norvorix.vn.mvp.contract.VietLottContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Vietlott开奖数据模型层
 */

public class VietLottModel implements VietLottContract.Model {

    /**
     * 获取Vietlott开奖
     *
     * @return Vietlott开奖数据
     */
    @Override
    public Flowable<BaseEntity<VietlottContainerEntity>> getVietlottLottery() {
        // subscribeOn moves the network call to the io scheduler, and observeOn delivers emissions
        // on the Android main thread.
        return BaseModel.mService.getVietlottLottery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

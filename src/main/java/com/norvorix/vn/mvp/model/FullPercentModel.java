/*
 * Provides two service queries that each take a pair of lot codes and a pair of region codes, so
 * two selections go out in one call. Both return Flowables subscribed on the IO scheduler and
 * observed on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.FullPercentContainerEntity;
import com.norvorix.vn.entity.FullPercentMissContainerEntity;
import com.norvorix.vn.mvp.contract.FullPercentContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FullPercentModel implements FullPercentContract.Model {
    /**
     * The service receives both lot codes first and then both region codes: lotCode, lotCode2,
     * regionCode, regionCode2. It does not receive one lot-region pair after another.
     */
    @Override
    public Flowable<BaseEntity<FullPercentContainerEntity>> getPercentList(String lotCode, String lotCode2, String regionCode, String regionCode2, int num, String week) {
        return BaseModel.mService.getPercentList(lotCode,lotCode2,regionCode,regionCode2, num, week)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getFullAwardPercentMissList with the same four-String order. Unlike
     * getPercentList, it sends no num or week.
     */
    @Override
    public Flowable<BaseEntity<FullPercentMissContainerEntity>> getMissPercentList(String lotCode, String lotCode2, String regionCode, String regionCode2) {
        return BaseModel.mService.getFullAwardPercentMissList(lotCode,lotCode2,regionCode,regionCode2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

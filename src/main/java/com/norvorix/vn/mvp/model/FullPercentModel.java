package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.FullPercentContainerEntity;
import com.norvorix.vn.entity.FullPercentMissContainerEntity;
import com.norvorix.vn.mvp.contract.FullPercentContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Both queries run on the IO scheduler, and their results are handed back on the Android main
 * thread.
 */
public class FullPercentModel implements FullPercentContract.Model {
    @Override
    public Flowable<BaseEntity<FullPercentContainerEntity>> getPercentList(String startDate, String endDate, String type, String code, int pageNum, String region) {
        return BaseModel.mService.getPercentList(startDate,endDate,type,code, pageNum, region)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<FullPercentMissContainerEntity>> getMissPercentList(String startDate, String endDate, String type, String code) {
        return BaseModel.mService.getFullAwardPercentMissList(startDate,endDate,type,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

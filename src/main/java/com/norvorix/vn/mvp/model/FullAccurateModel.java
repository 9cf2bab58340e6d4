/*
 * Wraps three service calls on the shared BaseModel.mService and returns each as a Flowable. Every
 * method passes its arguments through unchanged. Each subscribes on the RxJava IO scheduler and
 * delivers on the Android main thread, so callers can subscribe from UI code and touch views in
 * their callbacks.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.FullAccurateContainerEntity;
import com.norvorix.vn.entity.FullEntireRowStatisticEntity;
import com.norvorix.vn.mvp.contract.FullAccurateContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FullAccurateModel implements FullAccurateContract.Model {
    /**
     * num and week pass straight through, so any range or format rule for them is left to the
     * service.
     */
    @Override
    public Flowable<BaseEntity<FullAccurateContainerEntity>> getFullAccurate(String lotCode , String regionCode, int num , String week, String code) {
        return BaseModel.mService.getFullAccurate(lotCode,regionCode,num,week,code)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the service's getFullAwardAccurate rather than a method named getFullAwardList.
     * startDate and endDate are both Strings, so swapping them at a call site compiles but queries
     * the wrong span.
     */
    @Override
    public Flowable<BaseEntity<FullAccurateContainerEntity>> getFullAwardList(String lotCode, String regionCode, String startDate, String endDate, String code, String week) {
        return BaseModel.mService.getFullAwardAccurate(lotCode, regionCode, startDate, endDate, code, week)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * includeAll is a String, not a boolean, and reaches the service exactly as given.
     */
    @Override
    public Flowable<BaseEntity<FullEntireRowStatisticEntity>> getEntireRowCycle(String lotCode, String regionCode, String startDate, String endDate, String code, String includeAll) {
        return BaseModel.mService.getEntireRowCycle(lotCode, regionCode, startDate, endDate, code, includeAll)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread());
    }
}

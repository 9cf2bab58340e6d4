/*
 * Sends a vote and fetches a selection list through the service, each as a Flowable that
 * subscribes on the IO scheduler and emits on the Android main thread. The service is reached by
 * the simple name mService, with no BaseModel qualifier and no field declared in this class.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.SelectionContainerEntity;
import com.norvorix.vn.entity.SelectionListEntity;
import com.norvorix.vn.mvp.contract.SelectionContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SelectionModel implements SelectionContract.Model {
    /**
     * code, type and regionCode are forwarded to sendVote in that order.
     */
    @Override
    public Flowable<BaseEntity<SelectionContainerEntity>> sendVote(String code, String type, String regionCode) {
        return mService.sendVote(code,type,regionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Maps to the service's getSelectionList, with type before regionCode.
     */
    @Override
    public Flowable<BaseEntity<SelectionListEntity>> getList(String type, String regionCode) {
        return mService.getSelectionList(type,regionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

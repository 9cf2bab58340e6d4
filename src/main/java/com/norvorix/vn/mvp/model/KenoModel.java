/*
 * Provides the Keno history, per-draw detail and issue-list queries from BaseModel.mService. Each
 * comes back as a Flowable subscribed on the IO scheduler and observed on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.KENOAllPeriodsEntity;
import com.norvorix.vn.entity.KenoDetailEntity;
import com.norvorix.vn.mvp.contract.KenoContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class KenoModel implements KenoContract.Model {
    /**
     * pageNo and pageSize are forwarded as given, so whether paging starts at zero or one is
     * decided by the service.
     */
    @Override
    public Flowable<BaseEntity<KENOAllPeriodsEntity>> getLotteryKenoHistory(int pageNo, int pageSize,String date) {
        return BaseModel.mService.getLotteryKenoHistory(pageNo,pageSize,date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * preDrawIssue is a long and goes to the service unchanged to pick one draw.
     */
    @Override
    public Flowable<BaseEntity<KenoDetailEntity>> getLotteryDetail(long preDrawIssue) {
        return BaseModel.mService.getLotteryDetail(preDrawIssue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments, and the list elements arrive as plain Strings.
     */
    @Override
    public Flowable<BaseEntity<List<String>>> getIssueList() {
        return BaseModel.mService.getIssueList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

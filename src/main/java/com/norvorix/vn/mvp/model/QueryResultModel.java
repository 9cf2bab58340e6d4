/*
 * Offers two queries from BaseModel.mService. One returns a province list for a date and region
 * group, the other a result set for a region and date. Each is subscribed on the IO scheduler and
 * observed on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.ProvinceEntity;
import com.norvorix.vn.entity.QueryResultEntity;
import com.norvorix.vn.mvp.contract.QueryResultContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class QueryResultModel implements QueryResultContract.Model {
    /**
     * Parameters here are date then regionGroupCode, and the results arrive as a List inside
     * BaseEntity.
     */
    @Override
    public Flowable<BaseEntity<List<ProvinceEntity>>> getTraditionList(String date, String regionGroupCode) {
        return BaseModel.mService.getTraditionList(date, regionGroupCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The order is reversed here: regionCode first, then date.
     */
    @Override
    public Flowable<BaseEntity<QueryResultEntity>> queryResultData(String regionCode, String date) {
        return BaseModel.mService.queryResultData(regionCode, date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}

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

/**
 * Both requests subscribe on IO and observe on the main thread, so callers get results on the UI
 * thread.
 */
public class QueryResultModel implements QueryResultContract.Model {
    @Override
    public Flowable<BaseEntity<List<ProvinceEntity>>> getTraditionList(String provinces, String security) {
        return BaseModel.mService.getTraditionList(provinces, security)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<QueryResultEntity>> queryResultData(String fromDate, String toDate) {
        return BaseModel.mService.queryResultData(fromDate, toDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Fetches today's draw results, a list wrapped in BaseEntity, through the shared
 * BaseModel.mService and returns the stream unsubscribed, so a presenter starts the request.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.TodayDrawContainerEntity;
import com.norvorix.vn.mvp.contract.TodayDrawContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 今日开奖数据模型层
 */

public class TodayDrawModel implements TodayDrawContract.Model {

    /**
     * 获取今日开奖
     * @return 今日开奖数据
     */
    @Override
    public Flowable<BaseEntity<List<TodayDrawContainerEntity>>> getTodayDraw() {
        // The request runs on the io scheduler and results arrive on the main thread, so
        // subscribers may update views directly.
        return BaseModel.mService.getTodayDraw()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.DDetailEntity;
import com.norvorix.vn.entity.DetectingHistoryContainerEntity;
import com.norvorix.vn.entity.DetectingTheBallContainerEntity;
import com.norvorix.vn.mvp.contract.DetectingTheBallContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Each method forwards its arguments unchanged to the matching service call, subscribing on IO and
 * observing on the main thread.
 */
public class DetectingTheBallModel implements DetectingTheBallContract.Model {
    @Override
    public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getWeekList(String installID, String head, String tail, int target) {
        return BaseModel.mService.getWeekList(installID, head, tail, target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getDateList(String installID, String daterange, String days, int target) {
        return BaseModel.mService.getDateList(installID, daterange, days, target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The two-list query takes only head, not tail.
     */
    @Override
    public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getDateTwoList(String installID, String head, int target) {
        return BaseModel.mService.getDateTwoList(installID, head, target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getDateMissList(String installID, String head, String tail, int target) {
        return BaseModel.mService.getDateMissList(installID, head, tail, target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getSpecialDateList(String installID, String daterange, String days, int target) {
        return BaseModel.mService.getSpecialDateList(installID, daterange, days, target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * This is the only method that takes a second date range.
     */
    @Override
    public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getSpecialWeekList(String installID, String daterange, String daterangeSec, int target) {
        return BaseModel.mService.getSpecialWeekList(installID, daterange, daterangeSec, target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<DetectingHistoryContainerEntity>> getHistoryList(String installID, String head, String tail, String p, String n, String pageNO) {
        return BaseModel.mService.getHistoryList(installID, head, tail, p, n, pageNO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * getDetailByDate and getDetailByWeek share a signature and response type, differing only in
     * the endpoint they call.
     */
    @Override
    public Flowable<BaseEntity<DDetailEntity>> getDetailByDate(String installID, String date, String head, String tail, int target) {
        return BaseModel.mService.getDetailByDate(installID, date, head, tail, target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<DDetailEntity>> getDetailByWeek(String installID, String date, String head, String tail, int target) {
        return BaseModel.mService.getDetailByWeek(installID, date, head, tail, target)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

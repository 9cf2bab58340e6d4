/*
 * Forwards ball-detection queries to the shared service, each scheduled on the IO pool with
 * results observed on the Android main thread. Six list queries return
 * DetectingTheBallContainerEntity in week-keyed and date-keyed forms, including separate special
 * variants. The history query returns DetectingHistoryContainerEntity over a date range, and the
 * two detail queries return DDetailEntity for a given position. Arguments are passed through in
 * the order received, with no validation or defaults.
 */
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

public class DetectingTheBallModel implements DetectingTheBallContract.Model {
    @Override
    public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getWeekList(String regionCode, String type, String week, int count) {
        // The week and date forms differ only in whether the third argument is a week string or a
        // date string; both keep count last as an int.
        return BaseModel.mService.getWeekList(regionCode, type, week, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getDateList(String regionCode, String type, String date, int count) {
        return BaseModel.mService.getDateList(regionCode, type, date, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The two-list query takes only a date, no type.
     */
    @Override
    public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getDateTwoList(String regionCode, String date, int count) {
        return BaseModel.mService.getDateTwoList(regionCode, date, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getDateMissList(String regionCode, String type, String date, int count) {
        // The miss list has the same signature as getDateList and differs only in the service
        // endpoint it calls.
        return BaseModel.mService.getDateMissList(regionCode, type, date, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getSpecialDateList(String regionCode, String type, String date, int count) {
        return BaseModel.mService.getSpecialDateList(regionCode, type, date, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<DetectingTheBallContainerEntity>> getSpecialWeekList(String regionCode, String type, String week, int count) {
        // The special week query mirrors getWeekList argument for argument and differs only in its
        // endpoint.
        return BaseModel.mService.getSpecialWeekList(regionCode, type, week, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<DetectingHistoryContainerEntity>> getHistoryList(String regionCode, String type, String startdate, String enddate, String first, String last) {
        // first and last are strings passed as they stand, alongside the startdate and enddate
        // range, and this query takes no count.
        return BaseModel.mService.getHistoryList(regionCode, type, startdate, enddate, first, last)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<DDetailEntity>> getDetailByDate(String regionCode, String type, String position, String date, int count) {
        // The detail calls insert a position string between type and the date or week, and keep
        // count last like the list queries.
        return BaseModel.mService.getDetailByDate(regionCode, type, position, date, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<DDetailEntity>> getDetailByWeek(String regionCode, String type, String position, String week, int count) {
        return BaseModel.mService.getDetailByWeek(regionCode, type, position, week, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

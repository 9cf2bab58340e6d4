/*
 * Fetches calendar data for a lottery, region and date from BaseModel.mService. Work runs on the
 * IO scheduler and results arrive on the Android main thread.
 */
package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.SpecialCalendarContainerEntity;
import com.norvorix.vn.mvp.contract.SpecialCalendarContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SpecialCalendarModel implements SpecialCalendarContract.Model {
    /**
     * The three Strings go to getSpecialCalendar unchanged and in order, and no date format is
     * checked here.
     */
    @Override
    public Flowable<BaseEntity<SpecialCalendarContainerEntity>> getSpecialCalendar(String lotCode, String regionCode, String date) {
        return BaseModel.mService.getSpecialCalendar(lotCode,regionCode,date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

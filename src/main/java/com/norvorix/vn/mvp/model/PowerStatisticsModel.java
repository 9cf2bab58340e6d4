package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.Mega645A7SingleDoubleEntity;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.entity.PowerAnalysisCodeEntity;
import com.norvorix.vn.mvp.contract.PowerStatisticsContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * All three requests run on the IO scheduler and deliver on the Android main thread.
 */
public class PowerStatisticsModel implements PowerStatisticsContract.Model {
    @Override
    public Flowable<BaseEntity<Mega645AnalysisEntity>> getPercent(String date, int date1) {
        return BaseModel.mService.getPowerPercent(date,date1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<Mega645A7SingleDoubleEntity>> getSingleDoubleList(String text, int date) {
        return BaseModel.mService.getPowerSingleDoubleList(text,date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<PowerAnalysisCodeEntity>> getContinuous(String s, int text, int s1, int text1, String text2, int s2, int s3) {
        return BaseModel.mService.getPowerContinuous(s,text,s1,text1,text2,s2,s3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

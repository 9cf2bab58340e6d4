package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.Mega645A7SingleDoubleEntity;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.entity.PowerAnalysisCodeEntity;
import com.norvorix.vn.mvp.contract.MegaStatisticsContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Every query here subscribes on IO and observes on the main thread.
 */
public class MegaStatisticsModel implements MegaStatisticsContract.Model {
    @Override
    public Flowable<BaseEntity<Mega645AnalysisEntity>> getMegaPercent(String date, int date1) {
        return BaseModel.mService.getMegaPercent(date,date1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<Mega645A7SingleDoubleEntity>> getMegaSingleDoubleList(String text, int date) {
        return BaseModel.mService.getMegaSingleDoubleList(text,date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<BaseEntity<PowerAnalysisCodeEntity>> getMegaContinuous(String s, int text, int text1, int text2, int s1, int s2) {
        return BaseModel.mService.getMegaContinuous(s,text, text1, text2,s1,s2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

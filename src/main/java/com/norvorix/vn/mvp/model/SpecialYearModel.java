package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.SpecialYearContainerEntity;
import com.norvorix.vn.mvp.contract.SpecialYearContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 特码年份数据模型层
 */

public class SpecialYearModel implements SpecialYearContract.Model {

    /**
     * 获取特码年份
     *
     * @param lotCode    彩种
     * @param regionCode 地区码
     * @param date       年份
     * @return 特码年份数据
     */
    @Override
    public Flowable<BaseEntity<SpecialYearContainerEntity>> getSpecialYear(String lotCode, String regionCode, String date) {
        // Only lotCode, regionCode and date are sent. The call is made on the io
        // scheduler, and emissions arrive on the Android main thread for direct view updates.
        return BaseModel.mService.getSpecialYear(lotCode, regionCode, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

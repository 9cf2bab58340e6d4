package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.SpecialMissContainerEntity;
import com.norvorix.vn.mvp.contract.SpecialMissContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 特码遗漏数据模型层
 */

public class SpecialMissModel implements SpecialMissContract.Model {

    /**
     * 获取特码遗漏
     *
     * @param lotCode    彩种
     * @param regionCode 地区码
     * @param startdate  开始日期
     * @param enddate    截至日期
     * @param code       号码
     * @return 特码遗漏数据
     */
    @Override
    public Flowable<BaseEntity<SpecialMissContainerEntity>> getSpecialMiss(String lotCode, String regionCode, String startdate, String enddate, String code) {
        // Swapping strings compiles silently, so keep the order aligned with the service
        // signature. Network work runs on io, with delivery on the main thread.
        return BaseModel.mService.getSpecialMiss(lotCode, regionCode, startdate, enddate, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

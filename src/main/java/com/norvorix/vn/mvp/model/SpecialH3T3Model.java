package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.SpecialHeadTailContainerEntity;
import com.norvorix.vn.mvp.contract.SpecialH3T3Contract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 特码头尾数据模型层
 */

public class SpecialH3T3Model implements SpecialH3T3Contract.Model {

    /**
     * 获取 特码头尾
     *
     * @param lotCode    彩种
     * @param regionCode 地区码
     * @param enddate    截至日期
     * @param week       周的标识
     * @param type       类型
     * @return 特码头尾数据
     */
    @Override
    public Flowable<BaseEntity<SpecialHeadTailContainerEntity>> getSpecialHeadTail(String lotCode, String regionCode, String enddate, String week, String type) {
        // The request runs on the RxJava io scheduler and results are delivered on the Android
        // main thread, so subscribers may touch views directly. Arguments pass through unchanged
        // in the same order the service method declares.
        return BaseModel.mService.getSpecialHeadTail(lotCode, regionCode, enddate, week, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

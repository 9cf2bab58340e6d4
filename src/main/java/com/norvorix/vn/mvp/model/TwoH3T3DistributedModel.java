package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.TwoH3T3DistributedContainerEntity;
import com.norvorix.vn.mvp.contract.TwoH3T3DistributedContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 2D头尾分布数据模型层
 */

public class TwoH3T3DistributedModel implements TwoH3T3DistributedContract.Model {

    /**
     * 获取 2D头尾分布
     *
     * @param lotCode    彩种
     * @param regionCode 地区码
     * @param num        条数
     * @param type       类型
     * @param codeArr    号码组
     * @param week       周的标识
     * @return 2D头尾分布数据
     */
    @Override
    public Flowable<BaseEntity<TwoH3T3DistributedContainerEntity>> get2DDistributed(String lotCode, String regionCode, int num, String type, String codeArr, String week) {
        // num is an int, unlike the string parameters, and is passed through as is. The call
        // runs on io with results on the main thread, matching every other model here.
        return BaseModel.mService.get2DDistributed(lotCode, regionCode, num, type, codeArr, week)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

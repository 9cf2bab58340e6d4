package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.TwoH3T3SearchContainerEntity;
import com.norvorix.vn.mvp.contract.TwoH3T3SearchContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 2D头尾查询数据模型层
 */

public class TwoH3T3SearchModel implements TwoH3T3SearchContract.Model {

    /**
     * 获取 2D头尾查询
     *
     * @param lotCode    彩种
     * @param regionCode 地区码
     * @param num        条数
     * @param week       周的标识
     * @param code       号码
     * @param type       类型
     * @return 2D头尾查询数据
     */
    @Override
    public Flowable<BaseEntity<TwoH3T3SearchContainerEntity>> get2DSearch(String lotCode, String regionCode, int num, String week, String code, String type) {
        // Same signature and threading as the distribution query. Only the service endpoint
        // differs, so changes to shared parameters should be made in both places.
        return BaseModel.mService.get2DSearch(lotCode, regionCode, num, week, code, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

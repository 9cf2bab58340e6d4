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
     * @param lotteryName 彩票名称
     * @param number      期数
     * @param number1     头尾
     * @param title       标题
     * @param playType    玩法
     * @param authorize   授权码
     * @return 2D头尾分布数据
     */
    @Override
    public Flowable<BaseEntity<TwoH3T3DistributedContainerEntity>> get2DDistributed(String lotteryName, String number, int number1, String title, String playType, String authorize) {
        // number1 is an int, unlike the string parameters, and is passed through as is. The call
        // runs on io with results on the main thread, matching every other model here.
        return BaseModel.mService.get2DDistributed(lotteryName, number, number1, title, playType, authorize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

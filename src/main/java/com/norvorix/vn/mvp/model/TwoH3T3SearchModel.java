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
     * @param lotteryName 彩票名称
     * @param number      期数
     * @param number1     头尾
     * @param title       标题
     * @param playType    玩法
     * @param authorize   授权码
     * @return 2D头尾查询数据
     */
    @Override
    public Flowable<BaseEntity<TwoH3T3SearchContainerEntity>> get2DSearch(String lotteryName, String number, int number1, String title, String playType, String authorize) {
        // Same signature and threading as the distribution query. Only the service endpoint
        // differs, so changes to shared parameters should be made in both places.
        return BaseModel.mService.get2DSearch(lotteryName, number, number1, title, playType, authorize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

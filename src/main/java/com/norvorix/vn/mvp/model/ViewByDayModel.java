package com.norvorix.vn.mvp.model;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.base.BaseModel;
import com.norvorix.vn.entity.ViewByDayContainerEntity;
import com.norvorix.vn.mvp.contract.ViewByDayContract;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 按日查看数据模型层
 */

public class ViewByDayModel implements ViewByDayContract.Model {

    /**
     * 获取 按日查看
     *
     * @param lotteryName 彩票名称
     * @param number      期数
     * @param week        星期
     * @param authorize   授权码
     * @return 按日查看数据
     */
    @Override
    public Flowable<BaseEntity<ViewByDayContainerEntity>> getViewByDay(String lotteryName, String number, int week, String authorize) {
        // week is an int passed unchanged alongside the string lottery name, period and
        // authorization. The network call runs on io, with delivery on the main thread.
        return BaseModel.mService.getViewByDay(lotteryName, number, week, authorize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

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
     * @param lotCode    彩种
     * @param regionCode 地区码
     * @param num        条数
     * @param week       周的标识
     * @return 按日查看数据
     */
    @Override
    public Flowable<BaseEntity<ViewByDayContainerEntity>> getViewByDay(String lotCode, String regionCode, int num, String week) {
        // num is an int passed unchanged alongside the string lotCode, regionCode and week.
        // The network call runs on io, with delivery on the main thread.
        return BaseModel.mService.getViewByDay(lotCode, regionCode, num, week)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

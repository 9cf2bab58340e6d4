/*
 * Declares the Model, View and abstract Presenter for a missing-prize screen. The Presenter takes
 * a date range plus a stop date and a count, and the View gets results through two list callbacks.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.FullMissContainerEntity;
import com.norvorix.vn.entity.FullPrizeNotAppearingEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface FullAwardMissContract {
    interface Model extends IMvpModel {
        /**
         * One Model call serves both view callbacks.
         */
        Flowable<BaseEntity<FullMissContainerEntity>> getFullAwardMiss(String lotCode, String regionCode, String startdate, String enddate, String stopdate, int moreNum);
    }

    interface View extends IMvpView {
        void getFullAwardMissNew(List<FullPrizeNotAppearingEntity> list);
        /**
         * The two callbacks take different element types, FullPrizeNotAppearingEntity and the
         * container's nested LotteryInfoBean, so each needs its own list built from the
         * FullMissContainerEntity.
         */
        void getFullAwardMissLongest(List<FullMissContainerEntity.LotteryInfoBean> list);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * The parameters after isRefresh follow the Model's order, including startdate, enddate
         * and stopdate as three separate Strings.
         */
        public abstract void getFullAwardMiss(boolean isRefresh, String lotCode, String regionCode, String startdate, String enddate, String stopdate, int moreNum);
    }
}

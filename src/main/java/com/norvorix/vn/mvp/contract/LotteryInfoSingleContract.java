/*
 * Declares the Model, View and abstract Presenter for one lot's info on a date. The Presenter
 * takes lotCode, regionCode and date, the Model emits a LotteryInfoSingleContainerEntity, and the
 * View gets that same type back.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.LotteryInfoSingleContainerEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

public interface LotteryInfoSingleContract {
    interface Model extends IMvpModel {
        Flowable<BaseEntity<LotteryInfoSingleContainerEntity>> getSingleLotteryInfo(String lotCode, String regionCode, String date);
    }

    interface View extends IMvpView {
        void getSingleLotteryInfo(LotteryInfoSingleContainerEntity data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * isRefresh is the only argument the Model's getSingleLotteryInfo lacks.
         */
        public abstract void getSingleLotteryInfo(boolean isRefresh, String lotCode, String regionCode, String date);
    }
}

/*
 * Declares the Model, View and abstract Presenter for loading lottery info by region group, region
 * and date. Results go to one View callback, and a second callback carries a message string.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.LotteryInfoContainerEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

public interface LotteryInfoContract {
    interface Model extends IMvpModel {
        /**
         * regionGroupCodes, regionCode and date all go through as Strings.
         */
        Flowable<BaseEntity<LotteryInfoContainerEntity>> getLotteryInfo(String regionGroupCodes, String regionCode,
                                                                        String date);
    }

    interface View extends IMvpView {
        void getLotteryInfo(LotteryInfoContainerEntity data);

        /**
         * This callback is separate from getLotteryInfo, so a screen that implements this View
         * must handle both. It carries only a message string, not an entity.
         */
        void getLotteryInfoError(String errorMessage);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        public abstract void getLotteryInfo(boolean isRefresh, String regionGroupCodes, String regionCode,
                                            String date);
    }
}

/*
 * Declares the Model, View and abstract Presenter for two Max 4D statistics requests keyed by week
 * and num. One is for single/double data, and the other is for position analysis and takes an
 * extra type.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.Max4dAnalysisEntity;
import com.norvorix.vn.entity.Max4dSingleDoubleEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface Max4DStatisticsContract {
    interface Model extends IMvpModel {
        Flowable<BaseEntity<Max4dSingleDoubleEntity>> getMaxSingleDouble(String week, int num);

        /**
         * type picks the position analysis mode. It goes through as a String.
         */
        Flowable<BaseEntity<Max4dAnalysisEntity>> getMaxPosition(String week, int num, String type);
    }

    /**
     * Both callbacks take the nested LotteryInfoBean lists of their entities rather than the
     * entities the Model emits, so those lists must be taken out before the View is called.
     */
    interface View extends IMvpView {
        void getMaxSingleDouble(List<Max4dSingleDoubleEntity.LotteryInfoBean> esList);

        void getMaxPosition(List<Max4dAnalysisEntity.LotteryInfoBean> data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        public abstract void getMaxSingleDouble(boolean isRefresh, String week, int num);

        public abstract void getMaxPosition(boolean isRefresh, String week, int num, String type);
    }
}

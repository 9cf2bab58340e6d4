/*
 * Declares the Model, View and abstract Presenter for Keno percentages over a start and end range,
 * reusing the Mega645AnalysisEntity type for the Model result.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface KenoStatisticsContract {
    interface Model extends IMvpModel {
        Flowable<BaseEntity<Mega645AnalysisEntity>> getPercent(String start, String end);
    }

    interface View extends IMvpView {
        /**
         * The View gets only the list of Mega645AnalysisEntity.LotteryInfoBean, not the whole
         * entity the Model emits.
         */
        void getKenoPercent(List<Mega645AnalysisEntity.LotteryInfoBean> data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * kenoSort has no matching Model parameter. It is used inside the presenter.
         */
        public abstract void getPercent(boolean isRefresh, String start, String end, int kenoSort);
    }
}

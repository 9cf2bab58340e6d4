/*
 * Sends a combination-statistics request across three roles: the presenter's void method takes
 * type and num, the model returns an RxJava Flowable of BaseEntity-wrapped
 * CombinationStatisticsEntity, and the view receives the bare entity.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.CombinationStatisticsEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

/**
 * 组合统计调用契约
 *
 */

public interface CombinationStatisticContract {

    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model model, View view) {
            super(model, view);
        }

        /**
         * 获得组合统计
         */
        public abstract void getCombinationStatistics(String type, String num);
    }

    /**
     * The Flowable is lazy, so no request runs until something subscribes to it.
     */
    interface Model extends IMvpModel {
        /**
         * 获得组合统计
         */
        Flowable<BaseEntity<CombinationStatisticsEntity>> getCombinationStatistics(String type, String num);
    }

    interface View extends IMvpView {
        /**
         * 获得组合统计
         */
        void getCombinationStatistics(CombinationStatisticsEntity statisticsEntity);
    }

}

/*
 * Declares the three parts of one statistics screen. The Model returns RxJava Flowable streams of
 * BaseEntity-wrapped results, the abstract Presenter takes each request from the screen, and the
 * View receives what the Presenter hands back. Each Presenter method returns void, so results
 * reach the screen through the View callbacks rather than through a return value. The Presenter
 * constructor gives both the Model and the View to BasePresenter.
 */
package com.norvorix.vn.mvp.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.FullAccurateContainerEntity;
import com.norvorix.vn.entity.FullEntireRowStatisticEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface FullAccurateContract {
    /**
     * getFullAccurate and getFullAwardList both emit FullAccurateContainerEntity, while
     * getEntireRowCycle emits a different type, FullEntireRowStatisticEntity.
     */
    interface Model extends IMvpModel {
        /**
         * The first call takes a num and a week, while the other two take a start and end date
         * pair.
         */
        Flowable<BaseEntity<FullAccurateContainerEntity>> getFullAccurate(String lotCode,
                                                                          String regionCode,
                                                                          int num,
                                                                          String week,
                                                                          String code);

        Flowable<BaseEntity<FullAccurateContainerEntity>> getFullAwardList(String lotCode,
                                                                           String regionCode,
                                                                           String startDate,
                                                                           String endDate,
                                                                           String code,
                                                                           String week);

        /**
         * includeAll is typed as a String, not a boolean, so callers pass the flag as text.
         */
        Flowable<BaseEntity<FullEntireRowStatisticEntity>> getEntireRowCycle(String lotCode,
                                                                             String regionCode,
                                                                             String startDate,
                                                                             String endDate,
                                                                             String code,
                                                                             String includeAll);
    }

    /**
     * The first two callbacks take a List<MultiItemEntity> rather than the
     * FullAccurateContainerEntity the Model emits, so an implementing presenter must turn the
     * container into list items. The third callback receives the same entity type the Model emits.
     */
    interface View extends IMvpView {
        void getFullAccurate(List<MultiItemEntity> list);

        void getFullAwardList(List<MultiItemEntity> list);

        void getEntireRowCycle(FullEntireRowStatisticEntity data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * isRefresh is the only argument with no counterpart in the Model's getFullAccurate, and
         * the other five keep the Model's order.
         */
        public abstract void getFullAccurate(boolean isRefresh, String lotCode, String regionCode,
                                             int num, String week, String code);

        /**
         * The arguments after isRefresh match the Model's getFullAwardList in order, with week
         * last, after code.
         */
        public abstract void getFullAwardList(boolean isRefresh, String lotCode, String regionCode,
                                              String startDate, String endDate, String code,
                                              String week);

        /**
         * The parameters after isRefresh match the Model's getEntireRowCycle, but the method name
         * differs, so searching for one name will not find the other.
         */
        public abstract void getEntireRowCycleList(boolean isRefresh, String lotCode,
                                                   String regionCode,
                                                   String startDate, String endDate,
                                                   String code, String includeAll);
    }
}

/*
 * Declares the Model, View and abstract Presenter for Power statistics that reuse the Mega645
 * entity types and PowerAnalysisCodeEntity. It covers a paged continuous query, a percentage list
 * and a single/double list, each keyed by week and num.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.Mega645A7SingleDoubleEntity;
import com.norvorix.vn.entity.Mega645AnalysisEntity;
import com.norvorix.vn.entity.PowerAnalysisCodeEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface PowerStatisticsContract {
    interface Model extends IMvpModel {
        /**
         * Unlike the Mega contract, this also takes a String color.
         */
        Flowable<BaseEntity<PowerAnalysisCodeEntity>> getContinuous(String week, int num, int type, int count, String color, int pageNum, int pageLimit);

        Flowable<BaseEntity<Mega645AnalysisEntity>> getPercent(String week, int num);

        Flowable<BaseEntity<Mega645A7SingleDoubleEntity>> getSingleDoubleList(String week, int num);
    }

    /**
     * The View method names carry a Power prefix while the Model and Presenter names do not. For
     * example, the Model's getPercent pairs by type with getPowerPercent, which takes only the
     * LotteryInfoBean list.
     */
    interface View extends IMvpView {
        void getPowerContinuous(PowerAnalysisCodeEntity data);

        void getPowerSingleDoubleList(Mega645A7SingleDoubleEntity data);

        void getPowerPercent(List<Mega645AnalysisEntity.LotteryInfoBean> data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        public abstract void getContinuous(boolean isRefresh, String week, int num, int type, int count, String color, int pageNum, int pageLimit);

        /**
         * getSingleDoubleList has no isRefresh flag, unlike getContinuous and getPercent.
         */
        public abstract void getSingleDoubleList(String week, int num);

        /**
         * numberSort has no matching Model parameter. It is used inside the presenter.
         */
        public abstract void getPercent(boolean isRefresh, String week, int num, int numberSort);
    }
}

/*
 * Declares a Model, two Views and one abstract Presenter for two lookups: a result by region and
 * date, and a province list by date and region group.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.ProvinceEntity;
import com.norvorix.vn.entity.QueryResultEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface QueryResultContract {
    interface Model extends IMvpModel {
        Flowable<BaseEntity<QueryResultEntity>> queryResultData(String regionCode, String date);

        Flowable<BaseEntity<List<ProvinceEntity>>> getTraditionList(String date, String regionGroupCode);
    }

    interface ProvinceView extends IMvpView {
        void getTraditionList(List<ProvinceEntity> data);
    }

    interface ResultView extends IMvpView {
        void queryResultData(QueryResultEntity data);

        /**
         * This callback takes no arguments, so it signals an outcome without data, separately from
         * queryResultData.
         */
        void queryResultNull();
    }

    /**
     * The Presenter is typed on IMvpView, so one Presenter class can back either ProvinceView or
     * ResultView. An implementation must narrow its view before it calls getTraditionList or
     * queryResultData.
     */
    abstract class Presenter extends BasePresenter<IMvpView, Model> {

        public Presenter(Model mModel, IMvpView mView) {
            super(mModel, mView);
        }

        public abstract void queryResultData(String regionCode, String date);

        /**
         * regionGroupCode goes through to the Model as a String.
         */
        public abstract void getTraditionList(String date, String regionGroupCode);
    }
}

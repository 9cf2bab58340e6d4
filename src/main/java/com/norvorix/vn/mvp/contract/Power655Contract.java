/*
 * Declares the Model, View and abstract Presenter for a paged Power 6/55 history. pageNo, pageSize
 * and week go in, and a PowerAllPeriodsEntity matches the View callback.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.PowerAllPeriodsEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

public interface Power655Contract {
    interface Model extends IMvpModel {
        Flowable<BaseEntity<PowerAllPeriodsEntity>> getPowerHistory(int pageNo, int pageSize, String week);
    }

    interface View extends IMvpView {
        /**
         * The callback receives the same PowerAllPeriodsEntity type the Model emits.
         */
        void getPowerHistory(PowerAllPeriodsEntity data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * Paging follows the same pageNo and pageSize pattern as the other history contracts.
         */
        public abstract void getPowerHistory(boolean isRefresh, int pageNo, int pageSize, String week);
    }
}

/*
 * Declares the Model, View and abstract Presenter for a paged Max 4D history. pageNo, pageSize and
 * week go to the Model, and the Max4dAllPeriodsEntity result matches the single View callback.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.Max4dAllPeriodsEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

public interface Max4DContract {
    interface Model extends IMvpModel {
        Flowable<BaseEntity<Max4dAllPeriodsEntity>> getMax4DHistory(int pageNo, int pageSize, String week);
    }

    interface View extends IMvpView {
        /**
         * The View receives the same Max4dAllPeriodsEntity type the Model emits.
         */
        void getMax4DHistory(Max4dAllPeriodsEntity data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * Paging follows the same pageNo and pageSize pattern as the other history contracts.
         */
        public abstract void getMax4DHistory(boolean isRefresh, int pageNo, int pageSize, String week);
    }
}

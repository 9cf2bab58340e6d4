/*
 * Declares the Model, View and abstract Presenter for a paged Mega 6/45 history. pageNo, pageSize
 * and week go in, and a Mega645AllPeriodsEntity matches the single View callback.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.Mega645AllPeriodsEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

public interface Mega645Contract {
    interface Model extends IMvpModel {
        Flowable<BaseEntity<Mega645AllPeriodsEntity>> getMegaHistory(int pageNo, int pageSize, String week);
    }

    interface View extends IMvpView {
        /**
         * The View receives the same entity type the Model emits, with no list taken out of it.
         */
        void getMegaHistory(Mega645AllPeriodsEntity data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * Paging follows the same pageNo and pageSize pattern as the other history contracts.
         */
        public abstract void getMegaHistory(boolean isRefresh, int pageNo, int pageSize, String week);
    }
}

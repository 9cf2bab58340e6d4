/*
 * Declares the roles for the two-digit distribution query. The presenter calls the model with lot
 * code, region code, num, type, codeArr and week. It must then turn the returned container into a
 * String[][] grid plus a total for the view.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.TwoH3T3DistributedContainerEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

public interface TwoH3T3DistributedContract {

    interface View extends IMvpView {

        void get2DDistributed(String[][] value, int total);

    }

    interface Model extends IMvpModel {

        Flowable<BaseEntity<TwoH3T3DistributedContainerEntity>> get2DDistributed(String lotCode, String regionCode, int num, String type, String codeArr, String week);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * titles and isRefresh are the only arguments the model method does not take, so any use
         * of them lies in the presenter.
         */
        public abstract void get2DDistributed(boolean isRefresh, String lotCode, String regionCode, int num, String type, String codeArr, String week, String[] titles);

    }
}

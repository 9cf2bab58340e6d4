/*
 * Declares the roles for the view-by-day query. The presenter forwards lot code, region code, num
 * and week to the model. It hands the view the whole ViewByDayContainerEntity, not a list drawn
 * from it.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.ViewByDayContainerEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

public interface ViewByDayContract {

    interface View extends IMvpView {

        void getViewByDay(ViewByDayContainerEntity list);

    }

    interface Model extends IMvpModel {

        /**
         * num and week are passed through to the service as they stand.
         */
        Flowable<BaseEntity<ViewByDayContainerEntity>> getViewByDay(String lotCode, String regionCode, int num, String week);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * isRefresh is the only argument the model method does not receive.
         */
        public abstract void getViewByDay(boolean isRefresh, String lotCode, String regionCode, int num, String week);

    }
}

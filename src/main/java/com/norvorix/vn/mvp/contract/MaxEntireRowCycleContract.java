/*
 * Declares the Model, View and abstract Presenter for an entire-row cycle request over a lot, a
 * region, a date range and a code. The Presenter method takes the Model's five Strings plus
 * isRefresh, and the View receives the MaxEntireRowCycleEntity type the Model emits.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.MaxEntireRowCycleEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

public interface MaxEntireRowCycleContract {

    interface Model extends IMvpModel {
        Flowable<BaseEntity<MaxEntireRowCycleEntity>> getMaxEntireRowCycle(String lotCode, String regionCode, String startDate, String endDate, String code);
    }

    interface View extends IMvpView {
        void getMaxEntireRowCycle(MaxEntireRowCycleEntity data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * All five request values are plain Strings, so a wrong order against the Model's lotCode,
         * regionCode, startDate, endDate, code still compiles.
         */
        public abstract void getMaxEntireRowCycle(boolean isRefresh, String lotCode, String regionCode, String startDate, String endDate, String code);
    }
}

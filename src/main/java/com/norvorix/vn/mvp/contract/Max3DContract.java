/*
 * Declares a Model, two Views and one abstract Presenter for Max 3D data: a single/double list
 * chosen by week and num, and a paged history by week.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.Max3dAllPeriodsEntity;
import com.norvorix.vn.entity.Max3dSingleDoubleEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

public interface Max3DContract {
    interface Model extends IMvpModel {
        Flowable<BaseEntity<Max3dSingleDoubleEntity>> get3DSingleDoubleList(String week, int num);

        Flowable<BaseEntity<Max3dAllPeriodsEntity>> getMax3DHistory(int pageNo, int pageSize, String week);
    }

    interface SingleDoubleView extends IMvpView {
        void get3DSingleDoubleList(Max3dSingleDoubleEntity data);
    }

    interface AllPeriodsView extends IMvpView {
        void getMax3DHistory(Max3dAllPeriodsEntity data);
    }

    /**
     * The Presenter is typed on IMvpView, not on either View, so one class serves both
     * SingleDoubleView and AllPeriodsView. An implementation must narrow its view to the right
     * type before it calls get3DSingleDoubleList or getMax3DHistory.
     */
    abstract class Presenter extends BasePresenter<IMvpView, Model> {
        public Presenter(Model mModel, IMvpView mView) {
            super(mModel, mView);
        }

        /**
         * num is passed to the Model unchanged.
         */
        public abstract void get3DSingleDoubleList(boolean isRefresh, String week, int num);

        /**
         * The history call is paged with pageNo and pageSize.
         */
        public abstract void getMax3DHistory(boolean isRefresh, int pageNo, int pageSize, String week);
    }
}

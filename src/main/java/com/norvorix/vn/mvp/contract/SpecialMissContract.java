/*
 * Declares the roles for the special-miss query over a startdate and enddate for one lot code and
 * region code. The presenter passes these along with code to the model, takes its Flowable of a
 * container entity and gives the view a list of SpecialNotAppearingEntity.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.SpecialMissContainerEntity;
import com.norvorix.vn.entity.SpecialNotAppearingEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface SpecialMissContract {

    interface View extends IMvpView {

        void getSpecialMiss(List<SpecialNotAppearingEntity> list);

    }

    interface Model extends IMvpModel {

        Flowable<BaseEntity<SpecialMissContainerEntity>> getSpecialMiss(String lotCode, String regionCode, String startdate, String enddate, String code);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * Apart from isRefresh, the arguments line up one to one and in order with
         * Model.getSpecialMiss.
         */
        public abstract void getSpecialMiss(boolean isRefresh, String lotCode, String regionCode, String startdate, String enddate, String code);

    }
}

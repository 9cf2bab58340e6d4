/*
 * Declares the roles for the special-number-by-year query. The presenter calls the model with a
 * lot code, region code and date string. It then passes the view the list of
 * SpecialNumberByYMEntity drawn from the returned container.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.SpecialNumberByYMEntity;
import com.norvorix.vn.entity.SpecialYearContainerEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface SpecialYearContract {

    interface View extends IMvpView {

        void getSpecialYear(List<SpecialNumberByYMEntity> list);

    }

    interface Model extends IMvpModel {

        Flowable<BaseEntity<SpecialYearContainerEntity>> getSpecialYear(String lotCode, String regionCode, String date);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * The signature matches the model method exactly, with no refresh flag.
         */
        public abstract void getSpecialYear(String lotCode, String regionCode, String date);

    }
}

/*
 * Declares the roles for the version check. The presenter calls the model's argument-free
 * updateVersion. The view offers two callbacks, updateVersion carrying the UpdateEntity and
 * noForceUpdate carrying nothing, and the presenter decides which one is called.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.UpdateEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

public interface UpdateContract {

    interface View extends IMvpView {

        void updateVersion(UpdateEntity updateEntity);

        void noForceUpdate();

    }

    interface Model extends IMvpModel {

        Flowable<BaseEntity<UpdateEntity>> updateVersion();

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        public abstract void updateVersion();

    }
}

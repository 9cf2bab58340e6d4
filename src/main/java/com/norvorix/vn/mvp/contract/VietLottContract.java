/*
 * Declares the roles for fetching Vietlott results with no arguments. The model's Flowable wraps a
 * VietlottContainerEntity, and the view callback takes that container itself, not a List.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.VietlottContainerEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

public interface VietLottContract {

    interface View extends IMvpView {

        void getVietlottLottery(VietlottContainerEntity list);

    }

    interface Model extends IMvpModel {

        Flowable<BaseEntity<VietlottContainerEntity>> getVietlottLottery();

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        public abstract void getVietlottLottery();

    }
}

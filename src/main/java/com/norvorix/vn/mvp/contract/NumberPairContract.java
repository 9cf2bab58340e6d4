/*
 * Declares the Model, View and abstract Presenter for number pair statistics. One Model call emits
 * a NumberPairContainerEntity, and the View has three callbacks that all take
 * List<NumberPairEntity>.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.NumberPairContainerEntity;
import com.norvorix.vn.entity.NumberPairEntity;
import com.norvorix.vn.entity.SearchNumberContentEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface NumberPairContract {
    interface Model extends IMvpModel {
        Flowable<BaseEntity<NumberPairContainerEntity>> getNumberPair(String lotCode, String regionCode, int num, String week);
    }

    interface View extends IMvpView {
        void getNumberPair(List<NumberPairEntity> numberPairList);

        void getOldNumberPair(List<NumberPairEntity> numberPairList);

        void fitterNumberPair(List<NumberPairEntity> numberPairList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * searchNumberContentEntities is not a parameter of the Model's getNumberPair, so it stays
         * on the Presenter side of the call.
         */
        public abstract void getNumberPair(boolean isRefresh, String lotCode, String regionCode, int num, String week, List<SearchNumberContentEntity> searchNumberContentEntities);
    }
}

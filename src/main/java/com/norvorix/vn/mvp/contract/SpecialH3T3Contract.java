/*
 * Declares the roles for the special head-tail query. The presenter forwards five string filters
 * to the model, receives a Flowable of a container entity and passes the view a list of
 * SpecialHeadTailEntity. Filters such as week and type are strings here, so nothing is parsed at
 * this layer.
 */
package com.norvorix.vn.mvp.contract;

import com.norvorix.vn.base.BaseEntity;
import com.norvorix.vn.entity.SpecialHeadTailContainerEntity;
import com.norvorix.vn.entity.SpecialHeadTailEntity;
import com.zdw.common.BasePresenter;
import com.zdw.common.root.IMvpModel;
import com.zdw.common.root.IMvpView;

import io.reactivex.Flowable;

import java.util.List;

public interface SpecialH3T3Contract {

    interface View extends IMvpView {

        void getSpecialHeadTail(List<SpecialHeadTailEntity> list);

    }

    interface Model extends IMvpModel {

        /**
         * This takes five string filters, like the special-miss model, and passes them through
         * unchanged.
         */
        Flowable<BaseEntity<SpecialHeadTailContainerEntity>> getSpecialHeadTail(String lotCode, String regionCode, String enddate, String week, String type);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public Presenter(Model mModel, View mView) {
            super(mModel, mView);
        }

        /**
         * isRefresh is the one argument with no counterpart in the model method.
         */
        public abstract void getSpecialHeadTail(boolean isRefresh, String lotCode, String regionCode, String enddate, String week, String type);


    }
}
